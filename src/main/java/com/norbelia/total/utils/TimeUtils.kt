package com.norbelia.total.utils

object TimeUtils {

    enum class TimeFormat(val pattern: AGDateUtil.DatePattern) {
        ONLY_DAY(AGDateUtil.DatePattern.ONLY_DAY)
    }

    /**
     * Formats a time stamp in milliseconds, given as text, in the format's pattern.
     */
    fun formatTime(stamp: String, format: TimeFormat): String {
        return AGDateUtil.stamptoStringDate(stamp, format.pattern)
    }
}

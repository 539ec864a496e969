package com.norbelia.total.utils

object TimeUtils {

    enum class TimeFormat(val pattern: AGDateUtil.DatePattern, val length: Int) {
        ONLY_DAY(AGDateUtil.DatePattern.ALL_TIME, 10)
    }

    /**
     * Formats a time stamp in milliseconds, given as text, to the parts the format keeps.
     */
    fun formatTime(stamp: String, format: TimeFormat): String {
        return AGDateUtil.stamptoStringDate(stamp, format.pattern).substring(0, format.length)
    }
}

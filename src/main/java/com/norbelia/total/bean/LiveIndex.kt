package com.norbelia.total.bean

/**
 * One live index of a place, such as dressing or sports: its level and the advice for it.
 */
data class LiveIndex(val name: String, val level: String, val advice: String)

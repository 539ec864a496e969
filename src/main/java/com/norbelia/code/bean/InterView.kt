/*
 * Serializable immutable record of one interview problem and answer; only company may be null.
 */
package com.norbelia.code.bean

import java.io.Serializable

data class InterView(
    val id:String,
    val problem:String,
    val answer:String,
    val company:String?,
    val language:String,
    val level:String,
    val create_time : Long,
    val update_time : Long,
    val status:String
) : Serializable

package com.norbelia.total.bean

import java.io.Serializable

/**
 * An order of goods; status 3 is confirmed (received).
 */
data class GoodsOrder(val id: Long, val goods_id: Long, val goods_name: String?, var status: Int) : Serializable

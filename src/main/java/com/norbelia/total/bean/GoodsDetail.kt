package com.norbelia.total.bean

import java.io.Serializable

/**
 * The goods server's detail of one goods; an unknown goods comes back with main.id 0.
 */
data class GoodsDetail(val main: Goods)

data class Goods(val id: Long, val name: String?, val price: String?) : Serializable

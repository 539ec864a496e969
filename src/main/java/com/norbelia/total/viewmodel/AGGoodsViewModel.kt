/*
 * Posts order and goods requests to the goods server through ApiServices and, via
 * launchNetRequest, hands the parsed data or the error text to the caller's callbacks.
 */
package com.norbelia.total.viewmodel

import api.ApiServices
import com.norbelia.total.bean.GoodsDetail
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.viewmodel.base.BaseNetViewModel

/**
 * Orders and goods from the goods server; a failure reaches errBlock as its message.
 */
class AGGoodsViewModel : BaseNetViewModel() {
    private val api = ApiServices()

    fun getAllOrder(params: Map<String, Any>, onSuccess: (List<GoodsOrder>) -> Unit, errBlock: (String) -> Unit) {
        // errBlock drops the code; a failed call arrives with the exception's message, which can
        // be empty.
        launchNetRequest({ api.post<NetResponse<List<GoodsOrder>>>(url("/order/list"), params) }, { onSuccess(it.data) }) { _, msg -> errBlock(msg) }
    }

    fun queryGoodsDetail(goodsId: Long, onSuccess: (GoodsDetail) -> Unit, errBlock: (String) -> Unit) {
        launchNetRequest({ api.post<NetResponse<GoodsDetail>>(url("/goods/detail"), mapOf("goods_id" to goodsId)) }, { onSuccess(it.data) }) { _, msg -> errBlock(msg) }
    }

    fun confirmOrder(orderId: Long, deviceId: String, onSuccess: () -> Unit, errBlock: (String) -> Unit) {
        val params = mapOf("order_id" to orderId, "device_unique_id" to deviceId)
        // The reply's data is unused; only a code of 200 counts as success.
        launchNetRequest({ api.post<NetResponse<Any?>>(url("/order/confirm"), params) }, { onSuccess() }) { _, msg -> errBlock(msg) }
    }

    /**
     * Appends the path to the goods host, e.g. /order/list on GOODS_HOST, or on api.host when that
     * property is set.
     */
    private fun url(path: String) = ApiServices.host(GOODS_HOST) + path

    companion object {
        const val GOODS_HOST = "https://www.api-host.example/app/goods/v1"
    }
}

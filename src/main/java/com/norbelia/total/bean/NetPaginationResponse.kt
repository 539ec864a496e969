package com.norbelia.total.bean

/**
 * What every answer of the servers carries: code 200 is success, otherwise msg tells the failure.
 */
open class NetResult(val code: Int, val msg: String?)

class NetResponse<T>(code: Int, msg: String?, val data: T) : NetResult(code, msg)

class NetPaginationResponse<T>(code: Int, msg: String?, val data: NetListData<T>?) : NetResult(code, msg)

/**
 * One page; has_more is non-zero while later pages exist.
 */
class NetListData<T>(val list: List<T>?, val has_more: Int)

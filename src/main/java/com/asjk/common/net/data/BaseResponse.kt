package com.asjk.common.net.data

/** The server's reply envelope `{"code":200,"msg":"ok","data":...}`; 200 is success. */
data class BaseResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)

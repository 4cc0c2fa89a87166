package com.asjk.common.net.data

import com.asjk.common.net.ApiException

private const val CODE_SUCCESS = 200
private const val CODE_UNAUTHORIZED = 401

/** Returns [r] when its code is success, else throws [ApiException] with its code and msg. */
fun <T> checkData(r: BaseResponse<T>): BaseResponse<T> {
    if (r.code != CODE_SUCCESS) throw ApiException(r.code, r.msg)
    return r
}

/** [checkData] on the receiver. */
@JvmName("checkDataOf")
fun <T> BaseResponse<T>.checkData(): BaseResponse<T> = checkData(this)

/** Like [checkData], but a 401 (not logged in) gives null instead of an error. */
fun <T> checkDataNot401(r: BaseResponse<T>): BaseResponse<T>? {
    if (r.code == CODE_UNAUTHORIZED) return null
    return checkData(r)
}

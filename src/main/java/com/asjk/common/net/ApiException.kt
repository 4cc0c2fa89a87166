package com.asjk.common.net

/** A reply whose code is not success: [code] and the server's [message]. */
class ApiException(val code: Int, override val message: String?) : Exception(message)

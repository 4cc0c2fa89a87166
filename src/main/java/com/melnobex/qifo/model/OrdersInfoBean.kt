package com.melnobex.qifo.model

/**
 * Unpaid-order check. `code` "0": an unpaid order exists and can be paid at once; "40022": only
 * show `msg`; anything else: ask with `msg` before paying.
 */
data class OrdersInfoBean(
    val code: String? = null,
    val msg: String? = null
)

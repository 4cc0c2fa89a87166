package com.melnobex.qifo.model

/** A pay method, e.g. ("微信支付", "微信支付", "（秒到账）", 1, "wechat", "wechat", true). */
data class PayTypeBean(
    val name: String? = null,
    val title: String? = null,
    val desc: String? = null,
    val type: Int = 0,
    val icon: String? = null,
    val code: String? = null,
    var checked: Boolean = false
)

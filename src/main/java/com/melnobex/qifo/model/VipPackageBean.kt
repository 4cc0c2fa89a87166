package com.melnobex.qifo.model

/**
 * A VIP package; `over_time` is the seconds left of its offer (null/0 = no countdown) and
 * `pop_type` 1..3 the priority with which it is offered in the exit pop-up.
 */
data class VipPackageBean(
    val id: String = "",
    val type: Int? = null,
    val name: String? = null,
    val price: String? = null,
    val day: Int? = null,
    val coin: Long? = null,
    val show_button: String? = null,
    val price_text1: String? = null,
    val price_text2: String? = null,
    val ty_text: String? = null,
    val ty_text2: String? = null,
    val pop_type: Int? = null,
    var over_time: Long? = null
)

package com.melnobex.qifo.model

/** A diamond package; `over_time` is the seconds left of its offer (null/0 = no countdown). */
data class MemberPackageBean(
    val id: String? = null,
    val type: Int? = null,
    val name: String? = null,
    val price: String? = null,
    val coin: Long? = null,
    val desc: String? = null,
    val desc1: String? = null,
    val sc_desc: String? = null,
    val show_button: String? = null,
    var over_time: Long? = null
)

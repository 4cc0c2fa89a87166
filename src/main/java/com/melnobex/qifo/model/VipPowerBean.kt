package com.melnobex.qifo.model

/** One row of the VIP benefits table: the value for each level (lv2 top VIP, lv0 no VIP). */
data class VipPowerBean(
    val title: String? = null,
    val lv2: Int? = null,
    val lv1: Int? = null,
    val lv0: Int? = null
)

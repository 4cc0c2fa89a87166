package com.melnobex.qifo.model

/**
 * The member-entry offer; `over_time` is its seconds left when the server answered and
 * `phoneTime` the device clock (ms) when it arrived.
 */
data class EntryPackageBean(
    val id: String? = null,
    val name: String? = null,
    val price: String? = null,
    val over_time: Long? = null,
    var phoneTime: Long = 0L
)

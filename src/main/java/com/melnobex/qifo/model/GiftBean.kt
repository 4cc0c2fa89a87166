package com.melnobex.qifo.model

/** A gift sent to a role; `scriptFinalIntimacy` is the role's intimacy after the gift. */
data class GiftBean(
    val id: String? = null,
    val name: String? = null,
    val scriptFinalIntimacy: Int? = null
)

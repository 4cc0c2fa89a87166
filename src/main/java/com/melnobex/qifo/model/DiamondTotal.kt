package com.melnobex.qifo.model

/** The user's diamonds: all of them and the part that expires. */
data class DiamondTotal(
    val total_coin: String? = null,
    val limit_time_coin: String? = null
)

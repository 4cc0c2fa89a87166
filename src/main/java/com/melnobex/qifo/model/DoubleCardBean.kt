package com.melnobex.qifo.model

/** Double-card state of one role: its end and the server clock, both in seconds. */
data class DoubleCardBean(
    val double_card_time: Long? = null,
    val server_time: Long? = null
)

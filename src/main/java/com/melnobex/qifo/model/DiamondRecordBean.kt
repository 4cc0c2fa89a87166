package com.melnobex.qifo.model

/**
 * One row of the diamond detail list: what it was for, the signed amount ("+560", "-10"), the
 * kind ("income"/"expend") and the time ("yyyy-MM-dd HH:mm").
 */
data class DiamondRecordBean(
    val id: String? = null,
    val title: String? = null,
    val coin: String? = null,
    val type: String? = null,
    val create_time: String? = null
)

package com.melnobex.qifo.model

/** Event payload: the collect state of one role changed. */
data class ScripLikeBean(
    val scriptId: String? = null,
    val isLike: Boolean = false
)

package com.melnobex.qifo.model

/** The newest app version the server knows. */
data class VersionData(
    val version: String? = null,
    val url: String? = null,
    val content: String? = null,
    val force: Int? = null
)

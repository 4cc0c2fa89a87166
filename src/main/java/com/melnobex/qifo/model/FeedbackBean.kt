package com.melnobex.qifo.model

/**
 * One earlier feedback of the user: its text, phone, image urls, the time it was sent
 * ("yyyy-MM-dd HH:mm") and the answer, if any.
 */
data class FeedbackBean(
    val id: String? = null,
    val content: String? = null,
    val phone: String? = null,
    val images: List<String>? = null,
    val create_time: String? = null,
    val reply: String? = null
)

package com.melnobex.qifo.model

/**
 * The intimacy rules: `route` is the rules page to open (ARouter path), `url` its web address,
 * `double_card` the double-card offer sold from the timeline.
 */
data class RuleBean(
    val title: String? = null,
    val route: String? = null,
    val url: String? = null,
    val double_card: DoubleCardRule? = null
)

/** The double-card offer: package id, name, price text, hours it lasts and its description. */
data class DoubleCardRule(
    val id: String? = null,
    val name: String? = null,
    val price: String? = null,
    val hours: Int? = null,
    val desc: String? = null
)

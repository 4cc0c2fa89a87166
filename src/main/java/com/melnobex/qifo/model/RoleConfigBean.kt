package com.melnobex.qifo.model

/** What the role library shows besides its tabs: the ranking switch and the banner. */
data class RoleConfigBean(
    val show_ranking: Boolean? = null,
    val show_banner: Boolean? = null
)

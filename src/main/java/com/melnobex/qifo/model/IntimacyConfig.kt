package com.melnobex.qifo.model

/**
 * Intimacy rules from the server: `level` maps "lv1", "lv2", ... to the lowest points of that
 * level, `stage` maps the same keys to the stage name of that level.
 */
data class IntimacyConfig(
    val level: Map<String, Int>? = null,
    val stage: Map<String, String>? = null
)

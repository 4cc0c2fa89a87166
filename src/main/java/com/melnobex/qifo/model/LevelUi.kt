package com.melnobex.qifo.model

/**
 * How one intimacy stage is drawn: its index (1-based), name, the level range it covers, the
 * lowest points to reach it, its tag colour (a key of IntimacyActivity's tag map, e.g. "#3DD1FF")
 * and the mipmap name of its page background.
 */
data class LevelUi(
    val stageIndex: Int,
    val stageName: String,
    val startLevel: Int,
    val endLevel: Int,
    val minPoints: Int,
    val tagColor: String,
    val bgResName: String
)

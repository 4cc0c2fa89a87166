package com.melnobex.qifo.model

/** One row of the intimacy timeline. */
sealed class TimelineItem {
    /** A stage already unlocked. */
    data class Past(val levelUi: LevelUi) : TimelineItem()

    /** The stage the user is in, with the progress towards the next level. */
    data class Current(
        val levelUi: LevelUi,
        val role: IntimacyStageBean,
        val progressPercent: Int,
        val pointsToNext: Int,
        val intimacy: Int
    ) : TimelineItem()

    /** A stage still locked. */
    data class Future(val levelUi: LevelUi) : TimelineItem()

    /** "More stages" footer. */
    object More : TimelineItem()
}

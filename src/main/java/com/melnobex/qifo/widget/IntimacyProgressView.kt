/*
 * Shows a stage title, a progress bar from 0 to 100 and a hint line. setIntimacy fills all three
 * from an intimacy value and a list of stage thresholds, and the view keeps no state between
 * calls.
 */
package com.melnobex.qifo.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.melnobex.qifo.model.LevelUi

/**
 * 亲密度进度：当前阶段名、亲密度数值，以及从当前阶段到下一阶段的进度条。
 */
class IntimacyProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val hintView = TextView(context)

    init {
        orientation = VERTICAL
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        titleView.setTextColor(Color.WHITE)
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        hintView.setTextColor(Color.parseColor("#CCFFFFFF"))
        progressBar.max = 100
        addView(titleView)
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, (6 * resources.displayMetrics.density).toInt()).apply {
            topMargin = (6 * resources.displayMetrics.density).toInt()
        })
        addView(hintView)
    }

    fun setIntimacy(intimacy: Int, levels: List<LevelUi>) {
        // Sorting lets the search below find the highest threshold not above intimacy, whatever
        // order the levels arrive in.
        val sorted = levels.sortedBy { it.minPoints }
        // Below every minPoints, indexOfLast returns -1, which is clamped to the first stage. An
        // empty list leaves both current and next null.
        val currentIndex = sorted.indexOfLast { intimacy >= it.minPoints }.coerceAtLeast(0)
        val current = sorted.getOrNull(currentIndex)
        val next = sorted.getOrNull(currentIndex + 1)
        titleView.text = "${current?.stageName ?: ""}  亲密度 $intimacy"
        if (next == null) {
            progressBar.progress = 100
            hintView.text = "已达最高阶段"
        } else {
            val start = current?.minPoints ?: 0
            // coerceAtLeast(1) prevents division by zero when two stages share the same minPoints.
            val span = (next.minPoints - start).coerceAtLeast(1)
            // Example: start 100, next 300 and intimacy 150 give 50 * 100 / 200 = 25. A value
            // below start clamps to 0.
            progressBar.progress = ((intimacy - start) * 100 / span).coerceIn(0, 100)
            hintView.text = "距「${next.stageName}」还差 ${(next.minPoints - intimacy).coerceAtLeast(0)}"
        }
    }
}

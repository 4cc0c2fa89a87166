/*
 * Two stacked pill buttons report their index to onItemClick: 0 for intimacy and 1 for gifts. The
 * intimacy value is stored here, and render redraws it whenever the value or the double-speed flag
 * changes. initIntimacy sets the baseline silently. setIntimacy compares the old and new levels
 * with levelOf and calls onPagSkip only on a rise after the view is initialized, so the first
 * value it sees never triggers the animation.
 */
package com.melnobex.qifo.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.melnobex.qifo.utils.manager.LevelManager

/**
 * 聊天页的亲密度入口：条目 0 显示亲密度（点击看亲密阶段），条目 1 为礼物（点击打开礼物墙）。
 * 亲密度升级时回调 setOnPagSkipListener 以播放升级动效；双倍卡生效时显示 "x2"。
 */
class IntimacyShowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val intimacyView = TextView(context)
    private val giftView = TextView(context)
    private var intimacy = 0
    private var doubleSpeed = false
    private var initialized = false
    private var onItemClick: ((Int) -> Unit)? = null
    private var onPagSkip: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Each click listener captures its own index, so the reported index matches the order of
        // the views.
        listOf(intimacyView, giftView).forEachIndexed { index, tv ->
            tv.gravity = Gravity.CENTER
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            tv.setTextColor(Color.WHITE)
            // Gives 6 dp horizontal and 3 dp vertical padding; the same 6 dp is the gap above the
            // second item.
            val p = (6 * resources.displayMetrics.density).toInt()
            tv.setPadding(p, p / 2, p, p / 2)
            tv.background = GradientDrawable().apply {
                // A radius far larger than the view's height rounds both ends fully into a pill.
                cornerRadius = 100f * resources.displayMetrics.density
                setColor(Color.parseColor("#66000000"))
            }
            tv.setOnClickListener { onItemClick?.invoke(index) }
            addView(tv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = if (index == 0) 0 else p
            })
        }
        giftView.text = "礼物"
        // Draws the starting value of 0 so the text is never empty before the first real value
        // arrives.
        render()
    }

    /** 首次/重新加载时设置亲密度，不触发升级动效 */
    fun initIntimacy(value: Int) {
        intimacy = value
        initialized = true
        render()
    }

    /** 发消息、送礼后更新亲密度；等级提升时回调升级动效 */
    fun setIntimacy(value: Int) {
        val old = intimacy
        intimacy = value
        render()
        // Levels are compared, not raw points, so gains inside one level stay silent, and a drop
        // in level never fires.
        if (initialized && levelOf(value) > levelOf(old)) {
            onPagSkip?.invoke()
        }
        initialized = true
    }

    fun setDoubleSpeed(enable: Boolean) {
        doubleSpeed = enable
        render()
    }

    fun setOnItemClick(action: (Int) -> Unit) {
        onItemClick = action
    }

    fun setOnPagSkipListener(action: () -> Unit) {
        onPagSkip = action
    }

    private fun render() {
        intimacyView.text = if (doubleSpeed) "亲密度 $intimacy x2" else "亲密度 $intimacy"
    }

    /** 与 LevelManager.getLevelForPoints 相同的区间规则 */
    private fun levelOf(points: Int): Int {
        // Levels are 1-based: points below thresholds[i + 1] give level i + 1. With thresholds [0,
        // 100, 300], 50 gives 1, 150 gives 2, and 300 falls through to maxLevel. With fewer than
        // two thresholds the loop never runs.
        val thresholds = LevelManager.levelThresholds
        for (i in 0 until thresholds.size - 1) {
            if (points < thresholds[i + 1]) return i + 1
        }
        return LevelManager.maxLevel
    }
}

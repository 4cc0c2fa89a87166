/*
 * Builds a row of text tabs from a list of titles, and applySelection restyles every tab so
 * exactly one is highlighted. setTabs rebuilds from scratch and marks the starting tab without
 * notifying. select serves both taps and callers: it ignores out-of-range or repeated indices,
 * then reports the index and the tab's text. selectedIndex stays -1 before any tabs are set and
 * when the list is empty.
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

/**
 * 胶囊样式的标签切换：setTabs 建立标签，点击或 select 切换并回调 (位置, 标签文字)。
 */
class PillTabSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val tabViews = mutableListOf<TextView>()
    private var listener: ((Int, Any?) -> Unit)? = null
    var selectedIndex = -1
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setTabs(tabs: List<String>, selected: Int = 0) {
        removeAllViews()
        tabViews.clear()
        // Reset first so an empty list leaves no stale selection.
        selectedIndex = -1
        tabs.forEachIndexed { index, title ->
            val tv = TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                val h = (12 * resources.displayMetrics.density).toInt()
                val v = (6 * resources.displayMetrics.density).toInt()
                setPadding(h, v, h, v)
                // Each tab captures its own index, so a tap selects that tab's position.
                setOnClickListener { select(index) }
            }
            tabViews.add(tv)
            addView(tv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        if (tabs.isNotEmpty()) {
            // The initial tab is only marked, not reported, so setting the tabs fires no listener.
            applySelection(selected.coerceIn(0, tabs.size - 1))
        }
    }

    /** 选中某个标签；与当前相同时不重复回调 */
    fun select(index: Int) {
        // Checked before any styling, so an invalid index changes nothing and tapping the current
        // tab fires no listener.
        if (index !in tabViews.indices || index == selectedIndex) return
        applySelection(index)
        // Passed as Any?, though the value is the tab title as a String.
        listener?.invoke(index, tabViews[index].text?.toString())
    }

    fun setOnTabSelectedListener(listener: (Int, Any?) -> Unit) {
        this.listener = listener
    }

    private fun applySelection(index: Int) {
        selectedIndex = index
        tabViews.forEachIndexed { i, tv ->
            val on = i == index
            tv.isSelected = on
            tv.setTextColor(if (on) Color.BLACK else Color.parseColor("#9C9C9C"))
            // Only the chosen tab gets a new white pill background; every other tab has its
            // background removed.
            tv.background = if (on) GradientDrawable().apply {
                cornerRadius = 100f * resources.displayMetrics.density
                setColor(Color.WHITE)
            } else null
        }
    }
}

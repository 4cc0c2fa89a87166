/*
 * Keeps an ordered list of tags and a linked set of selected ones, and rebuilds every chip in a
 * TagFlowLayout from them on each change. Both setData variants reset the state, render, and
 * notify with stateChanged true, so listeners always receive the full selection after new data. A
 * chip tap toggles membership, re-renders and always reports the selected list. It reports the
 * has-any flag only when the set flips between empty and non-empty. The first setData variant also
 * adds a custom chip that only forwards to onCustomItemClick and can never be selected.
 */
package com.melnobex.qifo.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView

/**
 * 可选标签组：
 * - setData(tags)：给出的标签全部选中（用户自定义的标签），末尾有 "+ 自定义" 入口；
 * - setData(all, selected)：从 all 里点选，selected 为初始选中。
 * 点击标签切换选中；选中集合变化回调 setOnTagSelectedListener，
 * "有无选中" 变化回调 setOnSelectionStateChangeListener。
 */
class SmartTagTransferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val flow = TagFlowLayout(context)
    private val allTags = mutableListOf<String>()
    /**
     * Keeps insertion order, so getSelectedTags returns tags in the order they were selected, not
     * their display order.
     */
    private val selected = linkedSetOf<String>()
    private var showCustomItem = false
    private var onTagSelected: ((List<String>) -> Unit)? = null
    private var onSelectionState: ((Boolean) -> Unit)? = null
    private var onCustomItemClick: (() -> Unit)? = null

    init {
        addView(flow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(tags: MutableList<String>) {
        showCustomItem = true
        allTags.clear()
        // Duplicates are dropped so each chip is unique and toggling one cannot leave a twin
        // selected.
        allTags.addAll(tags.distinct())
        selected.clear()
        selected.addAll(allTags)
        render()
        notifyChanged(true)
    }

    fun setData(all: List<String>, initialSelected: MutableList<String>) {
        showCustomItem = false
        allTags.clear()
        allTags.addAll(all.distinct())
        selected.clear()
        // Any initial selection not present in all is discarded.
        selected.addAll(initialSelected.filter { it in allTags })
        render()
        notifyChanged(true)
    }

    fun setOnTagSelectedListener(listener: (List<String>) -> Unit) {
        onTagSelected = listener
    }

    fun setOnSelectionStateChangeListener(listener: (Boolean) -> Unit) {
        onSelectionState = listener
    }

    fun setOnCustomItemClickListener(listener: () -> Unit) {
        onCustomItemClick = listener
    }

    fun getSelectedTags(): List<String> = selected.toList()

    private fun render() {
        flow.removeAllViews()
        for (tag in allTags) {
            flow.addView(makeTag(tag, tag in selected) {
                val hadAny = selected.isNotEmpty()
                // remove returns false when the tag was absent, so one call both tests and
                // deselects; in that case the tag is added instead.
                if (!selected.remove(tag)) selected.add(tag)
                // A full rebuild restyles every chip; the click closures capture tag names, not
                // views.
                render()
                // Example: going from one selected tag to none gives hadAny true and isNotEmpty
                // false, so the state listener fires with false.
                notifyChanged(hadAny != selected.isNotEmpty())
            })
        }
        if (showCustomItem) {
            flow.addView(makeTag("+ 自定义", false) { onCustomItemClick?.invoke() })
        }
    }

    private fun notifyChanged(stateChanged: Boolean) {
        onTagSelected?.invoke(selected.toList())
        // The selected list is sent on every change, but the has-any flag only when stateChanged
        // is true.
        if (stateChanged) onSelectionState?.invoke(selected.isNotEmpty())
    }

    private fun makeTag(text: String, on: Boolean, click: () -> Unit): TextView {
        val d = resources.displayMetrics.density
        return TextView(context).apply {
            this.text = text
            isSelected = on
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setTextColor(if (on) Color.BLACK else Color.parseColor("#9C9C9C"))
            setPadding((12 * d).toInt(), (6 * d).toInt(), (12 * d).toInt(), (6 * d).toInt())
            background = GradientDrawable().apply {
                cornerRadius = 100f * d
                // Selected chips are filled blue with black text; the rest are light grey with
                // grey text.
                setColor(if (on) Color.parseColor("#09C3FD") else Color.parseColor("#F2F2F2"))
            }
            setOnClickListener { click() }
        }
    }
}

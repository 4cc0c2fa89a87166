/*
 * Measures with a huge AT_MOST height so every row is laid out, and leaves scrolling to the
 * enclosing container.
 */
package com.melnobex.qifo.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 高度随内容变化的列表：测量时不限制高度，使全部条目展开显示（放在滚动容器里使用）。
 */
class AutoHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    init {
        isNestedScrollingEnabled = false
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // MeasureSpec keeps its mode in the top two bits, so the size is shifted to fit the
        // remaining 30.
        val expanded = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, expanded)
    }
}

/*
 * Lays children out in rows and starts a new row when the next child would pass the available
 * width, with fixed gaps between items and between rows. onMeasure and onLayout apply the same
 * wrap test to the same measured sizes, so the measured height matches the rows that get placed.
 * Both skip GONE children. A child wider than the line still gets a row to itself rather than
 * being squeezed.
 */
package com.melnobex.qifo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * 自动换行排列子 View 的容器（标签列表用）。
 */
class TagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    /**
     * An 8 dp gap between items in a row and, below, between rows, both in pixels.
     */
    var horizontalSpacing = (8 * resources.displayMetrics.density).toInt()
    var verticalSpacing = (8 * resources.displayMetrics.density).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With no width limit, every child fits on one line.
        val maxLine = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var totalHeight = 0
        var maxWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val cw = child.measuredWidth
            val ch = child.measuredHeight
            // lineWidth > 0 keeps the first child on its row even if it alone exceeds maxLine.
            // Example: maxLine 300, spacing 24, a row at 200 and a child of 90 give 200 + 24 + 90
            // = 314 > 300, so the child starts a new row.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + cw > maxLine) {
                totalHeight += lineHeight + verticalSpacing
                maxWidth = maxOf(maxWidth, lineWidth)
                lineWidth = cw
                lineHeight = ch
            } else {
                lineWidth += if (lineWidth > 0) horizontalSpacing + cw else cw
                lineHeight = maxOf(lineHeight, ch)
            }
        }
        // The last row is never closed inside the loop, so its height and width are added here.
        totalHeight += lineHeight
        maxWidth = maxOf(maxWidth, lineWidth)
        // EXACTLY uses the given width; every other mode uses the widest row plus padding.
        val w = if (widthMode == MeasureSpec.EXACTLY) widthSize else maxWidth + paddingLeft + paddingRight
        // resolveSize caps the height under AT_MOST and takes the given height under EXACTLY.
        val h = resolveSize(totalHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val cw = child.measuredWidth
            val ch = child.measuredHeight
            // x > paddingLeft plays the same role as lineWidth > 0 in onMeasure.
            if (x > paddingLeft && x + cw > maxRight) {
                x = paddingLeft
                y += lineHeight + verticalSpacing
                lineHeight = 0
            }
            child.layout(x, y, x + cw, y + ch)
            // A gap is added after every child, but it only matters when another child follows on
            // the same row.
            x += cw + horizontalSpacing
            lineHeight = maxOf(lineHeight, ch)
        }
    }
}

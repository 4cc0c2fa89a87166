/*
 * Once a pager is bound, checks touches on their way to its children. The first move past touch
 * slop decides whether the gesture is vertical or horizontal. A vertical gesture turns off pager
 * input and keeps ancestors from intercepting. Up or cancel restores both. It always returns
 * FrameLayout's own result, so children still get every event.
 */
package com.melnobex.qifo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 包裹内部纵向列表：判断手势方向，纵向滑动时禁止外层 ViewPager2 横向翻页，横向滑动时放行。
 */
class DirectionLayoutWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var parentViewPager: ViewPager2? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    fun bindParentViewPager(viewPager: ViewPager2) {
        parentViewPager = viewPager
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Without a bound pager it acts as a plain FrameLayout.
        val pager = parentViewPager ?: return super.onInterceptTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                // Ancestors are blocked at once, so the pager cannot take the gesture before its
                // direction is known.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.x - downX)
                val dy = abs(e.y - downY)
                // Distances are measured from the down point and checked again on every move, so
                // the decision can flip during one gesture.
                if (dx > touchSlop || dy > touchSlop) {
                    // A vertical move keeps the pager out; a horizontal one hands it back when it
                    // can page.
                    val vertical = dy > dx
                    pager.isUserInputEnabled = !vertical
                    parent?.requestDisallowInterceptTouchEvent(vertical)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pager.isUserInputEnabled = true
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}

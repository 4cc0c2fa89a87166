/*
 * Extends RecyclerView with behaviours that share the top padding and the scroll position. Half
 * mode pushes the list down by half its height through top padding. A long upward swipe removes
 * that padding, which expands the mask, and a downward swipe while the list is at its top puts it
 * back. Each change goes through applyTopSpace and then onHalfExpandedChanged. The keyboard and
 * panel calls keep the inputPushed flag, so hiding the keyboard scrolls to the last item only when
 * an earlier call marked the list as pushed.
 */
package com.melnobex.qifo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 聊天列表：顶部边缘渐隐；半屏模式下列表只占下半部分（上方留出立绘区域），
 * 上滑展开为全屏遮罩、在顶部下拉收起；键盘/底部面板弹出时保持滚动到底部。
 */
class FadeTopRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    var isHalfMode: Boolean = false
        private set
    var isMaskExpanded: Boolean = false
        private set
    private var inputPushed = false

    private var onGestureStarted: (() -> Unit)? = null
    private var onHalfExpandedChanged: (() -> Unit)? = null
    private var downY = 0f
    /**
     * 48 dp in pixels. The finger must move further than this between DOWN and UP to toggle the
     * mask, for example 144 px at density 3.
     */
    private val dragThreshold = 48 * resources.displayMetrics.density

    init {
        isVerticalFadingEdgeEnabled = true
        // 60 dp of fade. With clipToPadding false, items draw into the half-screen top padding
        // instead of being cut off at it.
        setFadingEdgeLength((60 * resources.displayMetrics.density).toInt())
        clipToPadding = false
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Fires at the start of every finger drag, whether or not half mode is on.
                if (newState == SCROLL_STATE_DRAGGING) onGestureStarted?.invoke()
            }
        })
    }

    /**
     * A strength of zero means only the top edge ever fades.
     */
    override fun getBottomFadingEdgeStrength(): Float = 0f

    fun setOnGestureStarted(action: () -> Unit) {
        onGestureStarted = action
    }

    fun setOnHalfExpandedChanged(action: () -> Unit) {
        onHalfExpandedChanged = action
    }

    fun setHalfScreenModeEnabled(enabled: Boolean) {
        if (isHalfMode == enabled) return
        isHalfMode = enabled
        // Switching mode always collapses the mask, so half mode starts with the list in the lower
        // half.
        isMaskExpanded = false
        applyTopSpace()
        onHalfExpandedChanged?.invoke()
    }

    /** 输入框/底部面板把列表顶起时为 true；scrollNow 为 true 时立即滚到底部 */
    fun setInputPushed(pushed: Boolean, scrollNow: Boolean = false) {
        inputPushed = pushed
        if (pushed && scrollNow) scrollToEnd()
    }

    fun onKeyboardShow() {
        inputPushed = true
        scrollToEnd()
    }

    fun onKeyboardHide() {
        // Scrolls only if a keyboard or panel pushed the list; onInputRestore clears that flag.
        if (!inputPushed) return
        scrollToEnd()
    }

    fun onInputRestore() {
        inputPushed = false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The half-mode padding is height / 2, so it is recomputed after every resize.
        applyTopSpace()
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (isHalfMode) {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> downY = e.y
                MotionEvent.ACTION_UP -> {
                    // A negative dy means the finger moved up. Only the DOWN and UP positions are
                    // compared, not the path between them.
                    val dy = e.y - downY
                    // Collapsing also needs canScrollVertically(-1) to be false, so the list must
                    // already be at its top. A downward drag that only scrolls content back does
                    // not close the mask.
                    if (!isMaskExpanded && dy < -dragThreshold) {
                        setMaskExpanded(true)
                    } else if (isMaskExpanded && dy > dragThreshold && !canScrollVertically(-1)) {
                        setMaskExpanded(false)
                    }
                }
            }
        }
        // The event is always passed on, so the list still scrolls during the same gesture that
        // toggles the mask.
        return super.onTouchEvent(e)
    }

    private fun setMaskExpanded(expanded: Boolean) {
        if (isMaskExpanded == expanded) return
        isMaskExpanded = expanded
        applyTopSpace()
        onHalfExpandedChanged?.invoke()
    }

    private fun applyTopSpace() {
        // Example: a height of 2000 in half mode, not expanded, gives a padding of 1000; every
        // other case gives 0.
        val top = if (isHalfMode && !isMaskExpanded) height / 2 else 0
        // Calls setPadding only when the value differs, which avoids a needless layout request.
        if (paddingTop != top) setPadding(paddingLeft, top, paddingRight, paddingBottom)
    }

    private fun scrollToEnd() {
        val count = adapter?.itemCount ?: 0
        // The position is fixed when this is called, but the scroll is posted so it runs after
        // pending layout such as a keyboard resize. An empty adapter, or no adapter, does nothing.
        if (count > 0) post { scrollToPosition(count - 1) }
    }
}

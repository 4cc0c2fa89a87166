/*
 * A three-part bar built in code. At the start is a back arrow that asks the hosting Activity to
 * handle back. A title read from android:text in XML is centred across the whole bar, independent
 * of the side views. At the end is a button that stays GONE until setRightClick installs an
 * action. dp() converts every size from dp.
 */
package com.melnobex.qifo.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * 标题栏：左侧返回（关闭所在 Activity），中间标题（android:text），右侧按钮（设置点击后显示）。
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val backView = TextView(context)
    private val titleView = TextView(context)
    private val rightView = TextView(context)

    init {
        // Reads only android:text from the XML attributes, and recycles the array right after use.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        val title = a.getText(0)
        a.recycle()
        backView.text = "‹"
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
        backView.setTextColor(Color.WHITE)
        backView.setPadding(dp(16), 0, dp(16), 0)
        backView.gravity = Gravity.CENTER
        // Acts only when the view's context is itself an Activity; with any other context the tap
        // does nothing.
        backView.setOnClickListener { (context as? Activity)?.onBackPressed() }
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))

        titleView.text = title
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.setTextColor(Color.WHITE)
        titleView.gravity = Gravity.CENTER
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))

        // The label is fixed; only the visibility and the click action change.
        rightView.text = "规则"
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        rightView.setTextColor(Color.WHITE)
        rightView.setPadding(dp(16), 0, dp(16), 0)
        rightView.gravity = Gravity.CENTER
        rightView.visibility = View.GONE
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        // Keeps any minimum height set in XML, otherwise uses 44 dp.
        if (minimumHeight == 0) minimumHeight = dp(44)
    }

    /** 右侧按钮点击 */
    fun setRightClick(action: () -> Unit) {
        // The button appears on the first call and stays visible; a later call replaces the
        // action.
        rightView.visibility = View.VISIBLE
        rightView.setOnClickListener { action() }
    }

    private fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()
}

/*
 * Copies a TextView's text into the activity's bottom input field, moves the cursor to the end,
 * focuses the field and opens the soft keyboard.
 */
package com.melnobex.qifo.view

import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils

class FillInputClickListener(
    private val textView: TextView,
    private val activity: BaseScriptTalkActivity<*, *>,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // A null text leaves the input field unchanged.
        val text = textView.text ?: return
        activity.getBottomBinding().etContent.setText(text)
        activity.getBottomBinding().etContent.setSelection(text.length)
        activity.getBottomBinding().etContent.requestFocus()
        KeyboardUtils.showSoftInput(activity.getBottomBinding().etContent)
    }
}

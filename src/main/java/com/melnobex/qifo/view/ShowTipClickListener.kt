/*
 * Opens a ScriptTipDialog whose content is the TextView's current text.
 */
package com.melnobex.qifo.view

import android.view.View
import android.widget.TextView

import com.melnobex.qifo.widget.dialog.ScriptTipDialog

class ShowTipClickListener(
    private val textView: TextView,
    private val activity: BaseScriptTalkActivity<*, *>,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // When the text is null, no dialog is shown.
        textView.text?.toString()?.let { content ->
            ScriptTipDialog.Builder(activity)
                .setContent(content)
                .show()
        }
    }
}

/*
 * Sends a TextView's text as a chat message after hiding the bottom panel.
 */
package com.melnobex.qifo.view

import android.view.View
import android.widget.TextView

class SendMessageClickListener(
    private val textView: TextView,
    private val activity: BaseScriptTalkActivity<*, *>,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // A null text sends nothing.
        val text = textView.text ?: return
        // The send goes ahead only if the adapter reports its last position as valid; otherwise
        // the click is ignored.
        if (activity.talkAdapter.isValidPosition(activity.talkAdapter.lastPosition())) {
            activity.hideBottomPanel()
            activity.sendMsg(text.toString())
        }
    }
}

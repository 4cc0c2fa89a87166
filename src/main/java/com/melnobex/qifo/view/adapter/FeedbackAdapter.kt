/*
 * Fills each row from a BaseListAdapter item and turns null fields into empty text.
 */
package com.melnobex.qifo.view.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.melnobex.qifo.R
import com.melnobex.qifo.model.FeedbackBean

/**
 * 历史反馈：时间、内容、回复（没有回复时隐藏）。
 */
class FeedbackAdapter(context: Context) : BaseListAdapter<FeedbackBean>(context) {

    override val itemLayout: Int = R.layout.item_system_feedback_item

    override fun bind(view: View, item: FeedbackBean, position: Int) {
        view.findViewById<TextView>(R.id.tv_time).text = item.create_time ?: ""
        view.findViewById<TextView>(R.id.tv_content).text = item.content ?: ""
        val tvReply = view.findViewById<TextView>(R.id.tv_reply)
        val reply = item.reply
        // Null and empty replies are treated alike: the view is hidden and its text cleared, so a
        // recycled row never keeps an older reply. Otherwise the reply is shown behind its prefix.
        tvReply.visibility = if (reply.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvReply.text = if (reply.isNullOrEmpty()) "" else "回复：$reply"
    }
}

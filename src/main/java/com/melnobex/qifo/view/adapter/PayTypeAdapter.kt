/*
 * A single-choice list on BaseListAdapter. checkedIndex decides which row's radio is on, and a tap
 * on a row or its radio moves the choice and rebinds the old and new rows.
 */
package com.melnobex.qifo.view.adapter

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.melnobex.qifo.R
import com.melnobex.qifo.model.PayTypeBean

/**
 * 支付方式单选列表：默认选中 checked 为 true 的一项（没有则第一项）。
 */
class PayTypeAdapter(context: Context) : BaseListAdapter<PayTypeBean>(context) {

    override val itemLayout: Int = R.layout.item_pay_type

    private var checkedIndex = -1

    val checkedItem: PayTypeBean?
        get() = data.getOrNull(checkedIndex)

    override fun setData(list: List<PayTypeBean>?) {
        // Checked flags [false, true, false] give index 1 and all-false flags give 0. A null or
        // empty list gives -1, which makes checkedItem null.
        val index = list?.indexOfFirst { it.checked } ?: -1
        checkedIndex = if (index >= 0) index else if (list.isNullOrEmpty()) -1 else 0
        super.setData(list)
    }

    override fun bind(view: View, item: PayTypeBean, position: Int) {
        view.findViewById<TextView>(R.id.tv_name).text = item.title ?: item.name ?: ""
        view.findViewById<TextView>(R.id.tv_desc).text = item.desc ?: ""
        val rb = view.findViewById<RadioButton>(R.id.rb_check)
        rb.isChecked = position == checkedIndex
        // One listener serves both the row and the radio, because a tap on the clickable radio
        // does not reach the row's listener.
        val select = View.OnClickListener {
            val old = checkedIndex
            val now = data.indexOf(item)
            if (now < 0 || now == old) return@OnClickListener
            checkedIndex = now
            // The old row is skipped when nothing was checked (-1).
            if (old >= 0) notifyItemChanged(old)
            notifyItemChanged(now)
        }
        view.setOnClickListener(select)
        rb.setOnClickListener(select)
    }
}

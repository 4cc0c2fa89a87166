/*
 * Binds one record per row of a BaseListAdapter, writing empty text for null fields and coloring
 * the amount by direction.
 */
package com.melnobex.qifo.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.melnobex.qifo.R
import com.melnobex.qifo.model.DiamondRecordBean

/**
 * 钻石明细：用途、时间、带符号的数量（收入与支出两种颜色）。
 */
class DiamondDetailAdapter(context: Context) : BaseListAdapter<DiamondRecordBean>(context) {

    override val itemLayout: Int = R.layout.item_diamond_detail

    override fun bind(view: View, item: DiamondRecordBean, position: Int) {
        view.findViewById<TextView>(R.id.tv_title).text = item.title ?: ""
        view.findViewById<TextView>(R.id.tv_time).text = item.create_time ?: ""
        val tvCoin = view.findViewById<TextView>(R.id.tv_coin)
        tvCoin.text = item.coin ?: ""
        // A record counts as spending when type is "expend" or the amount starts with "-". For
        // example, coin "-10" gets #FF333333 whatever the type, while "+5" with another type gets
        // #FF09C3FD.
        val expend = item.type == "expend" || item.coin?.startsWith("-") == true
        tvCoin.setTextColor(if (expend) Color.parseColor("#FF333333") else Color.parseColor("#FF09C3FD"))
    }
}

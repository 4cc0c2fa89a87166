/*
 * Adds to BaseListAdapter a single selection tracked by index and a countdown in each row, with
 * all rows sharing one start time. The host supplies that time through setPhoneRequestTime and the
 * finish action through setOnCountDownFinish. Both are passed to each row's CountDownTimeView3
 * during bind, and selectedItem reads the current choice.
 */
package com.melnobex.qifo.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.melnobex.qifo.R
import com.melnobex.qifo.model.MemberPackageBean
import com.melnobex.qifo.widget.CountDownTimeView3

/**
 * 钻石套餐宫格：名称、钻石数、价格，限时套餐显示倒计时；点击选中。
 * 倒计时到 0 时回调 setOnCountDownFinish（由页面重新加载套餐）。
 */
class MemberCoinAdapter(context: Context) : BaseListAdapter<MemberPackageBean>(context) {

    override val itemLayout: Int = R.layout.item_member_coin

    /**
     * The first row starts selected.
     */
    private var selectedIndex = 0
    private var phoneRequestTime: Long = System.currentTimeMillis()
    private var onCountDownFinish: (() -> Unit)? = null

    val selectedItem: MemberPackageBean?
        get() = data.getOrNull(selectedIndex)

    override fun setData(list: List<MemberPackageBean>?) {
        // Checked before super.setData so the rebind already uses the corrected index. For
        // example, index 3 with a new list of 2 items falls back to 0, and a null list counts as
        // size 0.
        if (selectedIndex >= (list?.size ?: 0)) selectedIndex = 0
        super.setData(list)
    }

    fun setOnCountDownFinish(action: () -> Unit) {
        onCountDownFinish = action
    }

    /** 套餐数据到达时的本机时间，over_time 从这一刻开始倒数 */
    fun setPhoneRequestTime(time: Long) {
        phoneRequestTime = time
        // Full rebind so every row passes the new time to its countdown view.
        notifyDataSetChanged()
    }

    override fun bind(view: View, item: MemberPackageBean, position: Int) {
        view.findViewById<TextView>(R.id.tv_name).text = item.name ?: ""
        view.findViewById<TextView>(R.id.tv_coin).text = item.coin?.let { "${it}钻石" } ?: ""
        view.findViewById<TextView>(R.id.tv_price).text = item.show_button ?: item.price?.let { "¥$it" } ?: ""
        val selected = position == selectedIndex
        view.isSelected = selected
        view.setBackgroundColor(if (selected) Color.parseColor("#FFE6F9FF") else Color.parseColor("#FFF5F5F5"))
        view.findViewById<CountDownTimeView3>(R.id.count_down_view).bindPackage(phoneRequestTime, item.over_time, onCountDownFinish)
        view.setOnClickListener {
            val old = selectedIndex
            // The index is taken from data when the tap happens, not from the bound position. A
            // tap on the selected item, or on one no longer in data, does nothing.
            val now = data.indexOf(item)
            if (now < 0 || now == old) return@setOnClickListener
            selectedIndex = now
            // Only the old and new rows are rebound.
            notifyItemChanged(old)
            notifyItemChanged(now)
        }
    }
}

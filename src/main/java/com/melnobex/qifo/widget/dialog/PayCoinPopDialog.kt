/*
 * Turns a list of packages into text rows and shows them as a tappable item list with a close
 * button. Tapping a row passes the package at that same position to onSelected, and the dialog
 * closes. show returns null when the activity is finishing.
 */
package com.melnobex.qifo.widget.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.melnobex.qifo.model.MemberPackageBean

/**
 * 钻石不足弹窗：列出钻石套餐（钻石数与价格），点一项回调 onSelected，"关闭" 只关闭。
 */
class PayCoinPopDialog {

    class Builder(private val activity: Activity) {
        private var list: List<MemberPackageBean> = emptyList()
        private var onSelected: ((MemberPackageBean) -> Unit)? = null

        fun setData(list: List<MemberPackageBean>): Builder = apply { this.list = list }

        fun setOnSelected(action: (MemberPackageBean) -> Unit): Builder = apply { onSelected = action }

        fun show(): AlertDialog? {
            if (activity.isFinishing) return null
            // A missing coin count shows 0 and a missing price shows nothing after ¥. The rows
            // keep the list's order, so which indexes list directly.
            val rows = list.map { "${it.coin ?: 0}钻石    ¥${it.price ?: ""}" }
            return AlertDialog.Builder(activity)
                .setTitle("钻石不足，请选择钻石套餐")
                .setItems(rows.toTypedArray()) { _, which -> onSelected?.invoke(list[which]) }
                .setNegativeButton("关闭", null)
                .show()
        }
    }
}

/*
 * Builds an AlertDialog in code: a vertical LinearLayout with a package summary line, an optional
 * countdown and a RadioGroup of payment options. Callers chain setData and setCallback and then
 * call show, which returns null when the activity is finishing. The positive button maps the
 * checked radio id back to a payment entry, and dismissing the dialog stops the countdown.
 */
package com.melnobex.qifo.view.dialog

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melnobex.qifo.model.PayTypeBean
import com.melnobex.qifo.model.VipPackageBean
import com.melnobex.qifo.widget.CountDownTimeView3
import exitdialog.ExitDialogListener

/**
 * 会员中心退出挽留弹窗：展示挽留套餐（含剩余优惠倒计时）与支付方式，
 * "立即开通" 回调 onPaySelected(所选支付方式)，"残忍离开" 回调 cancel()。
 */
class MemberCenterExitDialog {

    class Builder(private val activity: Activity) {
        private var vipBean: VipPackageBean? = null
        private var payTypes: List<PayTypeBean> = emptyList()
        private var phoneRequestTime: Long? = null
        private var listener: ExitDialogListener? = null

        /**
         * A null payment list becomes empty. The dialog then shows no radio buttons and the
         * positive button reports null.
         */
        fun setData(bean: VipPackageBean, payTypes: List<PayTypeBean>?, phoneRequestTime: Long?): Builder = apply {
            vipBean = bean
            this.payTypes = payTypes ?: emptyList()
            this.phoneRequestTime = phoneRequestTime
        }

        fun setCallback(listener: ExitDialogListener): Builder = apply { this.listener = listener }

        fun show(): AlertDialog? {
            // Nothing is built for a finishing activity, where showing a dialog can fail.
            if (activity.isFinishing) return null
            val bean = vipBean
            val density = activity.resources.displayMetrics.density
            // Converts 20 dp to pixels by hand, so density 3 gives 60 px. Half of it is used for
            // the top padding and the countdown margin.
            val pad = (20 * density).toInt()
            val root = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(pad, pad / 2, pad, 0)
            }
            root.addView(TextView(activity).apply {
                // Null parts are dropped before joining with two spaces, so a missing field leaves
                // no gap. With no bean the line is empty.
                text = listOfNotNull(bean?.name, bean?.ty_text2, bean?.show_button).joinToString("  ")
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setTextColor(Color.BLACK)
            })
            val overTime = bean?.over_time ?: 0L
            var countDown: CountDownTimeView3? = null
            // The countdown is created only for a positive over_time and started right after it is
            // added.
            if (overTime > 0L) {
                countDown = CountDownTimeView3(activity).also {
                    // Without a recorded request time, the countdown starts from now.
                    it.initTime(phoneRequestTime ?: System.currentTimeMillis(), overTime.toInt())
                    root.addView(it, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply { topMargin = pad / 2 })
                    it.start()
                }
            }
            val group = RadioGroup(activity).apply { orientation = RadioGroup.VERTICAL }
            payTypes.forEachIndexed { index, pay ->
                group.addView(RadioButton(activity).apply {
                    // Ids are offset by one so the positive button can map back with id - 1. If
                    // nothing is checked, checkedRadioButtonId is -1, which gives index -2 and a
                    // null payment.
                    id = index + 1
                    // The text is the title (or name) followed directly by desc, with no
                    // separator.
                    text = listOfNotNull(pay.title ?: pay.name, pay.desc).joinToString("")
                })
            }
            // Preselects the first entry flagged as checked, or entry 0 if none is flagged. For
            // example, index 2 checks the button with id 3.
            val checkedIndex = payTypes.indexOfFirst { it.checked }.let { if (it < 0) 0 else it }
            if (payTypes.isNotEmpty()) group.check(checkedIndex + 1)
            root.addView(group)
            // The dialog is not cancelable, so back and outside taps do not close it and the user
            // must press one of the two buttons.
            return AlertDialog.Builder(activity)
                .setTitle("确定要离开吗？")
                .setView(root)
                .setCancelable(false)
                .setNegativeButton("残忍离开") { _, _ -> listener?.cancel() }
                .setPositiveButton("立即开通") { _, _ ->
                    listener?.onPaySelected(payTypes.getOrNull(group.checkedRadioButtonId - 1))
                }
                .setOnDismissListener { countDown?.stop() }
                .show()
        }
    }
}

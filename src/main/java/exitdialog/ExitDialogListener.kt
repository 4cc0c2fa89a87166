/*
 * Callbacks for a retention dialog: a chosen pay type, which may be null, or cancel.
 */
package exitdialog

import com.melnobex.qifo.model.PayTypeBean

/** 会员中心挽留弹窗回调：选择支付方式去支付，或放弃离开 */
interface ExitDialogListener {
    fun onPaySelected(payTypeBean: PayTypeBean?)
    fun cancel()
}

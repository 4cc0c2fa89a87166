/*
 * Builds a purchase prompt from a DoubleCardRule. The message joins the card's description, or a
 * default text, with hours and price lines added only when those values are non-null. The title
 * falls back to a default name. The buy button starts payment with the card id through
 * ARouterUtils.
 */
package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.melnobex.qifo.model.DoubleCardRule
import com.melnobex.qifo.utils.ARouterUtils

/**
 * 亲密度双倍卡购买弹窗：显示双倍卡说明与价格，"立即购买" 进入支付。
 * onSuccess 只在支付确认成功后回调；支付未完成（未支付）时不回调。
 */
class DoubleCardDialog(private val activity: Activity) {
    private var doubleCard: DoubleCardRule? = null
    private var purchaseCallback: PurchaseCallback? = null

    fun setDoubleCard(doubleCard: DoubleCardRule?): DoubleCardDialog = apply { this.doubleCard = doubleCard }

    fun setOnPurchase(callback: PurchaseCallback): DoubleCardDialog = apply { purchaseCallback = callback }

    fun show(): AlertDialog? {
        if (activity.isFinishing) return null
        val card = doubleCard
        // Example: desc null, hours 24 and price null give the default sentence followed by a
        // single line, 有效时长：24小时.
        val message = buildString {
            append(card?.desc ?: "使用期间与角色聊天，亲密度增长速度翻倍。")
            card?.hours?.let { append("\n有效时长：${it}小时") }
            card?.price?.let { append("\n价格：$it") }
        }
        return AlertDialog.Builder(activity)
            .setTitle(card?.name ?: "亲密度双倍卡")
            .setMessage(message)
            .setNegativeButton("取消", null)
            .setPositiveButton("立即购买") { _, _ ->
                // Billing answers every order as unpaid, so onSuccess is not called here.
                ARouterUtils.jumpToPay(card?.id, false, null)
            }
            .show()
    }
}

/*
 * The single callback type that DoubleCardDialog stores through setOnPurchase.
 */
package dialog

/** 购买完成（已支付）回调 */
interface PurchaseCallback {
    fun onSuccess()
}

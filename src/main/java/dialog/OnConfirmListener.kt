/*
 * Callbacks that ConfirmDialogBuilder calls from its confirm and cancel buttons.
 */
package dialog

/** 确认弹窗按钮回调 */
interface OnConfirmListener {
    fun onClickConfirm()
    fun onClickCancel()
}

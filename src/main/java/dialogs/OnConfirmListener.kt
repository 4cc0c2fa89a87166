/*
 * Confirm and cancel callbacks that ConfirmDialog invokes before any TipDialogCallback.
 */
package dialogs

/** ConfirmDialog 按钮回调 */
interface OnConfirmListener {
    fun onClickConfirm()
    fun onClickCancel()
}

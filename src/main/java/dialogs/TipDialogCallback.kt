package dialogs

/** ConfirmDialog 按钮回调（setCallback 形式） */
interface TipDialogCallback {
    fun onConfirm()
    fun onClickCancel()
}

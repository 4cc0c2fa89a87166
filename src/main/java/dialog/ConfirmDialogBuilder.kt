/*
 * Chained setters collect the title, content, confirm label and an OnConfirmListener. show() then
 * builds and displays a two-button AlertDialog whose buttons call that listener.
 */
package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * 两个按钮的确认弹窗：ConfirmDialogBuilder(act).setTitle().setContent().setConfirmText().setOnConfirmListener().show()
 */
class ConfirmDialogBuilder(private val activity: Activity) {
    private var title: String? = null
    private var content: String? = null
    /**
     * This is the positive button label unless setConfirmText changes it; the negative label is
     * fixed.
     */
    private var confirmText: String = "确定"
    private var listener: OnConfirmListener? = null

    fun setTitle(title: String): ConfirmDialogBuilder = apply { this.title = title }

    fun setContent(content: String): ConfirmDialogBuilder = apply { this.content = content }

    fun setConfirmText(text: String): ConfirmDialogBuilder = apply { confirmText = text }

    fun setOnConfirmListener(listener: OnConfirmListener): ConfirmDialogBuilder = apply { this.listener = listener }

    fun show(): AlertDialog? {
        // For a finishing activity this returns null without showing anything, so callers must
        // allow a null result.
        if (activity.isFinishing) return null
        return AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(content)
            .setNegativeButton("取消") { _, _ -> listener?.onClickCancel() }
            .setPositiveButton(confirmText) { _, _ -> listener?.onClickConfirm() }
            .show()
    }
}

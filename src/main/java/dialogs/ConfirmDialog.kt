/*
 * A two-button confirm dialog with two setter styles that write the same title and content fields.
 * It also takes two listener types, stored separately. Each button calls the OnConfirmListener
 * first and then the TipDialogCallback, so when both are set, both run.
 */
package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * 两个按钮的确认弹窗。两套写法等价：
 * setTitleText/setContentText/setOnConfirmListener 与 setTitle/setMessage/setCallback。
 */
class ConfirmDialog(private val activity: Activity) {
    private var title: String? = null
    private var content: String? = null
    private var listener: OnConfirmListener? = null
    private var callback: TipDialogCallback? = null

    fun setTitleText(title: String): ConfirmDialog = apply { this.title = title }

    fun setContentText(content: String?): ConfirmDialog = apply { this.content = content }

    fun setOnConfirmListener(listener: OnConfirmListener): ConfirmDialog = apply { this.listener = listener }

    /**
     * This is an alias of setTitleText; both write title, so whichever is called last wins.
     */
    fun setTitle(title: String): ConfirmDialog = setTitleText(title)

    fun setMessage(message: String?): ConfirmDialog = setContentText(message)

    fun setCallback(callback: TipDialogCallback): ConfirmDialog = apply { this.callback = callback }

    fun show(): AlertDialog? {
        // For a finishing activity this returns null; nothing is shown and no listener is called.
        if (activity.isFinishing) return null
        return AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(content)
            .setNegativeButton("取消") { _, _ ->
                listener?.onClickCancel()
                callback?.onClickCancel()
            }
            .setPositiveButton("确定") { _, _ ->
                listener?.onClickConfirm()
                callback?.onConfirm()
            }
            .show()
    }
}

/*
 * Chained setters fill the fields. show() builds an AlertDialog with cancel and confirm buttons
 * wired to the DialogCallback, and both button labels can be overridden.
 */
package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * 通用提示弹窗：DialogBuilder(act).title().message().confirm().cancel().callback().show()；标题可省略。
 */
class DialogBuilder(private val activity: Activity) {
    private var title: String? = null
    private var message: String? = null
    private var confirmText: String = "确定"
    private var cancelText: String = "取消"
    private var callback: DialogCallback? = null

    fun title(title: String): DialogBuilder = apply { this.title = title }

    fun message(message: String): DialogBuilder = apply { this.message = message }

    fun confirm(text: String): DialogBuilder = apply { confirmText = text }

    fun cancel(text: String): DialogBuilder = apply { cancelText = text }

    fun callback(callback: DialogCallback): DialogBuilder = apply { this.callback = callback }

    fun show(): AlertDialog? {
        // A finishing activity gets null and no dialog.
        if (activity.isFinishing) return null
        val builder = AlertDialog.Builder(activity)
            .setMessage(message)
            .setNegativeButton(cancelText) { _, _ -> callback?.onClickCancel() }
            .setPositiveButton(confirmText) { _, _ -> callback?.onConfirm() }
        // The title is set only when one was given, so a builder without title() shows a
        // message-only dialog.
        title?.let { builder.setTitle(it) }
        return builder.show()
    }
}

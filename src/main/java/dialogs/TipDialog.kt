/*
 * A single-button notice set up through setTitle and setMessage. show() returns null for a
 * finishing activity; otherwise it returns the shown AlertDialog, whose button only closes it.
 */
package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** 一个按钮的提示弹窗：setTitle/setMessage/show */
class TipDialog(private val activity: Activity) {
    private var title: String? = null
    private var message: String? = null

    fun setTitle(title: String): TipDialog = apply { this.title = title }

    fun setMessage(message: String?): TipDialog = apply { this.message = message }

    fun show(): AlertDialog? {
        if (activity.isFinishing) return null
        return AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("知道了", null)
            .show()
    }
}

/*
 * A single-button notice: the setters fill title and content, and show() displays an AlertDialog
 * whose 知道了 button only closes it. It returns null instead when the activity is finishing.
 */
package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** 一个按钮的提示弹窗：setTitleText/setContentText/show */
class MessageDialog(private val activity: Activity) {
    private var title: String? = null
    private var content: String? = null

    fun setTitleText(title: String): MessageDialog = apply { this.title = title }

    fun setContentText(content: String?): MessageDialog = apply { this.content = content }

    fun show(): AlertDialog? {
        if (activity.isFinishing) return null
        return AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton("知道了", null)
            .show()
    }
}

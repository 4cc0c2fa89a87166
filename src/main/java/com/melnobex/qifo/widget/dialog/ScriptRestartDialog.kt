/*
 * Asks for confirmation before a reset. Only the positive button calls onConfirm; cancelling just
 * closes. show returns null when the activity is finishing.
 */
package com.melnobex.qifo.widget.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * 重置对话确认弹窗：确认后回调 setOnConfirm。
 */
class ScriptRestartDialog {

    class Builder(private val activity: Activity) {
        private var onConfirm: (() -> Unit)? = null

        fun setOnConfirm(action: () -> Unit): Builder = apply { onConfirm = action }

        fun show(): AlertDialog? {
            if (activity.isFinishing) return null
            // onConfirm is read when the button is pressed, so a callback set after show still
            // takes effect.
            return AlertDialog.Builder(activity)
                .setTitle("重置对话")
                .setMessage("重置后将清空与该角色的对话记录并重新开始，是否继续？")
                .setNegativeButton("取消", null)
                .setPositiveButton("重置") { _, _ -> onConfirm?.invoke() }
                .show()
        }
    }
}

/*
 * Shows the given text in an alert. The positive button copies the builder's content to the
 * clipboard and shows a short toast; the negative button only closes.
 */
package com.melnobex.qifo.widget.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * 回复灵感详情弹窗：显示完整内容，可复制。
 */
class ScriptTipDialog {

    class Builder(private val activity: Activity) {
        private var content: String = ""

        fun setContent(content: String): Builder = apply { this.content = content }

        fun show(): AlertDialog? {
            // Returns null without showing anything while the activity is finishing.
            if (activity.isFinishing) return null
            return AlertDialog.Builder(activity)
                .setTitle("回复灵感")
                .setMessage(content)
                .setNegativeButton("关闭", null)
                .setPositiveButton("复制") { _, _ ->
                    ClipboardUtils.copyText(content)
                    ToastUtils.showShort("已复制")
                }
                .show()
        }
    }
}

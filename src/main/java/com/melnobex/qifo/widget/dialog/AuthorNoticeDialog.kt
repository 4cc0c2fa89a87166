/*
 * Shows a fixed creator-notice alert with two buttons. Only the negative "不再提醒" button runs the
 * stored callback; the positive button just dismisses. show returns null and shows nothing when
 * the activity is finishing.
 */
package com.melnobex.qifo.widget.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * 创作须知弹窗："不再提醒" 回调 setOnNoMoreRemindListener。
 */
class AuthorNoticeDialog {

    class Builder(private val activity: Activity) {
        private var onNoMoreRemind: (() -> Unit)? = null

        /**
         * Returns the same builder so calls can be chained before show.
         */
        fun setOnNoMoreRemindListener(action: () -> Unit): Builder = apply { onNoMoreRemind = action }

        fun show(): AlertDialog? {
            // Callers must handle the null returned here for a finishing activity.
            if (activity.isFinishing) return null
            return AlertDialog.Builder(activity)
                .setTitle("创作须知")
                .setMessage(
                    "1. 智能体的名称、形象、介绍和设定须遵守法律法规，不得包含违法、色情、暴力等内容；\n" +
                        "2. 请勿侵犯他人肖像权、著作权等合法权益；\n" +
                        "3. 提交后需经审核，审核通过才会公开展示。"
                )
                .setNegativeButton("不再提醒") { _, _ -> onNoMoreRemind?.invoke() }
                .setPositiveButton("我知道了", null)
                .show()
        }
    }
}

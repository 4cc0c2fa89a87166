/*
 * Shows a name as the title and an intro as the message in a plain alert with one dismiss button;
 * null values display as empty.
 */
package com.melnobex.qifo.widget.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * 角色介绍弹窗：标题为角色名，内容为介绍全文。
 */
class ScriptIntroDialog {

    class Builder(private val activity: Activity) {
        private var name: String? = null
        private var intro: String? = null

        fun setName(name: String?): Builder = apply { this.name = name }

        fun setIntro(intro: String?): Builder = apply { this.intro = intro }

        fun show(): AlertDialog? {
            // With a finishing activity nothing is shown and null is returned.
            if (activity.isFinishing) return null
            return AlertDialog.Builder(activity)
                .setTitle(name ?: "")
                .setMessage(intro ?: "")
                .setPositiveButton("知道了", null)
                .show()
        }
    }
}

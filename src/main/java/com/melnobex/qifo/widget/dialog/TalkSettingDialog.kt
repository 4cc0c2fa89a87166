/*
 * Builds one AlertDialog with three tappable rows for the chat screen: the dialogue mode, the
 * user's identity and the role introduction. The update methods store their inputs in fields and
 * call render(), which rewrites the row texts. Before the first show() the row views are null, so
 * those updates change only the fields. show() builds the content once and renders it again. Each
 * row first dismisses the dialog, then goes to the mode screen, to the identity setting screen
 * with the current script and user info, or to a ScriptIntroDialog.
 */
package com.melnobex.qifo.widget.dialog

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melnobex.qifo.model.ScriptBean
import com.melnobex.qifo.model.ScriptUserInfoBean
import com.melnobex.qifo.utils.ARouterUtils

/**
 * 聊天设置弹窗：对话模式（点击去选择模式）、我的身份（点击去设置身份）、角色介绍。
 */
class TalkSettingDialog {

    /**
     * The dialog is created only while the field is null and is never reset, so later show() calls
     * reuse the same dialog, row views and click handlers.
     */
    class Builder(private val activity: Activity) {
        private var dialog: AlertDialog? = null
        /**
         * This label stays until updateModelInfo supplies a mode name.
         */
        private var modelName: String = "请选择模式"
        /**
         * If this or memberModel is true, render() appends the member suffix.
         */
        private var needMembership = false
        private var memberModel = false
        private var scriptBean: ScriptBean? = null
        private var userInfo: ScriptUserInfoBean? = null

        private var modelView: TextView? = null
        private var identityView: TextView? = null
        private var introView: TextView? = null

        val isShowing: Boolean
            get() = dialog?.isShowing == true

        fun updateModelInfo(modelName: String, needMembership: Boolean) {
            this.modelName = modelName
            this.needMembership = needMembership
            render()
        }

        fun updateMemberModel(isMember: Boolean) {
            memberModel = isMember
            render()
        }

        /**
         * Either value may be null: render() then shows the unset identity and an empty role name,
         * and the identity and intro rows pass the nulls on.
         */
        fun updateInfo(scriptBean: ScriptBean?, userInfo: ScriptUserInfoBean?) {
            this.scriptBean = scriptBean
            this.userInfo = userInfo
            render()
        }

        fun show() {
            if (activity.isFinishing) return
            // The content is built only on the first call, so createContent's row fields keep
            // pointing at the views that are shown.
            val d = dialog ?: AlertDialog.Builder(activity)
                .setTitle("聊天设置")
                .setView(createContent())
                .setPositiveButton("关闭", null)
                .create()
                .also { dialog = it }
            // This call is needed because updates made before the first show() found null row
            // views and changed only the fields.
            render()
            d.show()
        }

        fun dismiss() {
            dialog?.dismiss()
        }

        private fun createContent(): View {
            val density = activity.resources.displayMetrics.density
            val pad = (20 * density).toInt()
            val root = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(pad, pad / 2, pad, 0)
            }
            // A local helper: each row is a padded 15sp black TextView that is added to root in
            // call order, so the rows read mode, identity, intro.
            fun row(click: () -> Unit): TextView = TextView(activity).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                setTextColor(Color.BLACK)
                setPadding(0, pad / 2, 0, pad / 2)
                setOnClickListener { click() }
                root.addView(this)
            }
            modelView = row {
                dismiss()
                ARouterUtils.jumpToNeedLogin("/app/ScriptModelActivity")
            }
            identityView = row {
                dismiss()
                // The lambda reads scriptBean and userInfo when the row is tapped, not when it is
                // built, so it uses the latest updateInfo values.
                ARouterUtils.toScriptUserSetting(scriptBean?.id, userInfo, scriptBean)
            }
            introView = row {
                dismiss()
                ScriptIntroDialog.Builder(activity)
                    .setName(scriptBean?.name)
                    .setIntro(scriptBean?.intro)
                    .show()
            }
            return root
        }

        private fun render() {
            // Example: memberModel false and needMembership true give 对话模式：<modelName>（会员）.
            val member = if (memberModel || needMembership) "（会员）" else ""
            modelView?.text = "对话模式：$modelName$member"
            val name = userInfo?.name
            // A null name and an empty name both show the unset text.
            identityView?.text = if (name.isNullOrEmpty()) "我的身份：未设置" else "我的身份：$name"
            introView?.text = "角色介绍：${scriptBean?.name ?: ""}"
        }
    }
}

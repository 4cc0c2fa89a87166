/*
 * Builds its dialog in code on the first show and reuses it afterwards. The dialog is a dark
 * rounded panel with a spinner and an optional message, and it is shown or dismissed only while
 * the activity is alive.
 */
package com.asjk.common.basic

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils

/** The small "loading" dialog screens show while a request runs. */
internal class LoadingDialog(private val activity: Activity) {

    private var dialog: Dialog? = null
    private var messageView: TextView? = null

    fun show(cancelable: Boolean, msg: String) {
        // A finishing or destroyed activity can no longer host a window, so the call does nothing.
        if (activity.isFinishing || activity.isDestroyed) return
        val d = dialog ?: create().also { dialog = it }
        messageView?.text = msg
        // An empty message hides the text view, leaving the spinner alone.
        messageView?.visibility = if (msg.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        d.setCancelable(cancelable)
        d.setCanceledOnTouchOutside(false)
        // Because show is skipped while the dialog is visible, repeated calls only refresh the
        // text and cancelability.
        if (!d.isShowing) d.show()
    }

    fun dismiss() {
        // Does nothing if the dialog was never shown, is already hidden, or the activity is
        // destroyed.
        dialog?.takeIf { it.isShowing && !activity.isDestroyed }?.dismiss()
    }

    private fun create(): Dialog {
        val padding = SizeUtils.dp2px(20f)
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                // Black with alpha CC, about 80% opaque.
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = SizeUtils.dp2px(10f).toFloat()
            }
            addView(ProgressBar(activity))
            messageView = TextView(activity).apply {
                setTextColor(Color.WHITE)
                textSize = 14f
                setPadding(0, padding / 2, 0, 0)
            }
            addView(messageView)
        }
        return Dialog(activity).apply {
            setContentView(content)
            // The window background is transparent, so only the rounded panel is seen.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}

package com.melnobex.qifo.exts

import android.app.Activity
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import java.util.Collections
import java.util.WeakHashMap
import kotlin.math.max

/**
 * Shows a role's tags as small rounded labels in this container (a comma-separated string or a
 * list); the container is hidden when there are none.
 */
fun ViewGroup.addTags(activity: Activity, tag: Any?) {
    removeAllViews()
    val tags = when (tag) {
        is String -> tag.split(",", "，")
        is Iterable<*> -> tag.map { it?.toString() ?: "" }
        else -> emptyList()
    }.map { it.trim() }.filter { it.isNotEmpty() }
    visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
    val horizontal = SizeUtils.dp2px(10f)
    val vertical = SizeUtils.dp2px(4f)
    for (text in tags) {
        val label = TextView(activity).apply {
            this.text = text
            textSize = 12f
            setTextColor(Color.WHITE)
            setPadding(horizontal, vertical, horizontal, vertical)
            background = GradientDrawable().apply {
                cornerRadius = SizeUtils.dp2px(12f).toFloat()
                setColor(0x33FFFFFF)
            }
        }
        addView(label, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}

/** With text in the box the send button shows and the add (more) button hides; empty, the reverse. */
fun AppCompatEditText.bindSendButton(send: View, add: View) {
    fun update(content: CharSequence?) {
        val hasText = !content.isNullOrBlank()
        send.visibility = if (hasText) View.VISIBLE else View.GONE
        add.visibility = if (hasText) View.GONE else View.VISIBLE
    }
    update(text)
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            update(s)
        }
    })
}

/** Limits the text to [maxLength] characters and keeps [counter] at "length/maxLength". */
fun EditText.filter(counter: TextView?, maxLength: Int) {
    filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() + InputFilter.LengthFilter(maxLength)
    counter?.text = "${text?.length ?: 0}/$maxLength"
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            counter?.text = "${s?.length ?: 0}/$maxLength"
        }
    })
}

fun RecyclerView.scrollToBottom() {
    val count = adapter?.itemCount ?: 0
    if (count > 0) scrollToPosition(count - 1)
}

/**
 * A role's reply: narration written in brackets, "（…）" or "(…)", is shown dimmer and in italics,
 * the spoken words as they are.
 */
fun TextView.setAiMsg(text: String) {
    val spannable = SpannableStringBuilder(text)
    val narrationColor = Color.argb(
        (Color.alpha(currentTextColor) * 0.6f).toInt(),
        Color.red(currentTextColor),
        Color.green(currentTextColor),
        Color.blue(currentTextColor)
    )
    for (match in NARRATION.findAll(text)) {
        val end = match.range.last + 1
        spannable.setSpan(ForegroundColorSpan(narrationColor), match.range.first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.ITALIC), match.range.first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = spannable
}

/** The user's own message, shown as typed. */
fun TextView.setNormalMsg(text: String) {
    this.text = text
}

private val NARRATION = Regex("（[^（）]*）|\\([^()]*\\)")

/** Sets the text and hides the view while there is none. */
fun TextView.showText(text: String) {
    this.text = text
    visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
}

/**
 * Scales the image to cover the view and aligns its top edge (horizontally centred), so tall chat
 * backgrounds keep their upper part in view. Does nothing until both view and image have a size.
 */
fun setTopCropMatrix(iv: ImageView) {
    val drawable = iv.drawable ?: return
    val viewWidth = iv.width - iv.paddingLeft - iv.paddingRight
    val viewHeight = iv.height - iv.paddingTop - iv.paddingBottom
    val drawableWidth = drawable.intrinsicWidth
    val drawableHeight = drawable.intrinsicHeight
    if (viewWidth <= 0 || viewHeight <= 0 || drawableWidth <= 0 || drawableHeight <= 0) return
    val scale = max(viewWidth.toFloat() / drawableWidth, viewHeight.toFloat() / drawableHeight)
    val matrix = Matrix().apply {
        setScale(scale, scale)
        postTranslate((viewWidth - drawableWidth * scale) / 2f, 0f)
    }
    if (iv.scaleType != ImageView.ScaleType.MATRIX) iv.scaleType = ImageView.ScaleType.MATRIX
    // Setting an equal matrix again would only redraw; this also runs on every layout pass.
    if (iv.imageMatrix != matrix) iv.imageMatrix = matrix
}

private val autoTopCropViews: MutableSet<ImageView> = Collections.newSetFromMap(WeakHashMap())

/** Keeps [iv] top-cropped: applied now, after the next frame and whenever the view is laid out again. */
fun setupAutoTopCrop(iv: ImageView) {
    iv.scaleType = ImageView.ScaleType.MATRIX
    if (autoTopCropViews.add(iv)) {
        iv.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            setTopCropMatrix(view as ImageView)
        }
    }
    setTopCropMatrix(iv)
    iv.post { setTopCropMatrix(iv) }
}

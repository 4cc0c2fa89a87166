/*
 * Builds a SpannableStringBuilder from segments collected by the Builder DSL and sets it as the
 * text in one step. A segment may begin with an inline icon, drawn by an ImageSpan over an
 * object-replacement character. The icon can be followed by a transparent spacer image for the
 * gap. The segment's text then gets bold, colour and absolute-size spans. Segments are appended in
 * call order, and each richText call replaces the whole text.
 */
package com.melnobex.qifo.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * 富文本 TextView：richText { text("a") { bold = true; textColor = ...; textSize = px; drawableLeft = resId; drawablePadding = px }; text("b") }
 */
class RichTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    class Segment(val content: String) {
        var bold: Boolean = false
        var textColor: Int? = null
        /** 字号，单位 px */
        var textSize: Int? = null
        /**
         * A drawable resource id; 0 means no icon.
         */
        var drawableLeft: Int = 0
        /** 图标与文字间距，单位 px */
        var drawablePadding: Int = 0
    }

    class Builder {
        internal val segments = mutableListOf<Segment>()

        fun text(content: String?, style: (Segment.() -> Unit)? = null) {
            // Null content becomes empty, so the segment can still show just its icon.
            val segment = Segment(content ?: "")
            style?.invoke(segment)
            segments.add(segment)
        }
    }

    fun richText(block: Builder.() -> Unit) {
        val builder = Builder().apply(block)
        val ssb = SpannableStringBuilder()
        for (s in builder.segments) {
            if (s.drawableLeft != 0) {
                // A drawable that cannot be resolved is skipped, and the segment's text still
                // appears.
                ContextCompat.getDrawable(context, s.drawableLeft)?.let { d ->
                    val size = s.textSize ?: textSize.toInt()
                    d.setBounds(0, 0, size, size)
                    val start = ssb.length
                    ssb.append("\uFFFC")
                    // U+FFFC is the placeholder character that the ImageSpan draws over. Baseline
                    // alignment sits the icon on the text baseline.
                    ssb.setSpan(ImageSpan(d, ImageSpan.ALIGN_BASELINE), start, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    if (s.drawablePadding > 0) {
                        // A blank whose width is the padding.
                        val padStart = ssb.length
                        ssb.append(" ")
                        val blank = android.graphics.drawable.ColorDrawable(0)
                        // A fully transparent drawable whose width equals drawablePadding, so the
                        // spacer takes exactly that width.
                        blank.setBounds(0, 0, s.drawablePadding, 1)
                        ssb.setSpan(ImageSpan(blank), padStart, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            val start = ssb.length
            ssb.append(s.content)
            val end = ssb.length
            // Empty content gets no style spans.
            if (end > start) {
                if (s.bold) ssb.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                s.textColor?.let { ssb.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                // AbsoluteSizeSpan with a single argument is in pixels, which matches the px unit
                // of textSize.
                s.textSize?.let { ssb.setSpan(AbsoluteSizeSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }
        }
        text = ssb
    }
}

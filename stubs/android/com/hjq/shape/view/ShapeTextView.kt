// Stand-in for com.hjq.shape.view.ShapeTextView (hjq Shape library, not served here): the real view draws
// its background shape from custom XML attributes; this one is a plain AppCompatTextView.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class ShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)

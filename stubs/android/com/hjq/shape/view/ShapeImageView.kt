// Stand-in for com.hjq.shape.view.ShapeImageView (hjq Shape library, not served here): the real view draws
// its background shape from custom XML attributes; this one is a plain AppCompatImageView.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class ShapeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)

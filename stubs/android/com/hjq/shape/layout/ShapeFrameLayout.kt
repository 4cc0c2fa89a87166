// Stand-in for com.hjq.shape.layout.ShapeFrameLayout (hjq Shape library, not served here): the real view draws
// its background shape from custom XML attributes; this one is a plain FrameLayout.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ShapeFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)

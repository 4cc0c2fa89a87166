// Stand-in for com.hjq.shape.layout.ShapeLinearLayout (hjq Shape library, not served here): the real view draws
// its background shape from custom XML attributes; this one is a plain LinearLayout.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class ShapeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)

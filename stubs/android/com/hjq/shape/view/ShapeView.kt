// Stand-in for com.hjq.shape.view.ShapeView (hjq Shape library, not served here): the real view draws
// its background shape from custom XML attributes; this one is a plain View.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class ShapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)

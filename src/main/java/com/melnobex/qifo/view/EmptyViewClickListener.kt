/*
 * Shared View click callback that ignores the view and does nothing.
 */
package com.melnobex.qifo.view

import android.view.View

object EmptyViewClickListener : (View) -> Unit {
    override fun invoke(p1: View) {}
}

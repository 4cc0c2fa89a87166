/*
 * Shared String callback that ignores its argument and does nothing.
 */
package com.melnobex.qifo.view

object EmptyStringHandler : (String) -> Unit {
    override fun invoke(p1: String) {}
}

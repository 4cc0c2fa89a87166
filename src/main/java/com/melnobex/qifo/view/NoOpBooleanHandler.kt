/*
 * Shared Boolean callback that ignores its argument and does nothing.
 */
package com.melnobex.qifo.view

object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}

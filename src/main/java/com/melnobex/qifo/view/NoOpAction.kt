/*
 * Shared no-argument callback whose invocation has no effect at all.
 */
package com.melnobex.qifo.view

object NoOpAction : () -> Unit {
    override fun invoke() {}
}

package com.melnobex.qifo.view

import com.blankj.utilcode.util.I00lI0_2

/**
 * Shared function returning I00lI0_2.I0000(10f), recomputed on every call.
 */
object Dp10Provider : () -> Int {
    override fun invoke(): Int = I00lI0_2.I0000(10f)
}

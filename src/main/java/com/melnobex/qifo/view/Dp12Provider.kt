package com.melnobex.qifo.view

import com.blankj.utilcode.util.SizeUtils

/**
 * Shared function returning SizeUtils.dp2px(12f), recomputed on every call.
 */
object Dp12Provider : () -> Int {
    override fun invoke(): Int = SizeUtils.dp2px(12f)
}

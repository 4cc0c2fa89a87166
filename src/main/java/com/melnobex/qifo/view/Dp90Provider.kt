package com.melnobex.qifo.view

import com.blankj.utilcode.util.SizeUtils

/**
 * Shared function returning SizeUtils.dp2px(90f), recomputed on every call.
 */
object Dp90Provider : () -> Int {
    override fun invoke(): Int = SizeUtils.dp2px(90f)
}

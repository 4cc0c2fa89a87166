package com.melnobex.qifo.view

import com.blankj.utilcode.util.SizeUtils

/**
 * Shared function returning SizeUtils.dp2px(50f), recomputed on every call.
 */
object Dp50Provider : () -> Int {
    override fun invoke(): Int = SizeUtils.dp2px(50f)
}

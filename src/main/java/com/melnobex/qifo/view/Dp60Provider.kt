package com.melnobex.qifo.view

import com.blankj.utilcode.util.SizeUtils

/**
 * Shared function returning SizeUtils.dp2px(60f), recomputed on every call.
 */
object Dp60Provider : () -> Int {
    override fun invoke(): Int = SizeUtils.dp2px(60f)
}

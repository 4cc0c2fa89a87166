package com.melnobex.qifo.view

import com.blankj.utilcode.util.SizeUtils

/**
 * Shared function returning SizeUtils.dp2px(10f), recomputed on every call.
 */
object Dp10Provider : () -> Int {
    override fun invoke(): Int = SizeUtils.dp2px(10f)
}

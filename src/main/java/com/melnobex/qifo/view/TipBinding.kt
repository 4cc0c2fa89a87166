/*
 * Bundles many views and two image resource ids into one immutable holder, so a whole panel can be
 * passed as a single argument. ivTip and llBottom are exposed as they are passed in. Every other
 * constructor parameter is re-exposed as a read-only property under a different name.
 */
package com.melnobex.qifo.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.libpag.PAGImageView

/**
 * 聊天页 "回复灵感" 面板的视图：提示按钮、底部面板、三条灵感（内容、复制、详情）、加载动画，
 * 以及提示按钮的两张图（mipmapQuestion 平时、mipmapAnswer 面板打开时）。
 */
class TipBinding(
    val ivTip: ImageView,
    val llBottom: View,
    llTipContent1: View,
    llTipContent2: View,
    llTipContent3: View,
    llPagTipParent: View,
    tvContent1: TextView,
    tvContent2: TextView,
    tvContent3: TextView,
    ivCopy1: View,
    ivCopy2: View,
    ivCopy3: View,
    ivRewrite1: View,
    ivRewrite2: View,
    ivRewrite3: View,
    tvPagTip1: PAGImageView,
    tvPagTip2: PAGImageView,
    tvPagTip3: PAGImageView,
    mipmapQuestion: Int,
    mipmapAnswer: Int,
) {
    /**
     * Each group comes in slots 1, 2 and 3, and slot n of one group is always filled from
     * parameter n of the matching group, so the numbers stay aligned across content, text, copy,
     * detail and animation views.
     */
    val llContent1: View = llTipContent1
    val llContent2: View = llTipContent2
    val llContent3: View = llTipContent3
    val llPagTip: View = llPagTipParent
    val tvTipContent1: TextView = tvContent1
    val tvTipContent2: TextView = tvContent2
    val tvTipContent3: TextView = tvContent3
    val ivTipCopy1: View = ivCopy1
    val ivTipCopy2: View = ivCopy2
    val ivTipCopy3: View = ivCopy3
    /**
     * The detail properties are the ivRewrite parameters; only the name changes.
     */
    val ivTipDetail1: View = ivRewrite1
    val ivTipDetail2: View = ivRewrite2
    val ivTipDetail3: View = ivRewrite3
    val pagTip1: PAGImageView = tvPagTip1
    val pagTip2: PAGImageView = tvPagTip2
    val pagTip3: PAGImageView = tvPagTip3
    /**
     * These are resource ids, not views. tipNormalResId comes from mipmapQuestion and
     * tipActiveResId from mipmapAnswer.
     */
    val tipNormalResId: Int = mipmapQuestion
    val tipActiveResId: Int = mipmapAnswer
}

package com.melnobex.qifo.view

import android.view.View

/**
 * 聊天页 "更多" 面板的视图：加号按钮、面板本身（llMorePanel）及其中的 重置 / 礼物 / 背景 按钮。
 */
class MoreFunctionBinding(
    val ivAdd: View,
    llMorePanel: View,
    val tvMoreRefresh: View,
    val tvMoreGift: View,
    val tvMoreBg: View,
) {
    val llMoreFunctionContent: View = llMorePanel
}

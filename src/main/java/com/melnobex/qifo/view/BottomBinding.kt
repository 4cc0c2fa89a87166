package com.melnobex.qifo.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView

/**
 * 聊天页输入栏的视图。第 3 个参数是输入框右侧分隔线（可无），最后一个是输入栏下方的占位 View。
 */
class BottomBinding(
    val etContent: EditText,
    val ivBracket: ImageView,
    val viewRightSplit: View?,
    val ivSend: View,
    viewInputBottom: View,
) {
    /** 输入栏下方占位（高度随遮罩状态切换） */
    val viewBootom: View = viewInputBottom
}

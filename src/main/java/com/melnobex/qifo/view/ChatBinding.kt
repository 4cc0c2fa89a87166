package com.melnobex.qifo.view

import android.view.View
import android.widget.ImageView
import com.melnobex.qifo.widget.FadeTopRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 聊天页消息区的视图：根布局、消息列表、背景图、下拉刷新及上下渐变遮罩（可无）。
 */
class ChatBinding(
    val root: View,
    val rcv: FadeTopRecyclerView,
    val ivScriptBg: ImageView,
    val refreshLayout: SmartRefreshLayout,
    val ivScriptBgTop: View? = null,
    val ivScriptBgBottom: View? = null,
)

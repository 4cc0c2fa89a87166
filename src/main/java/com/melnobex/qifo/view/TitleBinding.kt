/*
 * Holds the optional title-area views and merges two alternative role-name parameters into one
 * property.
 */
package com.melnobex.qifo.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnobex.qifo.widget.TitleBar

/**
 * 聊天页标题区的视图。没有的视图为 null；角色名可按 tvRoleName 或 tvScriptRoleName 传入。
 */
class TitleBinding(
    val titleBar: TitleBar? = null,
    val clScriptDetail: View? = null,
    tvRoleName: TextView? = null,
    val tvChatNum: TextView? = null,
    val ivImg: ImageView? = null,
    tvScriptRoleName: TextView? = null,
) {
    /**
     * tvRoleName wins when both are given. tvScriptRoleName is used only if tvRoleName is null,
     * and the result is null when both are.
     */
    val tvRoleName: TextView? = tvRoleName ?: tvScriptRoleName
}

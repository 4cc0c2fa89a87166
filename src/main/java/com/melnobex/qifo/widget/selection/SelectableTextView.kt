/*
 * An AppCompat TextView whose tagId holds a message id; SelectionHelper reads it on long press to
 * build the menu.
 */
package com.melnobex.qifo.widget.selection

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 聊天气泡文字：tagId 记录所属消息 id，长按菜单由 SelectionHelper 绑定。
 */
class SelectableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var tagId: String? = null
}

/*
 * Attaches a long-press popup menu to chat text views. Copy is always present; rewrite and
 * regenerate appear only when the view's tagId equals the shared lastMsgId; revoke appears for any
 * non-empty tagId. Copy is handled here, and the other items post the message id on LiveEventBus
 * keys for the chat screen to act on.
 */
package com.melnobex.qifo.widget.selection

import android.widget.PopupMenu
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import eventkeys.LiveEventKeys

/**
 * 聊天文字长按菜单：复制；最后一条消息另有 改写 / 重新生成；有 id 的消息可撤回。
 * 改写、重新生成、撤回通过事件交给聊天页处理。
 */
class SelectionHelper {

    companion object {
        /** 最后一条消息的 id（只有它可以改写、重新生成） */
        var lastMsgId: String? = null
    }

    /**
     * This holds only the latest popup; each long press dismisses the previous one before showing
     * a new one.
     */
    private var popup: PopupMenu? = null

    fun bind(textView: SelectableTextView) {
        textView.setOnLongClickListener {
            dismiss()
            val msgId = textView.tagId
            // A null tagId never counts as last, even when lastMsgId is also null.
            val isLast = msgId != null && msgId == lastMsgId
            val menu = PopupMenu(textView.context, textView)
            menu.menu.add(0, 1, 0, "复制")
            if (isLast) {
                menu.menu.add(0, 2, 1, "改写")
                menu.menu.add(0, 3, 2, "重新生成")
            }
            if (!msgId.isNullOrEmpty()) menu.menu.add(0, 4, 3, "撤回")
            menu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    1 -> {
                        ClipboardUtils.copyText(textView.text)
                        ToastUtils.showShort("已复制")
                    }
                    2 -> LiveEventBus.get(LiveEventKeys.script_msg_rewrite, String::class.java).post(msgId ?: "")
                    3 -> LiveEventBus.get(LiveEventKeys.script_msg_rebuild, String::class.java).post(msgId ?: "")
                    4 -> LiveEventBus.get(LiveEventKeys.script_msg_revoke, String::class.java).post(msgId ?: "")
                }
                true
            }
            popup = menu
            menu.show()
            true
        }
    }

    /** 关闭正在显示的菜单 */
    fun dismiss() {
        popup?.dismiss()
        popup = null
    }
}

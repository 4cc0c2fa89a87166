/*
 * Declares an abstract base whose subclasses must supply a chat settings dialog builder.
 */
package com.melnobex.qifo.view

import com.melnobex.qifo.widget.dialog.TalkSettingDialog

/**
 * 聊天页的设置弹窗宿主。
 */
abstract class TalkDialogHost {
    abstract val dialog: TalkSettingDialog.Builder
}

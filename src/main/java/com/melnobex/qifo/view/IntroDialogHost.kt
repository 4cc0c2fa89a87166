package com.melnobex.qifo.view

import com.melnobex.qifo.widget.dialog.TalkSettingDialog

/**
 * 聊天页使用的设置弹窗宿主：持有 TalkSettingDialog.Builder。
 */
class IntroDialogHost(override val dialog: TalkSettingDialog.Builder) : TalkDialogHost()

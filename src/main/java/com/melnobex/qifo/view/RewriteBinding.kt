/*
 * Holds the rewrite bar's views; the send, input and close views are exposed under
 * rewrite-prefixed names.
 */
package com.melnobex.qifo.view

import android.view.View
import android.widget.EditText

/**
 * 聊天页 "改写" 输入条的视图：条本身、发送、输入框、关闭。
 */
class RewriteBinding(
    val llRewrite: View,
    ivSend: View,
    etMsg: EditText,
    ivClose: View,
) {
    val ivRewriteSend: View = ivSend
    val etRewrite: EditText = etMsg
    val ivRewriteClose: View = ivClose
}

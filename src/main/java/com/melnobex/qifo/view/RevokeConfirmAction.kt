/*
 * Opens a confirmation dialog for revoking message msgId; the dialog's confirm button is wired to
 * RevokeConfirmCallback, which sends the revoke request.
 */
package com.melnobex.qifo.view

import dialog.ConfirmDialogBuilder

class RevokeConfirmAction(
    private val activity: BaseScriptTalkActivity<*, *>,
    private val msgId: String,
) : () -> Unit {
    override fun invoke() {
        // A new dialog is built and shown on every invocation.
        ConfirmDialogBuilder(activity)
            .setTitle("\u786e\u8ba4\u64a4\u56de")
            .setContent("\u64a4\u56de\u540e\uff0c\u5305\u62ec\u8fd9\u6761\u6d88\u606f\u4e4b\u540e\u7684\u6240\u6709\u5185\u5bb9\u90fd\u4f1a\u88ab\u6e05\u9664\uff0c\u8bf7\u786e\u8ba4\u662f\u5426\u7ee7\u7eed\uff1f")
            .setConfirmText("\u786e\u8ba4")
            .setOnConfirmListener(RevokeConfirmCallback(activity, msgId))
            .show()
    }
}

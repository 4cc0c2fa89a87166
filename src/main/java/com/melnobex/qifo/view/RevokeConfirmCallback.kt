/*
 * Handles the revoke dialog's buttons: cancel does nothing, and confirm posts a revoke of msgId
 * under the activity's scriptId.
 */
package com.melnobex.qifo.view

import dialog.OnConfirmListener

class RevokeConfirmCallback(
    private val activity: BaseScriptTalkActivity<*, *>,
    private val msgId: String,
) : OnConfirmListener {
    override fun onClickCancel() {}

    /**
     * A null viewModel makes this a no-op.
     */
    override fun onClickConfirm() {
        activity.viewModel?.postMsgRevoke(activity.scriptId, msgId)
    }
}

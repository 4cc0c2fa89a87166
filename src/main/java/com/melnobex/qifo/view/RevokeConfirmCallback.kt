package com.melnobex.qifo.view

import dialog.OnConfirmListener

import com.melnobex.qifo.viewmodel.BaseScriptTalkViewModel

class RevokeConfirmCallback(
    private val activity: BaseScriptTalkActivity<*, *>,
    private val msgId: String,
) : OnConfirmListener {
    /**
     * Cancel leaves the message untouched.
     */
    override fun onClickCancel() {}

    /**
     * A null viewModel makes this a no-op; a viewModel of another type throws.
     */
    override fun onClickConfirm() {
        (activity.viewModel as BaseScriptTalkViewModel?)?.postMsgRevoke(activity.scriptId, msgId)
    }
}

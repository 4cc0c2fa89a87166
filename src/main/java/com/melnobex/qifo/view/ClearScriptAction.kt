/*
 * Asks the view model for the script user setting of the activity's scriptId; a null viewModel
 * makes it a no-op.
 */
package com.melnobex.qifo.view

class ClearScriptAction(
    private val activity: BaseScriptTalkActivity<*, *>,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel?.getScriptUserSetting(activity.scriptId)
    }
}

package com.melnobex.qifo.utils

import com.orhanobut.hawk.Hawk

/**
 * Per-role chat state kept in Hawk: whether the tip hint has been shown since the chat (re)started.
 */
object ScriptCache {
    private const val KEY_TIP_SHOWN = "script_tip_shown_"

    /** The chat was restarted: its tip hint is shown again with the next reply. */
    fun refresh(scriptId: String) {
        Hawk.delete(KEY_TIP_SHOWN + scriptId)
    }

    /** True once per role: for the first reply after a (re)start; later replies get false. */
    fun isShowTip(scriptId: String?): Boolean {
        if (scriptId.isNullOrEmpty()) return false
        val shown = Hawk.get(KEY_TIP_SHOWN + scriptId, false)
        if (!shown) Hawk.put(KEY_TIP_SHOWN + scriptId, true)
        return !shown
    }
}

package com.melnobex.qifo.utils.manager

import com.orhanobut.hawk.Hawk

/**
 * The chat background in use for each role (a URL or a local path), kept in Hawk. An empty value
 * means "no background of its own": readers then fall back to the role's image.
 */
object ScriptBgManager {
    private const val KEY_PREFIX = "script_bg_"

    /** A null url removes the entry. */
    fun saveBg(scriptId: String?, url: String?) {
        if (scriptId.isNullOrEmpty()) return
        if (url == null) Hawk.delete(KEY_PREFIX + scriptId) else Hawk.put(KEY_PREFIX + scriptId, url)
    }

    /** The stored value as saved (possibly empty), or null when nothing is stored. */
    fun getBg(scriptId: String?): String? {
        if (scriptId.isNullOrEmpty()) return null
        return Hawk.get<String>(KEY_PREFIX + scriptId)
    }

    /** The stored background, or null when none or an empty one is stored. */
    fun getBgPath(scriptId: String?): String? = getBg(scriptId)?.takeIf { it.isNotEmpty() }
}

package com.melnobex.qifo.utils

import com.orhanobut.hawk.Hawk

/** The custom chat background the user picked on this device for a role (a local file path), kept in Hawk. */
object BgCacheUtils {
    private const val KEY_PREFIX = "script_bg_cache_"

    fun getCacheBg(scriptId: String?): String? {
        if (scriptId.isNullOrEmpty()) return null
        return Hawk.get<String>(KEY_PREFIX + scriptId)?.takeIf { it.isNotEmpty() }
    }

    fun saveCacheBg(scriptId: String?, path: String) {
        if (scriptId.isNullOrEmpty()) return
        Hawk.put(KEY_PREFIX + scriptId, path)
    }

    fun removeCacheBg(scriptId: String?) {
        if (scriptId.isNullOrEmpty()) return
        Hawk.delete(KEY_PREFIX + scriptId)
    }
}

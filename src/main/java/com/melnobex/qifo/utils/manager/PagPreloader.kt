package com.melnobex.qifo.utils.manager

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import java.util.Collections

/**
 * Reads PAG assets once in the background before they are needed (the gift animations), so the
 * first play does not wait on storage; a missing asset is logged.
 */
object PagPreloader {
    private val requested: MutableSet<String> = Collections.synchronizedSet(HashSet())

    fun preload(ctx: Context, asset: String) {
        if (!requested.add(asset)) return
        val assets = ctx.assets
        Thread {
            try {
                assets.open(asset).use { it.readBytes() }
            } catch (e: Exception) {
                requested.remove(asset)
                LogUtils.d("PagPreloader: cannot read asset $asset: ${e.message}")
            }
        }.start()
    }
}

package com.melnobex.qifo.utils

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Keeps a picked / cropped image in the app's own files (crop output lives in the cache, which the
 * system may clear), so a draft can point at it later.
 */
object ImageCacheManager {
    private const val DIR = "script_images"

    /** The absolute path of the kept copy, or null when the image cannot be read. */
    suspend fun cache(ctx: Context, uri: Uri): String? = withContext(Dispatchers.IO) {
        runCatching {
            val dir = File(ctx.filesDir, DIR).apply { mkdirs() }
            val target = File(dir, "img_${System.currentTimeMillis()}.jpg")
            val input = ctx.contentResolver.openInputStream(uri) ?: return@runCatching null
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            if (target.length() > 0) target.absolutePath else null
        }.getOrNull()
    }
}

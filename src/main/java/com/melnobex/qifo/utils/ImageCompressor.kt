package com.melnobex.qifo.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File

/** Shrinks a picked image to a JPEG in the cache dir (longer side at most 1920 px, at most 1 MiB when possible). */
object ImageCompressor {
    private const val MAX_SIDE = 1920
    private const val MAX_BYTES = 1024 * 1024
    private const val MIN_QUALITY = 30

    /** The file uri of the compressed copy, or null when the image cannot be decoded or written. */
    suspend fun compressImage(uri: Uri): Uri? = withContext(Dispatchers.IO) {
        runCatching {
            val app = Utils.getApp()
            val resolver = app.contentResolver
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return@runCatching null
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
            val bitmap = resolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
            } ?: return@runCatching null

            // Quality steps down by 10 until the JPEG fits in MAX_BYTES or MIN_QUALITY is reached.
            var quality = 90
            val out = ByteArrayOutputStream()
            while (true) {
                out.reset()
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) return@runCatching null
                if (out.size() <= MAX_BYTES || quality <= MIN_QUALITY) break
                quality -= 10
            }
            val dir = File(app.cacheDir, "compress").apply { mkdirs() }
            val file = File(dir, "img_${System.currentTimeMillis()}.jpg")
            file.writeBytes(out.toByteArray())
            Uri.fromFile(file)
        }.getOrNull()
    }
}

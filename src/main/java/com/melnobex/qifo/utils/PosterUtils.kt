package com.melnobex.qifo.utils

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The share poster: its QR code, and saving the poster view to the gallery. */
object PosterUtils {

    /**
     * A black-on-white QR code of [text], [size] × [scale] pixels square with a quiet zone of
     * [margin] modules; null for empty text or text that cannot be encoded.
     */
    fun createQrCode(text: String, size: Int, margin: Int, scale: Int): Bitmap? {
        if (text.isEmpty()) return null
        val side = size * scale.coerceAtLeast(1)
        if (side <= 0) return null
        return try {
            val hints = mapOf(
                EncodeHintType.CHARACTER_SET to "UTF-8",
                EncodeHintType.MARGIN to margin
            )
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side, hints)
            val pixels = IntArray(side * side)
            for (y in 0 until side) {
                for (x in 0 until side) {
                    pixels[y * side + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Draws the view [viewId] found under [root] (or [root] itself) into a bitmap and adds it to the
     * gallery; [cb] gets (true, the new image's uri) or (false, null) on the main thread.
     */
    fun saveView(act: Activity, root: View, viewId: Int, cb: (Boolean, Any?) -> Unit) {
        val target = root.findViewById<View>(viewId) ?: root
        if (target.width <= 0 || target.height <= 0) {
            cb(false, null)
            return
        }
        val bitmap = Bitmap.createBitmap(target.width, target.height, Bitmap.Config.ARGB_8888)
        target.draw(Canvas(bitmap))
        val scope = (act as? LifecycleOwner)?.lifecycleScope ?: MainScope()
        scope.launch {
            val uri = withContext(Dispatchers.IO) { runCatching { insertImage(act, bitmap) }.getOrNull() }
            cb(uri != null, uri)
        }
    }

    private fun insertImage(act: Activity, bitmap: Bitmap): Uri? {
        val resolver = act.contentResolver
        val name = "poster_${System.currentTimeMillis()}.jpg"
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            val url = MediaStore.Images.Media.insertImage(resolver, bitmap, name, null)
            return url?.let { Uri.parse(it) }
        }
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        val written = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } == true
        if (!written) {
            resolver.delete(uri, null, null)
            return null
        }
        values.clear()
        values.put(MediaStore.Images.Media.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
        return uri
    }
}

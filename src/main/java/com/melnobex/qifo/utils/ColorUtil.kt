package com.melnobex.qifo.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Colours taken from an image, for the gradients and header backgrounds drawn around it. The image
 * is sampled on a small grid: the dominant colour is the average of the most frequent colour
 * bucket, the image colour the average of all opaque pixels.
 */
object ColorUtil {
    private const val SAMPLE = 24
    private const val DEFAULT_COLOR = 0xFF2B2B2B.toInt()

    /** Calls [cb] on the main thread with the dominant colour; nothing is called when the image cannot load. */
    fun getDominantColor(ctx: Activity, url: String, cb: (Int) -> Unit) {
        loadSample(ctx, url) { bitmap -> dominantColor(bitmap)?.let(cb) }
    }

    /** Calls [cb] on the main thread with the average colour; nothing is called when the image cannot load. */
    fun getImageColor(ctx: Activity, url: String, cb: (Int) -> Unit) {
        loadSample(ctx, url) { bitmap -> averageColor(bitmap)?.let(cb) }
    }

    /** The dominant colour of an already loaded drawable, or [fallback] when it has no usable pixels. */
    fun extractColor(drawable: Drawable, fallback: Int, cb: (Int) -> Unit) {
        val color = runCatching { drawableSample(drawable)?.let { dominantColor(it) } }.getOrNull()
        cb(color ?: fallback)
    }

    /** A stable muted colour derived from the URL, used while (or when) the image gives none. */
    fun colorFromUrl(url: String): Int {
        if (url.isEmpty()) return DEFAULT_COLOR
        val hue = ((url.hashCode() % 360) + 360) % 360
        return Color.HSVToColor(floatArrayOf(hue.toFloat(), 0.35f, 0.45f))
    }

    private fun loadSample(ctx: Activity, url: String, onBitmap: (Bitmap) -> Unit) {
        if (url.isEmpty() || ctx.isFinishing || ctx.isDestroyed) return
        Glide.with(ctx)
            .asBitmap()
            .load(AvatarUrlProvider.normalize(url))
            .override(SAMPLE * 4)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (ctx.isFinishing || ctx.isDestroyed) return
                    onBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun drawableSample(drawable: Drawable): Bitmap? {
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // The drawable may be on screen, so its bounds are restored after drawing it small.
        val bitmap = Bitmap.createBitmap(SAMPLE, SAMPLE, Bitmap.Config.ARGB_8888)
        val oldBounds = drawable.copyBounds()
        drawable.setBounds(0, 0, SAMPLE, SAMPLE)
        drawable.draw(Canvas(bitmap))
        drawable.bounds = oldBounds
        return bitmap
    }

    private fun samplePixels(bitmap: Bitmap): IntArray {
        val small = if (bitmap.width == SAMPLE && bitmap.height == SAMPLE) bitmap
        else Bitmap.createScaledBitmap(bitmap, SAMPLE, SAMPLE, true)
        val pixels = IntArray(SAMPLE * SAMPLE)
        small.getPixels(pixels, 0, SAMPLE, 0, 0, SAMPLE, SAMPLE)
        return pixels
    }

    /** Pixels are grouped by their top 4 bits per channel; the fullest group is averaged. */
    private fun dominantColor(bitmap: Bitmap): Int? {
        val counts = HashMap<Int, IntArray>() // bucket -> [count, r, g, b]
        for (pixel in samplePixels(bitmap)) {
            if (Color.alpha(pixel) < 128) continue
            val r = Color.red(pixel)
            val g = Color.green(pixel)
            val b = Color.blue(pixel)
            val bucket = ((r shr 4) shl 8) or ((g shr 4) shl 4) or (b shr 4)
            val sums = counts.getOrPut(bucket) { IntArray(4) }
            sums[0]++
            sums[1] += r
            sums[2] += g
            sums[3] += b
        }
        val best = counts.values.maxByOrNull { it[0] } ?: return null
        return Color.rgb(best[1] / best[0], best[2] / best[0], best[3] / best[0])
    }

    private fun averageColor(bitmap: Bitmap): Int? {
        var count = 0
        var r = 0L
        var g = 0L
        var b = 0L
        for (pixel in samplePixels(bitmap)) {
            if (Color.alpha(pixel) < 128) continue
            count++
            r += Color.red(pixel)
            g += Color.green(pixel)
            b += Color.blue(pixel)
        }
        if (count == 0) return null
        return Color.rgb((r / count).toInt(), (g / count).toInt(), (b / count).toInt())
    }
}

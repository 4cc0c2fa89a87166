// Stand-in for uCrop's crop page com.yalantis.ucrop.UCropActivity (not served here): instead of an
// interactive cropper it crops the source image at once to the largest centred rectangle of the
// requested aspect (square when none is given), writes it as JPEG to the output uri and answers
// RESULT_OK with that uri, or UCrop.RESULT_ERROR with the error.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class UCropActivity : Activity() {

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input: Uri? = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)
        val output: Uri? = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)
        val ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
        val ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
        try {
            if (input == null || output == null) throw IllegalArgumentException("Both input and output Uri must be specified")
            val aspect = if (ratioX > 0f && ratioY > 0f) ratioX / ratioY else 1f
            crop(input, output, aspect)
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        } catch (e: Throwable) {
            setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, e))
        }
        finish()
    }

    private fun crop(input: Uri, output: Uri, aspect: Float) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        val boundsStream = contentResolver.openInputStream(input) ?: throw IOException("Cannot open $input")
        boundsStream.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IOException("Cannot decode $input")
        // Large photos are decoded at a power-of-two reduction so the longer side stays within MAX_SIDE.
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val source = contentResolver.openInputStream(input)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: throw IOException("Cannot decode $input")

        val width = source.width
        val height = source.height
        var cropWidth = width
        var cropHeight = (width / aspect).toInt()
        if (cropHeight > height) {
            cropHeight = height
            cropWidth = (height * aspect).toInt()
        }
        cropWidth = cropWidth.coerceIn(1, width)
        cropHeight = cropHeight.coerceIn(1, height)
        val cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight)
        openOutput(output).use { stream ->
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream)) throw IOException("Cannot write $output")
        }
    }

    private fun openOutput(output: Uri): OutputStream =
        if (output.scheme == null || output.scheme == "file") {
            val file = File(output.path ?: throw IOException("No path in $output"))
            file.parentFile?.mkdirs()
            FileOutputStream(file)
        } else {
            contentResolver.openOutputStream(output) ?: throw IOException("Cannot open $output")
        }

    private companion object {
        const val MAX_SIDE = 2048
        const val JPEG_QUALITY = 90
    }
}

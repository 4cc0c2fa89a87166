package com.melnobex.qifo.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.yalantis.ucrop.UCrop
import java.io.File

/** Crops a picked image on the crop page (uCrop's request code 69); the result arrives in onActivityResult. */
object CropUtils {

    /** The cropped image is written to [destName] in the activity's cache dir. */
    fun startCrop(act: Activity, src: Uri, destName: String) {
        val destination = Uri.fromFile(File(act.cacheDir, destName))
        UCrop.of(src, destination).start(act)
    }

    /**
     * Answers a crop page result: [onSuccess] with the cropped image's uri, [onError] when the page
     * failed; a cancelled crop or another request code calls neither.
     */
    fun handleResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        onSuccess: (Uri) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        if (requestCode != UCrop.REQUEST_CROP) return
        when (resultCode) {
            Activity.RESULT_OK -> {
                val output = data?.let { UCrop.getOutput(it) }
                if (output != null) onSuccess(output) else onError(IllegalStateException("裁剪结果为空"))
            }
            UCrop.RESULT_ERROR -> onError(data?.let { UCrop.getError(it) } ?: IllegalStateException("裁剪失败"))
        }
    }
}

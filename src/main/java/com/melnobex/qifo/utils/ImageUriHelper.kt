package com.melnobex.qifo.utils

import android.content.Context
import android.net.Uri
import java.io.File

/** A Uri for an image reference: local paths become file uris, anything with a scheme is parsed. */
object ImageUriHelper {
    fun toUri(ctx: Context, url: String?): Uri? {
        if (url.isNullOrEmpty()) return null
        return if (url.startsWith("/")) Uri.fromFile(File(url)) else Uri.parse(url)
    }
}

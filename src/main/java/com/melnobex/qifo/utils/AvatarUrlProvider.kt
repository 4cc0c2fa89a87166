package com.melnobex.qifo.utils

import android.content.Context
import com.asjk.common.net.interceptor.HttpConfig
import java.io.File

/**
 * Turns an image reference from the server or from local storage into something Glide and the
 * upload can use: full URLs, content/file uris and existing local paths stay as they are; a path
 * relative to the server ("/img/a.png", "img/a.png") is resolved against the current base URL.
 */
object AvatarUrlProvider {

    fun resolve(ctx: Context, url: String?): String? = normalize(url)

    /** The head image to show in the chat list. */
    fun getAvatarUrl(ctx: Context, headUrl: String?): String? = normalize(headUrl)

    internal fun normalize(url: String?): String? {
        val value = url?.trim()
        if (value.isNullOrEmpty()) return null
        val scheme = value.substringBefore("://", "")
        if (scheme.isNotEmpty() || value.startsWith("content:") || value.startsWith("file:")) return value
        if (File(value).exists()) return value
        return HttpConfig.baseUrl.trimEnd('/') + "/" + value.trimStart('/')
    }
}

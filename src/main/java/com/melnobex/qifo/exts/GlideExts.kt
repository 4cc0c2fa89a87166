package com.melnobex.qifo.exts

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.melnobex.qifo.utils.AvatarUrlProvider
import java.io.File

/**
 * Starts a Glide request for any image source the app holds: a URL or path string (server-relative
 * paths resolved by AvatarUrlProvider), a Uri or a File. The other load extensions go through here.
 */
fun RequestManager.glideLoad(activity: Context, source: Any?): RequestBuilder<Drawable> {
    val model: Any? = if (source is String) AvatarUrlProvider.resolve(activity, source) else source
    return load(model)
}

fun RequestManager.loadImage(context: Context, source: Any?): RequestBuilder<Drawable> =
    glideLoad(context, source)

fun RequestManager.loadImageUrl(context: Context, url: String?): RequestBuilder<Drawable> =
    glideLoad(context, url)

fun RequestManager.loadUrl(context: Context, url: String?): RequestBuilder<Drawable> =
    glideLoad(context, url)

fun RequestManager.loadUrl(url: String?): RequestBuilder<Drawable> =
    load(AvatarUrlProvider.normalize(url))

fun RequestManager.loadFile(file: File): RequestBuilder<Drawable> = load(file)

package com.melnobex.qifo.view

import com.melnobex.qifo.exts.loadImageUrl
import com.melnobex.qifo.utils.ColorUtil

import com.bumptech.glide.Glide
import image.loadBackground

import kotlinx.coroutines.delay

// Loads the title thumbnail and the chat background; when the top or bottom
// background views exist, their gradient is tinted from the loaded drawable.
suspend fun BaseScriptTalkActivity<*, *>.updateImgBackground(userBg: String?) {
    // Suspends 20 ms first, so this must run in a coroutine, and the views are read after the
    // pause.
    delay(20)
    // A null or empty userBg falls back to the script image, which may itself be null.
    val backgroundUrl = if (userBg.isNullOrEmpty()) scriptBean?.img_url else userBg
    val titleLeftImg = getTitleBinding().ivImg
    // The title image may be absent from the layout, so it is loaded only when present.
    if (titleLeftImg != null) {
        Glide.with(titleLeftImg).loadImageUrl(this, scriptBean?.smallUrl).into(titleLeftImg)
    }

    // With neither gradient view present, the background loads without color extraction.
    if (getChatBinding().ivScriptBgTop == null && getChatBinding().ivScriptBgBottom == null) {
        getChatBinding().ivScriptBg.loadBackground(this, backgroundUrl ?: "")
    } else {
        // The color taken from the loaded drawable uses a fallback derived from the same URL, and
        // its result goes to dispatchGradientColor.
        getChatBinding().ivScriptBg.loadBackground(this, backgroundUrl ?: "") { drawable ->
            ColorUtil.extractColor(
                drawable,
                ColorUtil.colorFromUrl(backgroundUrl ?: ""),
            ) { dominantColor ->
                dispatchGradientColor(dominantColor)
            }
        }
    }
}

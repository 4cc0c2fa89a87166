// Stand-in for com.huantansheng.easyphotos.EasyPhotos (the album library is not served here): the
// real one shows its own album; this one opens the system image picker and hands the chosen
// image back as a Photo with its uri.
package com.huantansheng.easyphotos

import androidx.fragment.app.FragmentActivity
import com.huantansheng.easyphotos.Builder.AlbumBuilder
import com.huantansheng.easyphotos.engine.ImageEngine

object EasyPhotos {
    /** isShowCamera, useWidth and the engine only shape the real album page, which the system picker replaces. */
    @JvmStatic
    fun createAlbum(
        activity: FragmentActivity,
        isShowCamera: Boolean,
        useWidth: Boolean,
        imageEngine: ImageEngine
    ): AlbumBuilder = AlbumBuilder(activity, isShowCamera, useWidth, imageEngine)
}

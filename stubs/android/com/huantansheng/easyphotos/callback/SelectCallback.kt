// Stand-in for EasyPhotos' com.huantansheng.easyphotos.callback.SelectCallback (the album library is
// not served here): the result callback of EasyPhotos.createAlbum(...).start(callback).
package com.huantansheng.easyphotos.callback

import com.huantansheng.easyphotos.models.album.entity.Photo

abstract class SelectCallback {
    /** The chosen photos, in the order picked; isOriginal is always false here. */
    abstract fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean)

    abstract fun onCancel()
}

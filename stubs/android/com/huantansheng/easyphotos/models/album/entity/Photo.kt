// Stand-in for EasyPhotos' com.huantansheng.easyphotos.models.album.entity.Photo (the album library
// is not served here): one picked image, identified by its content uri.
package com.huantansheng.easyphotos.models.album.entity

import android.net.Uri

class Photo(var uri: Uri?)

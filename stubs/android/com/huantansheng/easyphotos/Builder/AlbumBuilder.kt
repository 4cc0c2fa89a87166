// Stand-in for EasyPhotos' com.huantansheng.easyphotos.Builder.AlbumBuilder (the album library is
// not served here): collects the album options; start() opens the system image picker through a
// headless fragment of the activity and reports the chosen images to the callback.
package com.huantansheng.easyphotos.Builder

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.engine.ImageEngine
import com.huantansheng.easyphotos.models.album.entity.Photo

class AlbumBuilder internal constructor(
    private val activity: FragmentActivity,
    // Camera, width mode, engine and file-provider authority serve the real album page and its
    // camera; the system picker needs none of them.
    private val isShowCamera: Boolean,
    private val useWidth: Boolean,
    private val imageEngine: ImageEngine
) {
    private var count = 1
    private var fileProviderAuthority: String? = null

    fun setCount(selectorMaxCount: Int): AlbumBuilder {
        count = selectorMaxCount.coerceAtLeast(1)
        return this
    }

    fun setFileProviderAuthority(fileProviderAuthority: String): AlbumBuilder {
        this.fileProviderAuthority = fileProviderAuthority
        return this
    }

    fun start(callback: SelectCallback) {
        val fragment = AlbumPickFragment().also {
            it.callback = callback
            it.maxCount = count
        }
        activity.supportFragmentManager.beginTransaction()
            .add(fragment, AlbumPickFragment.TAG)
            .commitNowAllowingStateLoss()
    }
}

/** Headless fragment that launches the system picker and removes itself once it has answered. */
class AlbumPickFragment : Fragment() {
    internal var callback: SelectCallback? = null
    internal var maxCount = 1

    private val pickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val photos = ArrayList<Photo>()
        if (result.resultCode == Activity.RESULT_OK) {
            pickedUris(result.data).take(maxCount).forEach { photos.add(Photo(it)) }
        }
        val cb = callback
        callback = null
        if (photos.isEmpty()) cb?.onCancel() else cb?.onResult(photos, false)
        removeSelf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after process death the callback is gone, so there is nobody to answer.
        if (callback == null) {
            removeSelf()
            return
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        if (maxCount > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        try {
            pickLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            callback?.onCancel()
            callback = null
            removeSelf()
        }
    }

    private fun pickedUris(data: Intent?): List<Uri> {
        if (data == null) return emptyList()
        val clip = data.clipData
        if (clip != null && clip.itemCount > 0) {
            return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
        }
        return listOfNotNull(data.data)
    }

    private fun removeSelf() {
        if (isAdded) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        const val TAG = "easyphotos_album_pick"
    }
}

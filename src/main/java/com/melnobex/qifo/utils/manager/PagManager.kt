package com.melnobex.qifo.utils.manager

import org.libpag.PAGImageView

/** Plays PAG animations from the app's assets in a [PAGImageView]. */
object PagManager {
    private const val ASSET_PREFIX = "assets://"

    /**
     * Loads assets/[asset] into [view] and plays it [replace] times (0 = endlessly), reporting to
     * [listener] when given. A play already running in the view is stopped first.
     */
    fun loadPag(
        view: PAGImageView,
        asset: String,
        replace: Int = 0,
        listener: PAGImageView.PAGImageViewListener? = null
    ) {
        view.pause()
        view.setPath(assetPath(asset))
        view.setRepeatCount(replace)
        listener?.let { view.addListener(it) }
        view.play()
    }

    /** The member-centre entry animation: loops while shown. */
    fun setEntryPag(view: PAGImageView, asset: String) {
        loadPag(view, asset, 0)
    }

    internal fun assetPath(asset: String): String = ASSET_PREFIX + asset
}

/** Loops assets/[asset] in this view (the chat's loading and tip animations). */
fun PAGImageView.loadPagAsset(asset: String) {
    PagManager.loadPag(this, asset, 0)
}

/** Loops assets/[asset]; a view already playing that asset (a re-bound list row) keeps playing. */
fun PAGImageView.play(asset: String) {
    if (path == PagManager.assetPath(asset) && isPlaying) return
    PagManager.loadPag(this, asset, 0)
}

package image

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads [url] into this ImageView with Glide; [onReady] gets the loaded drawable once it is shown.
 * Nothing is loaded for a finishing or destroyed activity.
 */
fun ImageView.loadBackground(activity: Activity, url: String, onReady: ((Drawable) -> Unit)? = null) {
    if (activity.isFinishing || activity.isDestroyed) return
    Glide.with(activity).load(url).into(object : DrawableImageViewTarget(this) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            super.onResourceReady(resource, transition)
            onReady?.invoke(resource)
        }
    })
}

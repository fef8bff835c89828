/*
 * Shows the drawable in the ImageView as DrawableImageViewTarget does, then on success, failure or
 * clear passes the url's string form to ProgressManager.notifyComplete, which sends the registered
 * listener a final complete callback and drops it.
 */
package com.qualador.imageloader.glide.progress

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * ImageView target that closes the progress listener of [url] once the image is shown or the
 * load fails.
 */
class GlideImageViewTarget(view: ImageView, private val url: Any?) : DrawableImageViewTarget(view) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        complete()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        complete()
    }

    /**
     * Clearing also counts as completion, so a request cancelled by reuse of the view still
     * releases its listener.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
        complete()
    }

    private fun complete() {
        // A null url has no listener key, so nothing is notified.
        val key = url?.toString() ?: return
        ProgressManager.notifyComplete(key)
    }
}

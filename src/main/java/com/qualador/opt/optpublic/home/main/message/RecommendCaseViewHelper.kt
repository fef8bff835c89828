package com.qualador.opt.optpublic.home.main.message

import android.view.View
import android.widget.ImageView
import com.qualador.imageloader.loadImage

/**
 * Shows the recommend title image (hidden when the url is blank), then reports the width left
 * for the channel list beside it.
 */
class RecommendCaseViewHelper {

    fun handle(imageView: ImageView, url: String, onParentWidth: (Int) -> Unit) {
        if (url.isNotBlank()) {
            imageView.loadImage(url)
        }
        val parent = imageView.parent as? View ?: return
        parent.post {
            val imageWidth = if (imageView.visibility == View.VISIBLE) imageView.width else 0
            onParentWidth(parent.width - imageWidth)
        }
    }
}

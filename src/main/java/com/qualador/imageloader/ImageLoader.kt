package com.qualador.imageloader

import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.qualador.imageloader.core.ImageOptions
import com.qualador.imageloader.glide.GlideImageLoader

/**
 * Loads [res] (url, file, Uri, drawable id …) into this view; [options] tunes the request, e.g.
 * `load(url) { centerCrop = true; ossUrlResize = true }`.
 */
fun ImageView.load(res: Any?, options: ImageOptions.() -> Unit = {}): ImageOptions {
    val imageOptions = ImageOptions(res).apply {
        context = this@load
        imageView = this@load
    }
    imageOptions.options()
    GlideImageLoader.loadImage(imageOptions)
    return imageOptions
}

/**
 * Plain load with an optional placeholder and error image (0 = none); the error image defaults
 * to the placeholder. [options] can tune the request further.
 */
fun ImageView.loadImage(
    url: Any?,
    @DrawableRes placeHolder: Int = 0,
    @DrawableRes errorHolder: Int = placeHolder,
    options: ImageOptions.() -> Unit = {}
) {
    load(url) {
        placeHolderResId = placeHolder
        errorResId = errorHolder
        options()
    }
}

/** Same as the other loadImage, for callers naming the images `placeholder` / `failure`. */
fun ImageView.loadImage(
    url: String?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes failure: Int = placeholder
) {
    loadImage(url as Any?, placeHolder = placeholder, errorHolder = failure)
}

/**
 * Loads with [cornerRadius] pixel corners on the sides chosen by [cornerType] (all when null).
 * [error] defaults to [placeholder]; [fallbackRes] is shown for a null source.
 */
fun ImageView.loadRoundCornerImage(
    picRes: Any?,
    cornerRadius: Number,
    cornerType: ImageOptions.CornerType? = ImageOptions.CornerType.ALL,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = placeholder,
    @DrawableRes fallbackRes: Int = 0
) {
    load(picRes) {
        isRoundedCorners = true
        roundRadius = cornerRadius.toInt()
        this.cornerType = cornerType ?: ImageOptions.CornerType.ALL
        placeHolderResId = placeholder
        errorResId = error
        fallbackResId = fallbackRes
    }
}

/** Loads as a circle, optionally with a [borderWidth] pixel ring of [borderColor]. */
fun ImageView.loadCircleImage(
    url: Any?,
    @DrawableRes placeholder: Int = 0,
    borderWidth: Int = 0,
    borderColor: Int = android.graphics.Color.WHITE
) {
    load(url) {
        isCircle = true
        this.borderWidth = borderWidth
        this.borderColor = borderColor
        placeHolderResId = placeholder
        errorResId = placeholder
    }
}

/** Sets the view's layout size in pixels and returns it, for chaining with a load call. */
fun <T : ImageView> T.resize(w: Int, h: Int): T {
    val params = layoutParams ?: ViewGroup.LayoutParams(w, h)
    params.width = w
    params.height = h
    layoutParams = params
    return this
}

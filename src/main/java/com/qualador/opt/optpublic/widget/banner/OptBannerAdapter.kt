/*
 * Loads banner image URLs into full-size ImageViews through the image loader's load extension,
 * passing placeholder, error, corner rounding and disk cache options for each page. onCreateHolder
 * applies the configured scale type to the view, and onBindView maps the same scale type onto the
 * loader's fitCenter or centerCrop flags. The adapter starts with an empty list, so data has to be
 * supplied through the base adapter later.
 */
package com.qualador.opt.optpublic.widget.banner

import android.view.ViewGroup
import android.widget.ImageView
import com.qualador.imageloader.core.ImageOptions
import com.qualador.imageloader.load
import com.qualador.opt.optpublic.R
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class OptBannerAdapter(
    private val errorImg: Int = R.drawable.img_recycler_home_banner_default,
    private val placeholderImg: Int = R.drawable.ic_home_banner,
    private val scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
    private val roundRadiusSize: Int = 0
) : BannerImageAdapter<String>(emptyList()) {

    override fun onBindView(
        holder: BannerImageHolder,
        data: String,
        position: Int,
        size: Int
    ) {
        val target = holder.imageView
        target.load(data) {
            // Rounding is on only for a positive radius, so with the default 0 the corners stay
            // square.
            roundedCorners = roundRadiusSize > 0
            roundRadius = roundRadiusSize
            placeHolderResId = placeholderImg
            errorResId = errorImg
            diskCacheStrategy = ImageOptions.DiskCache.RESOURCE
            // Only FIT_CENTER and CENTER_CROP set a loader flag; any other scale type leaves both
            // false and relies on the view scaleType set in onCreateHolder.
            fitCenter = scaleType == ImageView.ScaleType.FIT_CENTER
            centerCrop = scaleType == ImageView.ScaleType.CENTER_CROP
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {
        val imageView = ImageView(parent?.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // FIT_CENTER is ImageView's default, so the view is changed only for other scale types.
        if (scaleType!=ImageView.ScaleType.FIT_CENTER) {
            imageView.scaleType = scaleType
        }
        return BannerImageHolder(imageView)
    }
}

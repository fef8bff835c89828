/*
 * Supplies PictureApplyAdapter with a loader that draws each item through GlideFix.loadImgOrVideo,
 * passing the item's picture value on unchanged.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import android.app.Activity
import android.content.Context

import com.qualador.opt.opt_evidence.view.PictureApplyAdapter
import com.qualador.opt.optpublic.utils.GlideFix
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 图片加载实现
 */
class SaleReturnNextStepFragmentCapturePictureLoader internal constructor() :
    PictureApplyAdapter.PictureLoader {
    override fun loadPicture(context: Context, imageView: RoundedImageView, picture: Any?) {
        // The cast requires the adapter to be given an Activity context; any other Context type
        // throws ClassCastException here.
        GlideFix.loadImgOrVideo(context as Activity, picture, imageView)
    }

}

/*
 * Feeds each evidence-list thumbnail through GlideFix, which accepts either an image or a video
 * source for the same view.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import android.app.Activity
import android.content.Context

import com.qualador.opt.opt_evidence.view.PictureApplyAdapter
import com.qualador.opt.optpublic.utils.GlideFix
import com.makeramen.roundedimageview.RoundedImageView

class CapturePictureLoader : PictureApplyAdapter.PictureLoader {
    override fun loadPicture(context: Context, imageView: RoundedImageView, picture: Any?) {
        // Throws ClassCastException if the adapter passes a context that is not an Activity.
        GlideFix.loadImgOrVideo(context as Activity,picture,imageView)
    }
}

/*
 * Loads each return reason image by passing the picture object to GlideFix.loadImgOrVideo. The
 * context is cast to Activity and must be one.
 */
package com.qualador.opt.buyer.aftersalev2.adapter

import android.app.Activity
import android.content.Context
import com.qualador.opt.opt_evidence.view.PictureApplyAdapter
import com.qualador.opt.optpublic.utils.GlideFix
import com.makeramen.roundedimageview.RoundedImageView

class ReturnReasonImagePictureLoader : PictureApplyAdapter.PictureLoader {
    override fun loadPicture(context: Context, imageView: RoundedImageView, picture: Any?) {
        GlideFix.loadImgOrVideo(context as Activity, picture, imageView)
    }

}

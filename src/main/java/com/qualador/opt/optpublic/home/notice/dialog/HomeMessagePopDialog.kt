/*
 * Shows a picture popup that is not displayed by itself: once the image at popupPictureUrl has
 * preloaded, the image is set and the dialog is passed to showBack so the caller decides when to
 * show it. The close icon dismisses and reports false to onDismissCall. Tapping the picture opens
 * jumpLink, dismisses and reports true. Back-press cancelling is turned off, so these two taps are
 * the only exits defined here.
 */
package com.qualador.opt.optpublic.home.notice.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import com.qualador.framelibrary.extension.visible
import com.qualador.imageloader.glide.GlideImageLoader
import com.qualador.imageloader.load
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.notice.model.MessagePopInfo
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch

/**
 * @Description：首页消息推送弹窗
 */
class HomeMessagePopDialog(context: Context, homePopInfo: MessagePopInfo, private val showBack: (Dialog) -> Unit, private val onDismissCall: ((ret: Boolean) -> Unit)? = null) :
    Dialog(context, R.style.dialogTransparent) {

    private lateinit var popImg: ImageView
    private lateinit var icDelete: ImageView

    init {
        init(homePopInfo)
    }

    private fun init(message: MessagePopInfo) {
        setContentView(R.layout.view_home_page_pop_dialog)
        icDelete = findViewById(R.id.ic_delete)
        popImg = findViewById(R.id.pop_img)

        icDelete.visible()

        icDelete.setOnClickListener {
            dismiss()
            onDismissCall?.invoke(false)
        }

        // Until this callback runs, the image view is empty and showBack has not been called.
        GlideImageLoader.preloadImage(context, message.popupPictureUrl) {
            popImg.load(message.popupPictureUrl)
            showBack(this@HomeMessagePopDialog)
        }

        popImg.setOnClickListener {
            val uri = message.jumpLink.asUri()
            // A null or scheme-less link leaves the tap doing nothing, and the dialog stays open.
            if (uri?.scheme != null) {
                uri.launch()
                dismiss()
                onDismissCall?.invoke(true)
            }
        }

        setCancelable(false)
    }



}

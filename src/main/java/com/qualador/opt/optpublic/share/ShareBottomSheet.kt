/*
 * Shows a bottom sheet of share targets for a ShareWebPageModel that newInstance passes in through
 * the arguments. After the view is inflated, onActivityCreated reads the model, shows only the
 * targets listed in its channels string and wires their clicks to shareToWx. shareToWx runs on the
 * fragment's MainScope. It loads a thumbnail off the main thread, stores it on the model, hands
 * the model to WXShare and dismisses the sheet.
 */
package com.qualador.opt.optpublic.share

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.utils.GlideLoader
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.deeplink.OptAppAppProtocolWebViewImpl
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.layout_share_bottom_sheet.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ShareBottomSheet : BottomSheetDialogFragment(), CoroutineScope by MainScope() {

    /**
     * Set in onActivityCreated. The click handlers and shareToWx(shareType) read it, so they must
     * not run before that.
     */
    private lateinit var shareWebPageModel: ShareWebPageModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        shareWebPageModel = requireArguments().getParcelable<Parcelable>("ARG_KEY_SHARE_LINK_MODEL") as ShareWebPageModel

        // channels is a comma-separated list of ints, for example "1,2". Each entry must parse
        // with toInt, or an exception is thrown here. Values that match neither channel type are
        // ignored, and targets that are not listed keep the visibility set by the layout.
        shareWebPageModel.channels.trim().toString().split(",").forEach{
            val channel = it.toInt()
            if (channel == OptAppAppProtocolWebViewImpl.ShareChannelType.WECHATFRIENDS.value) {
                tv_share_to_wx.visibility = View.VISIBLE
                iv_wechat.visibility = View.VISIBLE
            } else if (channel == OptAppAppProtocolWebViewImpl.ShareChannelType.WECHATFRIENDSCIRCLE.value) {
                tv_share_to_wx_friends.visibility = View.VISIBLE
                iv_circle.visibility = View.VISIBLE
            }
        }

        iv_wechat.setOnClickListener {
            shareToWx(WXShareType.WX_FRIEND)
        }

        iv_circle.setOnClickListener {
            shareToWx(WXShareType.WX_FRIENDS_ZONE)
        }

        tv_cancel.setOnClickListener {
            dismiss()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs once the dialog is shown, when the design_bottom_sheet container exists. It makes
        // that container transparent so that only the inflated layout's background is drawn.
        val behaviorCallBack = DialogInterface.OnShowListener {
            val bottomSheetDialog = dialog as? BottomSheetDialog
            val bottomSheetView = bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheetView?.setBackgroundColor(Color.TRANSPARENT)
        }
        dialog.setOnShowListener(behaviorCallBack)
        return dialog
    }

    fun shareToWx(shareType: WXShareType) {
        shareToWx(requireActivity(), shareType, shareWebPageModel)
    }

    /**
     * Takes the activity and the model as parameters, so it can share a model other than the
     * stored one. The loaded thumbnail is written into whichever model is passed.
     */
    fun shareToWx(activity: Activity, shareType: WXShareType, shareWebPageModel: ShareWebPageModel) {
        launch {
            val bitmap = withContext(Dispatchers.IO) {
                val webThumb = shareWebPageModel.webThumb
                // A null or empty webThumb falls back to the app icon resource. Either image is
                // loaded at 100x100.
                if (!webThumb.isNullOrEmpty()) {
                    return@withContext GlideLoader.urlToBitmap(FrameCore.getContext(), webThumb, 100, 100)
                } else {
                    return@withContext GlideLoader.resIdToBitmap(FrameCore.getContext(), R.drawable.pjt_ic_app_icon,100, 100)
                }
            }
            Timber.d("shareToWx bitmap:${bitmap}")
            shareWebPageModel.webThumbBitMap = bitmap
            val wxShare = WXShare(activity)
            wxShare.shareWebPageToWX(shareWebPageModel, shareType)
            dismiss()
        }
    }

    override fun onDestroy() {
        // Cancels the scope before the fragment is torn down. A coroutine still suspended on the
        // bitmap load then does not resume and call dismiss afterwards.
        cancel()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_share_bottom_sheet, container, false)
    }

    companion object {
        fun newInstance(shareWebPageModel: ShareWebPageModel):ShareBottomSheet{
            val bottomSheet = ShareBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable("ARG_KEY_SHARE_LINK_MODEL", shareWebPageModel)
            bottomSheet.arguments = bundle
            return bottomSheet
        }
    }
}

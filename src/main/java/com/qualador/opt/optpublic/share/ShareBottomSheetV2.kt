/*
 * Shows the same share layout as ShareBottomSheet for a ShareModel. newBundle flattens the model's
 * media object into a Bundle, and onActivityCreated rebuilds it. The two share icons call the open
 * shareToWx, which here only returns true, so subclasses supply the actual sharing. The sheet
 * dismisses only when shareToWx returns true.
 */
package com.qualador.opt.optpublic.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.optpublic.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import kotlinx.android.synthetic.main.layout_share_bottom_sheet.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

open class ShareBottomSheetV2 : BottomSheetDialogFragment(), CoroutineScope by MainScope() {

    private lateinit var shareModel: ShareModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bundle = arguments ?: return
        // Any failure here, such as a missing or unknown CLAZZ name or a class that is not an
        // IMediaObject, is logged. shareModel then stays unset and neither icon gets a listener.
        try {
            // Rebuild the media object from the class name stored by newBundle
            val clazz =
                Class.forName(bundle.getString("CLAZZ") ?: "").newInstance() as WXMediaMessage.IMediaObject
            clazz.unserialize(bundle)
            val title = bundle.getString("TITLE")
            val desc = bundle.getString("DESC")
            val chanel = bundle.getString("CHANEL") ?: ""
            shareModel = ShareModel(clazz, title, desc, chanel)

            iv_wechat.setOnClickListener {
                if (shareToWx(shareModel, WXShareType.WX_FRIEND)) {
                    dismiss()
                }
            }

            iv_circle.setOnClickListener {
                if (shareToWx(shareModel, WXShareType.WX_FRIENDS_ZONE)) {
                    dismiss()
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_share_bottom_sheet, container, false)
    }

    companion object {
        fun newBundle(shareModel: ShareModel): Bundle {
            val bundle = Bundle()
            // The media object writes its own fields into this same bundle, so its keys share one
            // namespace with TITLE, DESC, CLAZZ and CHANEL. With a null shareObj, CLAZZ is stored
            // as null and the rebuild fails.
            shareModel.shareObj?.serialize(bundle)
            bundle.putString("TITLE", shareModel.title)
            bundle.putString("DESC", shareModel.desc)
            bundle.putString("CLAZZ", shareModel.shareObj?.javaClass?.canonicalName)
            bundle.putString("CHANEL", shareModel.chanel)
            return bundle
        }
    }

    open fun shareToWx(shareModel: ShareModel, shareType: WXShareType): Boolean {
        return true
    }
}

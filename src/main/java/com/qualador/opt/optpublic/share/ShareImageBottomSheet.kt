/*
 * Overrides the parent sheet's sharing so the model's media object is always sent to WeChat as a
 * web-page message.
 */
package com.qualador.opt.optpublic.share

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage

class ShareImageBottomSheet : ShareBottomSheetV2() {
    override fun shareToWx(shareModel: ShareModel, shareType: WXShareType): Boolean {
        val msgWxh5 = WXMediaMessage(shareModel.shareObj)
        WXShare(requireContext()).shareToWX(msgWxh5, shareType, "webPage")
        return true
    }
}

/*
 * Validates and submits the re-apply form. When the capture option is checked, listed videos are
 * read from the video list as OSS paths. If the fragment requires video and none exists,
 * submission stops unless monitoring data is attached. Otherwise ApplyAfterSaleHandler sends the
 * request, with SubmitAfterSaleAction passed as its follow-up callback.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleHandler
import com.qualador.opt.opt_evidence.view.PictureApplyView
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.tools.uploader.UploadUtils
import com.qualador.opt.optpublic.widget.PjtRadioButton

internal class ReApplySubmitAction(private val owner: ReApplyAfterSaleNextFragment) : () -> Unit {

    override fun invoke() {
        val extensions = owner
        val captureView = extensions.requireView().findViewById<PjtRadioButton>(R.id.capture_upload_rb)
        // An unchecked or absent capture button yields no videos, so the check below then depends
        // on hasUploadVideo or on monitoring data.
        val vods = if (null != captureView && captureView.isChecked) {
            extensions.requireView().findViewById<PictureApplyView>(R.id.after_sale_info_video_list).fetchAllVods().map {
                UploadUtils.OssFilePath(it.fileCode)
            }
        } else {
            emptyList()
        }
        if (owner.isVideoNecessary() && vods.isEmpty() && !owner.hasUploadVideo) {
            val monitorDataRequestModel = owner.shareViewModel.reApplyReq.monitorDataRequestModel
            // Both a null list and an empty list of monitoring data count as missing.
            if (monitorDataRequestModel == null || monitorDataRequestModel.isEmpty()) {
                ToastUtils.showToast("请至少选则一条视频")
                return
            }
        }
        ApplyAfterSaleHandler.reApplyAfterSale(owner.returnSerialNo, owner.requireActivity() as BaseActivity, owner.viewModel, "提交申请", SubmitAfterSaleAction(owner))
    }
}

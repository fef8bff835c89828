/*
 * Validates the after-sale form and then calls submitAfterSaleInfo. The checks run in order, and
 * the first one that fails shows a toast and returns without submitting. The video requirement is
 * checked first, then the compensation amount when recyclerExpectType is 2. Along the way the code
 * writes recyclerExpectPrice on the fragment's shared applyAfterSaleReq.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import android.widget.EditText

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.opt_evidence.view.PictureApplyView
import com.qualador.opt.optpublic.tools.uploader.UploadUtils
import com.qualador.opt.optpublic.widget.PjtRadioButton

//提交售后申请前的校验
internal class SaleReturnNextStepFragmentCheckAndSubmit(private val fragment: SaleReturnNextStepFragment) :
    Function0<Unit> {

    //售后申请
    override fun invoke() {

        //上传视频检查
        val radioBtn: PjtRadioButton? = fragment.requireView().findViewById<PjtRadioButton>(R.id.capture_upload_rb)
        // Videos from the list count only while capture_upload_rb is checked; otherwise the list
        // is treated as empty even if videos are shown.
        val confirmList =
            if (radioBtn != null && radioBtn.isChecked) {
                fragment.requireView().findViewById<PictureApplyView>(R.id.after_sale_info_video_list).fetchAllVods().map { UploadUtils.OssFilePath(it.fileCode) }
            } else {
                ArrayList<UploadUtils.OssFilePath>()
            }
        if (fragment.isVideoNeccessary()) {
            // A required video is satisfied by any one of three things: a listed video, the
            // hasUploadVideo flag, or a non-empty monitorDataRequestModel.
            if (confirmList.isEmpty() && !fragment.hasUploadVideo) {
                //无视频上传且无监测数据
                if (fragment.applyAfterSaleReq.monitorDataRequestModel.isNullOrEmpty()) {
                    ToastUtils.showToast("请至少选择一条视频")
                    return
                }
            }
        }
        //补差价逻辑
        if (fragment.applyAfterSaleReq.recyclerExpectType != null && fragment.applyAfterSaleReq.recyclerExpectType == 2) {
            // When the editor is null, the empty and limit checks are skipped, but the field is
            // still parsed below.
            fragment.applyAfterSaleCompensationEditor?.let {
                if (it.isEmpty) {
                    ToastUtils.showToast("请填写补差金额")
                    return
                }
                if (it.isExceedLimit) {
                    ToastUtils.showToast("补差金额过高，请重新填写")
                    return
                }
            }
            try {
                // Blank or non-integer text such as "12.5" makes toInt throw, and the catch
                // reports it as a missing amount; null text leaves the price null.
                fragment.applyAfterSaleReq.recyclerExpectPrice = fragment.requireView().findViewById<EditText>(R.id.sale_return_price_deference_num_edt).text?.toString()?.toInt()
            } catch (e: Exception) {
                ToastUtils.showToast("请填写补差金额")
                return
            }
        } else {
            // Clearing the price stops a value left from an earlier type-2 attempt from being
            // carried into this submission.
            fragment.applyAfterSaleReq.recyclerExpectPrice = null
        }
        //检测成功
        fragment.submitAfterSaleInfo()

    }
}

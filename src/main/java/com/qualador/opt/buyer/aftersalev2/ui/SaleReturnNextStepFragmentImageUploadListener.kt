/*
 * Passes upload results on to the image list. Only the per-item callbacks act, and the progress,
 * overall success and overall failure callbacks do nothing. Each item callback switches to the UI
 * thread before touching the view and refreshing the button state.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import com.qualador.opt.buyer.R
import com.qualador.opt.opt_evidence.view.PictureApplyModel
import com.qualador.opt.opt_evidence.view.PictureApplyView
import com.qualador.opt.optpublic.tools.uploader.UploadUtils

    //图片上传回调
class SaleReturnNextStepFragmentImageUploadListener internal constructor(private val fragment: SaleReturnNextStepFragment) :
    UploadUtils.OnUploadListener {
    override fun onUploadProgress(currentProgress: Int, totalNum: Int) {}
    override fun onUploadSucceed() {}
    override fun onUploadFailed(e: Throwable) {}
    override fun onItemSuccess(fileName: String, fileCode: String) {
        fragment.runOnUiThread {
            // Status 1 marks the entry whose fileName matches as uploaded and stores its fileCode.
            fragment.requireView().findViewById<PictureApplyView>(R.id.after_sale_info_img_list).notifyPictureSuccStatus(fileName, 1, fileCode)
            fragment.changeButtonStatus()
        }
    }

    override fun onItemFail(
        fileName: String,
        msg: String,
        bucketName: String,
        objectKey: String,
        connection: Any?,
        filePath: String,
        callbackUrl: String,
        callBackBody: String
    ) {
        fragment.runOnUiThread {
            // Status 2 marks a failure, and the ErrorModel keeps every upload detail received for
            // that item.
            fragment.requireView().findViewById<PictureApplyView>(R.id.after_sale_info_img_list).notifyPictureStatus(
                fileName, 2, PictureApplyModel.ErrorModel(fileName, msg, bucketName, objectKey, connection, filePath, callbackUrl, callBackBody)
            )
            fragment.changeButtonStatus()
        }
    }
}

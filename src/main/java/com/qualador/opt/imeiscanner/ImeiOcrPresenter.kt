/*
 * Uploads an image file as a multipart request to the OCR call of AttachmentUploadApi and reports
 * the outcome to the view. Loading is shown when the request is subscribed and hidden once it
 * ends. Every view call goes through mViewReference.get()?, so a result that arrives with no view
 * is dropped.
 */
package com.qualador.opt.imeiscanner

import com.qualador.opt.imeiscanner.base.DefaultDisposablePresenterImpl
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.supplyorder.AttachmentUploadApi
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class ImeiOcrPresenter : DefaultDisposablePresenterImpl<ImeiOcrContract.View>(),
    ImeiOcrContract.Presenter {
    override fun onStart() {

    }

    override fun imeiOcrV2(file: File) {
        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        val requestBody: RequestBody = file.asRequestBody(mediaType)
        requestBody ?: return
        // The server receives the image under the form field "file", with the file's own name as
        // its filename.
        val partFilePart: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name,requestBody)
        flowAsRxjava {
            MyRetrofit.getClient().create(AttachmentUploadApi::class.java).getOCRImeiFromImageV2(partFilePart)
        }.compose(RxUtil.io_main())
            .doOnSubscribe { disposable ->
                mViewReference.get()?.showLoading()
                // The subscription joins the presenter's disposables, so it can be disposed along
                // with them.
                disposables.add(disposable)
            }.doAfterTerminate {
                mViewReference.get()?.hideLoading()
            }.subscribe(
                {
                    // A delivered response can still fail: a code that ErrorCodeCheck rejects
                    // becomes an ApiException with that code and message.
                    if (ErrorCodeCheck.succeed(it.code)) {
                        mViewReference.get()?.imeiOrcV2Succeed(it.data)
                    } else {
                        mViewReference.get()?.imeiOcrV2Failed(
                            ApiException(
                                it.code,
                                it.resultMessage
                            )
                        )
                    }
                    mViewReference.get()?.hideLoading()
                },
                {
                    // Errors from the stream itself reach the view unchanged.
                    mViewReference.get()?.imeiOcrV2Failed(it)
                    mViewReference.get()?.hideLoading()
                }
            )
    }

}

/*
 * Uploads an image for IMEI recognition and reports the result to its view. imeiOcrV2 wraps the
 * file in a multipart part and runs the API call as an Rx stream on IO, with results on the main
 * thread. Loading is shown on subscribe. Success, an empty result, an error code or a thrown error
 * each goes to the matching view method. Every view call goes through mViewReference, so nothing
 * is delivered once it yields no view.
 */
package com.qualador.opt.optpublic.web

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.supplyorder.AttachmentUploadApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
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
        val requestFile: RequestBody =
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // MultipartBody.Part is used to send also the actual file name
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

        flowAsRxjava {
            MyRetrofit.getClient().create(AttachmentUploadApi::class.java)
                .getOCRImeiFromImageV2(body)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe { subscription ->
                mViewReference.get()?.let {
                    it.showLoading()
                }
                // Adding the subscription to disposables puts the upload with the presenter's
                // other subscriptions, so it can be disposed along with them.
                disposables.add(subscription)
            }
            .doAfterTerminate {
                // This runs after either callback, so hideLoading is reached whether the call
                // succeeded or failed.
                mViewReference.get()?.let {
                    it.hideLoading()
                }
            }
            .subscribe(
                { response ->
                    if (ErrorCodeCheck.succeed(response.code)) {
                        // A success code with an empty list counts as a failed recognition and
                        // shows only a toast; imeiOcrV2Failed is not called.
                        if (response.data.isEmpty()) {
                            mViewReference.get()?.let {
                                it.toastMsg("Imei识别失败")
                            }
                        } else {
                            mViewReference.get()?.let {
                                it.imeiOrcV2Succeed(response.data)
                            }
                        }
                    } else {
                        // A non-success code becomes an ApiException carrying the response code
                        // and message, so the view gets the same failure callback as for a thrown
                        // error.
                        mViewReference.get()?.let {
                            it.imeiOcrV2Failed(
                                ApiException(
                                    response.code,
                                    response.resultMessage
                                )
                            )
                        }
                    }

                    mViewReference.get()?.let {
                        it.hideLoading()
                    }
                }, { throwable ->
                    mViewReference.get()?.let {
                        it.imeiOcrV2Failed(throwable)
                    }

                    mViewReference.get()?.let {
                        it.hideLoading()
                    }
                })
            ?: mViewReference.get()?.let {
                it.toastMsg("File is null")
            }

    }
}

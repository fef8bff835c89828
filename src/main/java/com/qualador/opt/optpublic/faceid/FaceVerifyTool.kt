/*
 * Runs face detection, then has the server confirm the resulting token before reporting success.
 * Detection failures and server errors go through handleFaceError, which shows a toast or, for one
 * code, a customer-service dialog, and only afterwards calls onFail. The server call is a flow
 * observed as LiveData tied to the activity, with a loading indicator shown when the host is a
 * BaseActivity.
 */
package com.qualador.opt.optpublic.faceid

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.asLiveData
import com.qualador.framelibrary.utils.showToast
import com.qualador.opt.faceid.FaceError
import com.qualador.opt.faceid.FaceVerify
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.tools.consult.ConsultTool

object FaceVerifyTool {

    /**
     * Built on first use, when a detected token is first sent.
     */
    private val service by lazy {
        MyRetrofit.createService(FaceVerifyApi::class.java)
    }

    /**
     * finish runs right after a toast, or later from the dialog's buttons or the consult callback.
     */
    internal fun handleFaceError(context: FragmentActivity, e: FaceError, finish: () -> Unit = {}) {
        when (e) {
            is FaceError.Pjt -> {
                // This error code offers the user to contact customer service
                if (e.errorCode == 60104003) {
                    context.showAskDialog("温馨提示", e.errorMsg, confirm = "联系客服",
                            click = { finish() },
                            clickConfirm = {
                                ConsultTool.doConsult(context){

                                    finish()
                                }
                            })
                } else {
                    showToast(e.errorMsg)
                    finish()
                }
            }
            is FaceError.Megvii -> {
                showToast(e.errorMsg)
                finish()
            }
        }
    }

    fun start(context: FragmentActivity,
              onCancel: (() -> Unit)? = null,
              onFail: ((FaceError) -> Unit)? = null,
              onSuccess: (String) -> Unit) {
        // Cancellation skips handleFaceError and goes straight to onCancel.
        FaceVerify(context).startDetect(onCancel = {
            onCancel?.invoke()
        }, onFail = {
            handleFaceError(context, it) {
                onFail?.invoke(it)
            }
        }, onSuccess = {
            (context as? BaseActivity)?.showProgressLoading()
            flowOfResult {
                service.faceVerify(FaceCheckReq(it))
            }
                    .asLiveData()
                    .observe(context) { result ->
                        (context as? BaseActivity)?.hideProgressLoading()
                        if (result is Result.Success) {
                            try {
                                // A null verdict throws on !! and is caught, becoming Pjt code 200
                                // with the exception message; false gives code 200 with a fixed
                                // message. Both reach onFail without a toast or dialog.
                                if (result.data.data!!) {
                                    onSuccess(it)
                                } else {
                                    onFail?.invoke(FaceError.Pjt(200, "未知错误"))
                                }
                            }catch (e: Exception){
                                onFail?.invoke(FaceError.Pjt(200, e.message ?: "未知错误"))
                            }
                        } else if (result is Result.Error) {
                            // Server errors take the Pjt path, so code 60104003 from the server
                            // also opens the dialog.
                            val pjt = FaceError.Pjt(result.code, result.msg)
                            handleFaceError(context, pjt) {
                                onFail?.invoke(pjt)
                            }
                        }
                    }
        })
    }
}

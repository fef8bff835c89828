/*
 * Runs the forgot-password flow: it requests a verification code by account or by mobile, then
 * submits the reset, and reports each result to a weakly held view. Each method wraps an AuthApi
 * call with flowAsRxjava and switches threads with RxUtil.io_main. It adds the subscription to the
 * shared disposables and shows loading once subscribed. A response whose code passes
 * ErrorCodeCheck counts as success. Other codes become an ApiException with code 500 and the
 * server message, thrown errors pass through unchanged, and loading is hidden either way.
 */
package com.qualador.opt.optpublic.login.findpassword

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.FindPasswordReq
import com.qualador.opt.net.model.ForgetPwdReqV2Model
import com.qualador.opt.net.model.NStringRespV2Model
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.AuthApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class FindPasswordPresenter : DefaultDisposablePresenterImpl<FindPasswordContract.View>(), FindPasswordContract.Presenter {

    /**
     * There is nothing to prepare here; requests start only when the view calls one of the methods
     * below.
     */
    override fun onStart() {}

    override fun getVerificationCodeByAccount(account: String) {
        flowAsRxjava {
            MyRetrofit.client
                    .create(AuthApi::class.java)
                    .authFindPasswordSendVerificationCode(account)
        }
                .compose(RxUtil.io_main<BaseResponse<NStringRespV2Model>>())
                .doOnSubscribe {
                    // Registering the subscription in disposables ties the request's lifetime to
                    // the presenter's disposable handling.
                    disposables.add(it)
                    // The view reference can be empty once the view is released, and the ?. calls
                    // then skip the UI update without error.
                    mViewReference.get()?.showLoading()
                }
                .subscribe({
                    if (ErrorCodeCheck.succeed(it.code)) {
                        // The server's displayMobile goes first and the account the user typed
                        // goes second, so the view receives both.
                        mViewReference.get()?.getVerificationCodeSucceed(it.data.displayMobile, account)
                    } else {
                        // A rejected code is wrapped with a fixed 500 and resultMessage, so server
                        // rejections and transport errors reach the same failure callback.
                        mViewReference.get()?.getVerificationCodeFailed(ApiException(500, it.resultMessage))
                    }
                    mViewReference.get()?.hideLoading()
                }, {
                    mViewReference.get()?.getVerificationCodeFailed(it)
                    mViewReference.get()?.hideLoading()
                })
    }

    /**
     * type is sent together with mobile in ForgetPwdReqV2Model, and this response's data is a
     * plain String rather than a model.
     */
    override fun getVerificationCodeByMobile(mobile: String, type: Int) {
        flowAsRxjava {
            MyRetrofit.client
                    .create(AuthApi::class.java)
                    .authFindPasswordSendVerificationCodeByMobile(ForgetPwdReqV2Model(mobile, type))
        }
                .compose(RxUtil.io_main<BaseResponse<String>>())
                .doOnSubscribe {
                    disposables.add(it)
                    mViewReference.get()?.showLoading()
                }
                .subscribe({
                    if (ErrorCodeCheck.succeed(it.code)) {
                        // The returned String takes the place displayMobile has in the account
                        // path.
                        mViewReference.get()?.getVerificationCodeSucceed(it.data, mobile)
                    } else {
                        mViewReference.get()?.getVerificationCodeFailed(ApiException(500, it.resultMessage))
                    }
                    mViewReference.get()?.hideLoading()
                }, {
                    mViewReference.get()?.getVerificationCodeFailed(it)
                    mViewReference.get()?.hideLoading()
                })
    }

    /**
     * The response carries a Boolean, but success is decided only by the code and the Boolean is
     * never read.
     */
    override fun findPassword(req: FindPasswordReq) {
        flowAsRxjava {
            MyRetrofit.client
                    .create(AuthApi::class.java)
                    .authFindPassword(req)
        }
                .compose(RxUtil.io_main<BaseResponse<Boolean>>())
                .doOnSubscribe {
                    disposables.add(it)
                    mViewReference.get()?.showLoading()
                }
                .subscribe({
                    if (ErrorCodeCheck.succeed(it.code)) {
                        mViewReference.get()?.findPasswordSucceed()
                    } else {
                        mViewReference.get()?.findPasswordFailed(ApiException(500, it.resultMessage))
                    }
                    mViewReference.get()?.hideLoading()
                }, {
                    // Network or parsing errors reach the view as they are, unlike server
                    // rejections, which are wrapped above.
                    mViewReference.get()?.findPasswordFailed(it)
                    mViewReference.get()?.hideLoading()
                })
    }
}

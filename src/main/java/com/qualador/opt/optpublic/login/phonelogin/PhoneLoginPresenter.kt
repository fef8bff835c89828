/*
 * Drives a phone-number login screen: it checks the number locally, asks AuthApi to send a
 * captcha, then submits the login form and turns each result into calls on the view. Both requests
 * run through flowAsRxjava and RxUtil.io_main, and their subscriptions share one
 * CompositeDisposable that onStop clears. The view is reached only through mViewReference, which
 * may be empty, so every view call is null-guarded. Server replies without a success code are
 * wrapped in ApiException and sent to onError, so each request has a single error path.
 */
package com.qualador.opt.optpublic.login.phonelogin

import android.text.TextUtils
import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.utils.RegexUtils
import com.qualador.opt.account.R
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.CaptchaLoginResp
import com.qualador.opt.net.model.MobileReq
import com.qualador.opt.net.model.PhoneLoginModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.AuthApi
import com.qualador.opt.optpublic.base.mvp.DefaultPresenterImpl
import com.qualador.opt.optpublic.login.LoginModel
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class PhoneLoginPresenter : DefaultPresenterImpl<PhoneLoginContract.View>(), PhoneLoginContract.Presenter {

    /**
     * Holds the subscriptions of both requests; clear() in onStop disposes them but keeps the
     * container usable, so requests made after a later start are still tracked.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onStart() {
    }

    override fun onStop() {
        compositeDisposable.clear()
    }

    /**
     * 发送验证码
     */
    override fun getVerificationCode(mobileNum: String) {
        // An empty number or one that fails RegexUtils.checkMobile gets a toast and returns early,
        // so no request is sent.
        if (TextUtils.isEmpty(mobileNum)) {
            mViewReference?.get()?.toastMsg(FrameCore.getString(R.string.please_input_mobile_number))
            return
        }
        if (!RegexUtils.checkMobile(mobileNum)) {
            mViewReference?.get()?.toastMsg(FrameCore.getString(R.string.mobile_number_formatting_error))
            return
        }
        // The Retrofit service is created inside the lambda handed to flowAsRxjava, and io_main is
        // applied before subscribing.
        flowAsRxjava<Boolean, BaseResponse<Boolean>> { MyRetrofit.client.create(AuthApi::class.java).authMobileLogonCaptchaSendPost(MobileReq(mobileNum)) }
                .compose(RxUtil.io_main())
                .doOnSubscribe { compositeDisposable.add(it) }
                .subscribe(
                        object : Observer<BaseResponse<Boolean>> {
                            override fun onComplete() {
                            }

                            override fun onSubscribe(d: Disposable) {
                                compositeDisposable.add(d)
                            }

                            // Reached both by stream failures and by non-success replies forwarded
                            // from onNext. ApiException codes 10000014 and 1000115 also open the
                            // unregistered view for the entered number, and then the countdown is
                            // always stopped and the error passed to the view.
                            override fun onError(e: Throwable) {
                                mViewReference?.get()?.let {
                                    if (e is ApiException) {
                                        if (e.code == 10000014 || e.code == 1000115) {
                                            it.showUnregisteredView(mobileNum)
                                        }
                                    }
                                    it.stopTimeDown()
                                    it.onErrorHappens(e)
                                }
                            }

                            // A success code starts the resend countdown, moves focus and toasts
                            // the server message. Any other code, for example code 7 with message
                            // "x", becomes ApiException(7, "x") and goes through onError above.
                            override fun onNext(nBooleanRespModel: BaseResponse<Boolean>) {
                                if (ErrorCodeCheck.succeed(nBooleanRespModel.code))
                                    mViewReference?.get()?.let {
                                        it.startTimeDown()
                                        it.changeFocus()
                                        it.toastMsg(nBooleanRespModel.resultMessage)
                                    }
                                else
                                    onError(ApiException(nBooleanRespModel.code, nBooleanRespModel.resultMessage))
                            }

                        }
                )

    }

    /**
     * Sends the login form with no local checks. The loading indicator is shown on subscribe, and
     * doFinally hides it once the stream completes, fails or is disposed.
     */
    override fun login(phoneLoginModel: PhoneLoginModel) {
        flowAsRxjava<CaptchaLoginResp, BaseResponse<CaptchaLoginResp>> { MyRetrofit.client.create(AuthApi::class.java).authMobileLogonPost(phoneLoginModel) }
                .compose(RxUtil.io_main())
                .doOnSubscribe { mViewReference?.get()?.showLoading() }
                .doFinally { mViewReference?.get()?.hideLoading() }
                .subscribe(object : Observer<BaseResponse<CaptchaLoginResp>> {
                    override fun onComplete() {
                        mViewReference?.get()?.hideLoading()
                    }

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    // The error is reported to the view first. For codes 10000014 or 1000115 the
                    // unregistered view then receives the mobile number from the submitted form.
                    override fun onError(e: Throwable) {
                        mViewReference?.get()?.let {
                            mViewReference?.get()?.hideLoading()
                            it.onErrorHappens(e)
                            it.hideLoading()
                            if (e is ApiException) {
                                if (e.code == 10000014 || e.code == 1000115) {
                                    it.showUnregisteredView(phoneLoginModel.mobile)
                                }
                            }
                        }
                    }

                    // A success code logs in. Code 100001 is not treated as an error and shows the
                    // un-check-in view with the server message. Every other code is routed to
                    // onError as an ApiException.
                    override fun onNext(captchaLoginResp: BaseResponse<CaptchaLoginResp>) {
                        if (ErrorCodeCheck.succeed(captchaLoginResp.code)) {
                            // Copies the access token, refresh token, merchant id and expiry from
                            // the reply data, and passes an empty string as the last argument.
                            val loginModel = LoginModel(
                                    captchaLoginResp.data.accessToken,
                                    captchaLoginResp.data.refreshToken,
                                    captchaLoginResp.data.merchantId,
                                    captchaLoginResp.data.tokenExpiresIn, "")

                            mViewReference?.get()?.let {
                                it.loginSucceed(loginModel)
                                it.hideLoading()
                            }
                        } else if (captchaLoginResp.code == 100001) {
                            mViewReference?.get()?.let {
                                it.hideLoading()
                                it.showUnCheckInView(captchaLoginResp.resultMessage)
                            }
                        } else {
                            onError(ApiException(captchaLoginResp.code, captchaLoginResp.resultMessage))
                        }

                    }
                })

    }
}

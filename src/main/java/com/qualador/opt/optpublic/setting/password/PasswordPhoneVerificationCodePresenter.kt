/*
 * Runs SMS verification for a password change: one request asks the server to send a captcha, and
 * another checks the captcha the user entered. Both requests are built with flowAsRxjava and
 * composed with RxUtil.io_main. Every subscription joins one shared CompositeDisposable, which
 * onStop clears, so pending requests are dropped when the screen stops. Results reach the view
 * through a reference that may be empty, so each callback tolerates a missing view.
 */
package com.qualador.opt.optpublic.setting.password

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.AuthApi
import com.qualador.opt.optpublic.base.mvp.DefaultPresenterImpl
import io.reactivex.disposables.CompositeDisposable

class PasswordPhoneVerificationCodePresenter : DefaultPresenterImpl<PhoneVerificationCodeContract.View>(), PhoneVerificationCodeContract.Presenter {
    private val comDis: CompositeDisposable = CompositeDisposable()

    override fun onStart() {
    }

    override fun onStop() {
        comDis.clear()
    }

    override fun getPasswordPhoneVerification(phoneNumber: String) {

        val observable = flowAsRxjava {
            // 发送验证信息接口
            val authApi = MyRetrofit.getClient().create(AuthApi::class.java)
            authApi.authPassowrdChangeCaptchaSendPost()
        }.compose(RxUtil.io_main())

        observable
                .doOnSubscribe { comDis.add(it) }
                .doOnError {
                    // doOnError runs before the error callback below, so the countdown stops ahead
                    // of the failure report.
                    mViewReference?.get()?.stopTimeDown()
                }
                .subscribe({
                    val view = mViewReference?.get()
                    // A response with a non-success code is not an Rx error: it becomes an
                    // ApiException that goes to the view here.
                    if (ErrorCodeCheck.succeed(it.code)) {
                        view?.startTimeDown()
                        mViewReference?.get()?.verificationCodeGot()

                    } else {
                        view?.verificationCodeGetFailed(ApiException(it.code, it.resultMessage))
                    }
                    view?.hideLoading()
                }, {
                    mViewReference?.get()?.verificationCodeGetFailed(it)
                })
    }

    override fun verifySmsCode(captcha: String) {
        val observable = flowAsRxjava {
            val authApi = MyRetrofit.getClient().create(AuthApi::class.java)
            authApi.verifySmsCode(captcha)
        }.compose(RxUtil.io_main())

        observable.doOnSubscribe {
            comDis.add(it)
            mViewReference?.get()?.showLoading()
        }.subscribe({
            mViewReference?.get()?.hideLoading()
            if (ErrorCodeCheck.succeed(it.code)) {
                mViewReference?.get()?.onVerifySmsCodeSucceed(it.data!!)
            } else {
                // Throwing inside the success callback makes RxJava hand the exception to the
                // error callback below, so bad codes and request errors share one handler.
                throw ApiException(it.code, it.resultMessage)
            }
        }, {
            mViewReference?.get()?.hideLoading()
            mViewReference?.get()?.onVerifySmsCodeFailed(it)
        })
    }
}

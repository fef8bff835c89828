/*
 * Presenter for the change-phone screen that sends two network requests and turns each reply into
 * calls on the view. Each request is a Retrofit call on ChangePhoneApi, wrapped by flowAsRxjava
 * and composed with RxUtil.io_main(). getVerificationCode first checks the typed number locally,
 * then asks for a captcha and, on success, starts the view's countdown. changePhone submits a
 * ChangePhoneModel with a loading indicator around the call, and sends code 100001 to a separate
 * view method. Every view update goes through mViewReference.get()?., so it is skipped when that
 * returns null.
 */
package com.qualador.opt.optpublic.setting.personinfo

import android.text.TextUtils
import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.utils.RegexUtils
import com.qualador.opt.account.R
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultPresenterImpl
import com.qualador.opt.optpublic.setting.personinfo.model.SendMessageModel
import io.reactivex.disposables.CompositeDisposable

/**
 * 修改手机号 Presenter
 */
class ChangePhonePresenter : DefaultPresenterImpl<ChangePhoneContract.View>(),
        ChangePhoneContract.Presenter {

    /**
     * Holds the captcha-request subscriptions so that onStop can cancel them; clear() leaves the
     * container usable for later requests.
     */
    private val compositeDisposable = CompositeDisposable()


    override fun onStart() {
    }


    override fun onStop() {
          compositeDisposable.clear()
    }


    override fun changePhone(changePhoneModel: ChangePhoneModel) {

        (flowAsRxjava {
            MyRetrofit.getClient().create(ChangePhoneApi::class.java).changeMobile(changePhoneModel)
        }.compose(RxUtil.io_main()))
                .doOnSubscribe { mViewReference.get()?.showLoading() }
                .doFinally { mViewReference.get()?.hideLoading() }
                .subscribe({
                    // Code 100001 goes to showUnCheckInView with the server message instead of the
                    // generic error path. The error handler below does the same for an
                    // ApiException, so both routes give the same result.
                    if (ErrorCodeCheck.succeed(it.code)) {
                        mViewReference.get()?.changePhoneSucceed()

                    } else if (it.code == 100001) {
                        mViewReference.get()?.showUnCheckInView(it.resultMessage)

                    } else {
                        mViewReference.get()?.onErrorHappens(ApiException(it.code, it.resultMessage))
                    }
                }, {
                    if (it is ApiException) {
                        if (it.code == 100001) {
                            mViewReference.get()?.showUnCheckInView(it.message)

                        } else {
                            mViewReference.get()?.onErrorHappens(it)

                        }
                    } else {
                        // Errors that are not ApiException, such as transport failures, are
                        // reported as they are.
                        mViewReference.get()?.onErrorHappens(it)
                    }

                })
    }
    /**
     * 自己输入的手机号获取验证码
     */
    override fun getVerificationCode(mobileNum: String) {
        // Checks run in order, empty first and then format. Each failure shows a toast and returns
        // before any request is made.
        if (TextUtils.isEmpty(mobileNum)) {
            mViewReference.get()?.toastMsg(FrameCore.getString(R.string.please_input_mobile_number))
            return
        }
        if (!RegexUtils.checkMobile(mobileNum)) {
            mViewReference.get()?.toastMsg(FrameCore.getString(R.string.mobile_number_formatting_error))
            return
        }
        (flowAsRxjava {
            MyRetrofit.getClient().create(ChangePhoneApi::class.java).authMobileLogonCaptchaSendPost(SendMessageModel(mobileNum))
        }.compose(RxUtil.io_main())).doOnSubscribe {
            // Registered at subscribe time so that onStop can dispose of the request while it is
            // still in flight.
            compositeDisposable.add(it)
        }.subscribe({
            if (ErrorCodeCheck.succeed(it.code)) {
                // On success the countdown starts, focus moves, and the server message is toasted,
                // or an empty string if the message is null.
                mViewReference.get()?.startTimeDown()
                mViewReference.get()?.changeFocus()
                mViewReference.get()?.toastMsg(it.resultMessage ?: "")
            } else {
                mViewReference.get()?.onErrorHappens(ApiException(it.code, it.resultMessage))
            }
        }, {
            // A thrown error stops any running countdown before reporting it. A non-success code
            // in a normal response only reports the error.
            mViewReference.get()?.stopTimeDown()
            mViewReference.get()?.onErrorHappens(it)
        })
    }
}

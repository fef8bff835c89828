/*
 * Drives the password-change screen by sending two requests: one for a verification message, and
 * one to submit the new password. Each request is built inside flowAsRxjava and moved to the
 * io_main scheduler pairing. When subscribed, it is registered in comDis and the view shows
 * loading. A response counts as success only when ErrorCodeCheck.succeed accepts its code;
 * otherwise it is wrapped as an ApiException and sent to the same failure callback as thrown
 * errors. Loading is hidden on every outcome, and every view call goes through
 * mViewReference.get()?, so the call is skipped when that yields null.
 */
package com.qualador.opt.optpublic.setting.password

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.ModifyPasswordModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.AuthApi
import com.qualador.opt.optpublic.base.mvp.DefaultPresenterImpl
import io.reactivex.disposables.CompositeDisposable

class SetPasswordPresenter : DefaultPresenterImpl<ChangPasswordContract.View>(), ChangPasswordContract.Presenter {

    override fun onStart() {

    }

    /**
     * Holds both requests' subscriptions so onStop can cancel them together; once disposed, any
     * subscription added later is disposed at once.
     */
    private val comDis = CompositeDisposable()


    override fun changPasswordSendMessage() {

        flowAsRxjava {
            val authApi = MyRetrofit.getClient().create(AuthApi::class.java)
            authApi.changPasswordSendMessage()
        }.compose(RxUtil.io_main())
            .doOnSubscribe{
                comDis.add(it)
                mViewReference.get()?.showLoading()
            }
            .doOnError {
                // Runs before the error consumer below, so the countdown is stopped on a thrown
                // error but not on a rejected response code.
                mViewReference.get()?.stopTimeDown()
            }
            .subscribe({
                if (ErrorCodeCheck.succeed(it.code)) {
                    ToastUtils.showToast(it.resultMessage)
                    // The countdown starts only after an accepted code.
                    mViewReference.get()?.startTimeDown()
                    mViewReference.get()?.changPasswordSendMessageSuccess()
                } else {
                    mViewReference.get()?.changPasswordSendMessageFailed(ApiException(it.code, it.resultMessage))
                }
                mViewReference.get()?.hideLoading()
            }, {
                mViewReference.get()?.changPasswordSendMessageFailed(it)
                mViewReference.get()?.hideLoading()

            })
    }


    override fun modifyPassword(model: ModifyPasswordModel) {
        flowAsRxjava {
            val authApi = MyRetrofit.getClient().create(AuthApi::class.java)
            authApi.authPasswordChangePost(model)
        }.compose(RxUtil.io_main())
            .doOnSubscribe{
                comDis.add(it)
                mViewReference.get()?.showLoading()
            }
            .subscribe({
                if (ErrorCodeCheck.succeed(it.code)) {
                    mViewReference.get()?.modifyPasswordSuccess()
                } else {
                    mViewReference.get()?.modifyPasswordFailed(ApiException(it.code, it.resultMessage))
                }
                mViewReference.get()?.hideLoading()
            }, {
                mViewReference.get()?.modifyPasswordFailed(it)
                mViewReference.get()?.hideLoading()

            })
    }

    override fun onStop() {
        comDis.dispose()
    }


}

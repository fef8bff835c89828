/*
 * Presenter for the settings screen that runs the password-status and logout requests with RxJava,
 * doing the work on IO and delivering results on the main thread through RxUtil.io_main. Each
 * subscription is added to one CompositeDisposable, and onStop clears it, so requests still
 * running when the view stops are disposed. onStart starts the password check.
 */
package com.qualador.opt.optpublic.setting.personinfo

import android.annotation.SuppressLint
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.AuthApi
import com.qualador.opt.optpublic.base.mvp.DefaultPresenterImpl
import io.reactivex.disposables.CompositeDisposable

class SettingPresenter : DefaultPresenterImpl<SettingContract.View>(),
    SettingContract.Presenter {
    private val comDis: CompositeDisposable = CompositeDisposable()
    @SuppressLint("CheckResult")
    override fun loadMerchantHasSetPassword() {
        flowAsRxjava {
            MyRetrofit.getClient().create(AuthApi::class.java).authPasswordIfHasSetPost()
        }.compose(RxUtil.io_main()).doOnSubscribe {
            // Registering here lets onStop dispose this request; loading is shown as soon as the
            // subscription starts.
            comDis.add(it)
            mViewReference.get()?.showLoading()
        }.subscribe({

            // A non-success code is thrown as ApiException. RxJava passes an exception thrown
            // inside onNext to the error consumer below, so the view gets showThrowable instead of
            // a value.
            if (!ErrorCodeCheck.succeed(it.code)) {
                throw ApiException(it.code, it.resultMessage)
            } else {
                mViewReference.get()?.merchantHasSetPasswordLoaded(it.data)
                mViewReference.get()?.hideLoading()
            }
        }, {
            mViewReference.get()?.showThrowable(it)
            mViewReference.get()?.hideLoading()
        })


    }

    override fun logOut() {
        flowAsRxjava {
            MyRetrofit.getClient().create(AuthApi::class.java).authLogoutPost()
        }.compose(RxUtil.io_main()).doOnSubscribe {
            comDis.add(it)
            mViewReference.get()?.showLoading()
        }.subscribe({
            if (!ErrorCodeCheck.succeed(it.code)) {
                throw ApiException(it.code, it.resultMessage)
            } else {
                mViewReference.get()?.logoutSucceed(true)
                mViewReference.get()?.hideLoading()
            }
        }, {
            // Any failure, including a thrown ApiException, is reported as logoutSucceed(false).
            mViewReference.get()?.logoutSucceed(false)
            mViewReference.get()?.hideLoading()
        })

    }


    override fun onStart() {
        loadMerchantHasSetPassword()
    }

    override fun onStop() {
        comDis.clear()
    }
}

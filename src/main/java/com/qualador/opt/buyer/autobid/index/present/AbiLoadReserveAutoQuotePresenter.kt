/*
 * Handles a screen's dark-status setting and its reserve auto-quote switch by turning each view
 * request into one network call and reporting the result back to the view. Every method follows
 * the same path: it builds the AutomaticBidIndexStateApi service inside flowAsRxjava and applies
 * RxUtil.io_main(). On subscription it registers the Disposable and shows loading. It then sends
 * the view either a success callback or a failure callback, and always calls hideLoading last.
 * Opening or closing auto-quote needs a captcha string, which generateCaptcha can request
 * beforehand.
 */
package com.qualador.opt.buyer.autobid.index.present

import android.annotation.SuppressLint

import com.qualador.opt.buyer.autobid.index.api.AutomaticBidIndexStateApi
import com.qualador.opt.buyer.autobid.index.contract.AbiLoadReserveAutoQuoteContract
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class AbiLoadReserveAutoQuotePresenter : DefaultDisposablePresenterImpl<AbiLoadReserveAutoQuoteContract.View>(),
        AbiLoadReserveAutoQuoteContract.Presenter {


    @SuppressLint("CheckResult")
    override fun loadDarkState() {
        flowAsRxjava {
            MyRetrofit.getClient().create(AutomaticBidIndexStateApi::class.java)
                    .getDarkStatus()
        }.compose(RxUtil.io_main())
                .doOnSubscribe {
                    // The subscription goes into the presenter's shared disposables so it can be
                    // disposed together with the other requests; each later view call is skipped
                    // when mViewReference no longer yields a view.
                    disposables.add(it)
                    mViewReference.get()?.showLoading()
                }
                .subscribe({
                    // A response that arrives is not treated as success until its code passes
                    // ErrorCodeCheck. A failing code is wrapped in an ApiException, so the view
                    // receives the same failure type as a transport error.
                    if (ErrorCodeCheck.succeed(it.code)) {
                        // The flag is true only when data converts to exactly 1; for example, 0 or
                        // 2 both give false.
                        mViewReference.get()?.loadDarkStateSuccess(it.data.toInt() == 1)
                    } else {
                        mViewReference.get()?.loadDarkStateFail(ApiException(it.code, it.resultMessage))
                    }
                    // hideLoading runs after the result callback on both branches, so the view
                    // sees the outcome before loading is cleared.
                    mViewReference.get()?.hideLoading()
                }, {
                    // Transport or stream errors skip the code check and pass the raw Throwable to
                    // the fail callback.
                    mViewReference.get()?.loadDarkStateFail(it)
                    mViewReference.get()?.hideLoading()
                })
    }

    /**
     * Left empty, so nothing is loaded on start; the view has to call the load methods itself.
     */
    override fun onStart() {

    }

    @SuppressLint("CheckResult")
    override fun updateDarkState(state: Int) {
        flowAsRxjava {
            MyRetrofit.getClient().create(AutomaticBidIndexStateApi::class.java)
                    .updateDarkStatus(state)
        }.compose(RxUtil.io_main())
                .doOnSubscribe {
                    disposables.add(it)
                    mViewReference.get()?.showLoading()
                }
                .subscribe({
                    if (ErrorCodeCheck.succeed(it.code)) {
                        // The requested state goes back with both the success and the failure
                        // callback, so the view can tell which change the server answered.
                        mViewReference.get()?.updateDarkStateSuccess(it.data, state)
                    } else {
                        mViewReference.get()?.updateDarkStateFail(ApiException(it.code, it.resultMessage), state)
                    }
                    mViewReference.get()?.hideLoading()
                }, {
                    mViewReference.get()?.updateDarkStateFail(it, state)
                    mViewReference.get()?.hideLoading()
                })
    }


    @SuppressLint("CheckResult")
    override fun loadReserveAutoQuoteStatus() {
        flowAsRxjava {
            MyRetrofit.getClient().create(AutomaticBidIndexStateApi::class.java)
                    .getReserveAutoQuoteStatus()
        }.compose(RxUtil.io_main())
                .doOnSubscribe {
                    disposables.add(it)
                    mViewReference.get()?.showLoading()
                }
                .subscribe({
                    if (ErrorCodeCheck.succeed(it.code)) {
                        mViewReference.get()?.loadReserveAutoQuoteSuccess(it.data)
                    } else {
                        // A failure here is reported as an ApiException built from the response's
                        // code and resultMessage.
                        mViewReference.get()?.loadReserveAutoQuoFail(ApiException(it.code, it.resultMessage))
                    }
                    mViewReference.get()?.hideLoading()
                }, {
                    mViewReference.get()?.loadReserveAutoQuoFail(it)
                    mViewReference.get()?.hideLoading()
                })
    }


    @SuppressLint("CheckResult")
    override fun openReserveAutoQuote(captcha: String) {
        flowAsRxjava {
            MyRetrofit.getClient().create(AutomaticBidIndexStateApi::class.java)
                    .turnOnReserveAutoQuote(captcha)
        }.compose(RxUtil.io_main())
                .doOnSubscribe {
                    disposables.add(it)
                    mViewReference.get()?.showLoading()
                }
                .subscribe({
                    if (ErrorCodeCheck.succeed(it.code)) {
                        mViewReference.get()?.loadOpenReserveAutoQuoteSuccess()
                    } else {
                        // When a delivered response carries code 10003056, only
                        // loadReserveAutoQuoteMoreThanTwice is called and the open-fail callback
                        // is not. A null resultMessage becomes an empty string.
                        if (it.code == 10003056) {
                            mViewReference.get()?.loadReserveAutoQuoteMoreThanTwice(it.resultMessage ?: "")
                        } else {
                            mViewReference.get()?.loadOpenReserveAutoQuoteFail(ApiException(it.code, it.resultMessage))
                        }
                    }
                    mViewReference.get()?.hideLoading()
                }, {
                    // On the error path, an ApiException with code 10003056 triggers both
                    // callbacks: first more-than-twice, with a null message turned into an empty
                    // string, then open-fail.
                    if (it is ApiException && it.code == 10003056) {
                        mViewReference.get()?.loadReserveAutoQuoteMoreThanTwice(it.message ?: "")
                    }
                    mViewReference.get()?.loadOpenReserveAutoQuoteFail(it)
                    mViewReference.get()?.hideLoading()
                })
    }

    @SuppressLint("CheckResult")
    override fun closeReserveAutoQuote(captcha: String) {
        flowAsRxjava {
            MyRetrofit.getClient().create(AutomaticBidIndexStateApi::class.java)
                    .turnOffReserveAutoQuote(captcha)
        }.compose(RxUtil.io_main())
                .doOnSubscribe {
                    disposables.add(it)
                    mViewReference.get()?.showLoading()
                }
                .subscribe({
                    if (ErrorCodeCheck.succeed(it.code)) {
                        mViewReference.get()?.loadCloseReserveAutoQuoteSuccess()
                    } else {
                        // This matches the open flow: code 10003056 in a delivered response
                        // replaces the close-fail callback instead of adding to it.
                        if (it.code == 10003056) {
                            mViewReference.get()?.loadReserveAutoQuoteMoreThanTwice(it.resultMessage ?: "")
                        } else {
                            mViewReference.get()?.loadCloseReserveAutoQuoteFail(ApiException(it.code, it.resultMessage))
                        }

                    }
                    mViewReference.get()?.hideLoading()
                }, {
                    if (it is ApiException && it.code == 10003056) {
                        mViewReference.get()?.loadReserveAutoQuoteMoreThanTwice(it.message ?: "")
                    }
                    // A failed close request is reported through loadCloseReserveAutoQuoteFail, and code
                    // 10003056 still gets the more-than-twice callback first.
                    mViewReference.get()?.loadCloseReserveAutoQuoteFail(it)
                    mViewReference.get()?.hideLoading()
                })
    }

    override fun generateCaptcha() {
        flowAsRxjava {
            MyRetrofit.getClient().create(AutomaticBidIndexStateApi::class.java)
                    .generateCaptcha()
        }.compose(RxUtil.io_main())
                .doOnSubscribe {
                    disposables.add(it)
                    mViewReference.get()?.showLoading()
                }
                .subscribe({
                    // Success is checked with the response's own isSuccessful() here, not with
                    // ErrorCodeCheck.succeed as in the other requests.
                    if (it.isSuccessful()) {
                        // The captcha data is handed to the view, which later passes it to
                        // openReserveAutoQuote or closeReserveAutoQuote.
                        mViewReference.get()?.generateCaptchaSuccess(it.data)
                    } else {
                        mViewReference.get()?.generateCaptchaFailed(ApiException(it.code, it.resultMessage))
                    }
                    mViewReference.get()?.hideLoading()
                }, {
                    mViewReference.get()?.generateCaptchaFailed(it)
                    mViewReference.get()?.hideLoading()
                })
    }

}

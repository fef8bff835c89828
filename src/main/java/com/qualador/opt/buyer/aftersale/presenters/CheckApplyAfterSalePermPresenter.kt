/*
 * Asks the server for the merchant type and passes it to the view, showing loading while the
 * request runs. Results reach the view only through mViewReference, and the subscription joins the
 * presenter's disposables.
 */
package com.qualador.opt.buyer.aftersale.presenters

import com.qualador.opt.buyer.aftersale.contracts.CheckApplyAfterSalePermissionContract
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.aftersale.ApplyAfterSaleApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class CheckApplyAfterSalePermPresenter : DefaultDisposablePresenterImpl<CheckApplyAfterSalePermissionContract.View>(),
    CheckApplyAfterSalePermissionContract.Presenter {

    override fun onStart() {}

    override fun getMerchantType() {
        flowAsRxjava { MyRetrofit.client.create(ApplyAfterSaleApi::class.java).getMerchantType() }
            .compose(RxUtil.io_main())
            .doOnSubscribe { mViewReference?.get()?.showLoading() }
            .subscribe({
                mViewReference?.get()?.hideLoading()
                if (!ErrorCodeCheck.succeed(it.code)) {
                    // In RxJava's lambda subscriber, a throw inside the success handler is routed
                    // to the error handler below, so a non-success code ends in
                    // getMerchantTypeFailed.
                    throw ApiException(it.code, it.resultMessage)
                }
                mViewReference?.get()?.getMerchantTypeSucceed(it.data)
            }, {
                mViewReference?.get()?.hideLoading()
                // Receives both transport errors and the ApiException thrown above.
                mViewReference?.get()?.getMerchantTypeFailed(it)
            })
            .addTo(disposables)
    }
}

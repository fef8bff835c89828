/*
 * Cancels a return audit by its serial number and reports the outcome to the view.
 * productReturnCancel wraps the suspend API call as an Rx stream on IO, shows loading on
 * subscribe, and hands the response to handleProductReturnCancel, which hides loading and picks
 * success or failure. Stream errors skip that handler and go straight to the failure callback. The
 * subscription joins disposables so it ends with the presenter.
 */
package com.qualador.opt.buyer.orderproduct.presenters

import com.qualador.opt.buyer.orderproduct.contracts.ProductReturnCancelContract
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.aftersale.ApplyAfterSaleDetailApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class ProductReturnCancelPresenter :
    DefaultDisposablePresenterImpl<ProductReturnCancelContract.View>(),
    ProductReturnCancelContract.Presenter {

    override fun productReturnCancel(returnSerialNo: String) {
        flowAsRxjava {
            MyRetrofit.client.create(ApplyAfterSaleDetailApi::class.java)
                .cancelReturnAudit(returnSerialNo)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe { mViewReference?.get()?.showLoading() }
            .subscribe(
                { result -> handleProductReturnCancel(result) },
                { e ->
                    mViewReference?.get()?.apply {
                        // Loading is hidden first so the view never stays stuck in its loading
                        // state after an error.
                        hideLoading()
                        onProductReturnCancelFailed(e)
                    }
                }
            )
            .addTo(disposables)
    }

    private fun handleProductReturnCancel(result: BaseResponse<Boolean>) {
        mViewReference?.get()?.hideLoading()
        // Success needs both an accepted code and data true; a succeed code with data false still
        // reports failure, built from the code and message.
        if (ErrorCodeCheck.succeed(result.code) && result.data) {
            mViewReference?.get()?.onProductReturnCancelSucceed()
        } else {
            mViewReference?.get()?.onProductReturnCancelFailed(
                ApiException(result.code, result.resultMessage)
            )
        }
    }
}

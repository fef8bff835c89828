/*
 * Submits a product appeal, given as a map of field names to values, through the createAppeal call
 * of ProductAppealCommitApi and reports the outcome to the attached view. The request is wrapped
 * by flowAsRxjava and passed through RxUtil.io_main_map. Loading is shown on subscribe, and both
 * the success branch and the failure branch hide it after notifying the view.
 */
package com.qualador.opt.seller.order.appeal.presenter

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.net.ProductAppealCommitApi
import com.qualador.opt.seller.order.appeal.contract.ProductAppealCommitContract

class ProductAppealCommitPresenter : DefaultDisposablePresenterImpl<ProductAppealCommitContract.View>(), ProductAppealCommitContract.Presenter {

    override fun productAppealCommit(map: Map<String, Any?>) {
        flowAsRxjava {
            MyRetrofit.createService(ProductAppealCommitApi::class.java).createAppeal(map)
        }
            .compose(RxUtil.io_main_map())
            .doOnSubscribe {
                mViewReference?.get()?.showLoading()
                // The subscription is added to disposables so the presenter keeps a handle on the
                // running request.
                disposables.add(it)
            }
            .subscribe({
                // Both callbacks act only while the reference still yields a view; otherwise the
                // result is dropped and hideLoading is not called.
                mViewReference?.get()?.let { view ->
                    view.onProductAppealCommitSucceed(it)
                    view.hideLoading()
                }
            }, {
                mViewReference?.get()?.let { view ->
                    view.onProductAppealCommitFailed(it)
                    view.hideLoading()
                }
            })
    }
}

/*
 * Loads the property list for a product and status over the network and passes the result to the
 * attached view. A loading state is shown while the request runs, and the view then receives
 * either the items or the failure.
 */
package com.qualador.opt.buyer.autobid.batchbid.presenter

import com.qualador.opt.buyer.autobid.batchbid.contract.PropertyListContract
import com.qualador.opt.buyer.autobid.batchbid.net.api.RecyclerFilterApi
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidPropertyReq
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class PropertyListPresenter :
    DefaultDisposablePresenterImpl<PropertyListContract.View>(), PropertyListContract.Presenter {

    override fun loadPropertyList(productId: Int, statusId: Int) {
        flowAsRxjava {
            // A new service instance is created on every call, and the request carries productId
            // and statusId unchanged.
            val service = MyRetrofit.createService(RecyclerFilterApi::class.java)
            val req = NBidPropertyReq(productId, statusId)
            service.loadPropertyList(req)
        }.compose(RxUtil.io_main())
            .doOnSubscribe {
                // Adding the subscription to disposables ties its lifetime to the presenter's
                // other tracked work.
                disposables.add(it)
                mViewReference.get()?.showLoading()
            }
            .subscribe({
                // A response whose code fails ErrorCodeCheck becomes an ApiException. RxJava sends
                // an exception thrown in the success consumer to the error consumer below, so the
                // view gets loadPropertyListFailed instead.
                if (!ErrorCodeCheck.succeed(it.code)) {
                    throw ApiException(it.code, it.resultMessage)
                }
                mViewReference.get()?.loadPropertyListSuccess(it.data.toMutableList())
                mViewReference.get()?.hideLoading()
            }, {
                // Loading is hidden before the failure is reported, which is the reverse of the
                // success path. If the view reference has been cleared, both calls are skipped.
                mViewReference.get()?.hideLoading()
                mViewReference.get()?.loadPropertyListFailed(it)
            })
    }
}

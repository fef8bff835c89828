/*
 * Loads the list of delivery cancellation reasons from DeliveryCancelReasonApi, turns the call
 * into an Rx stream with flowAsRxjava and passes it through RxUtil.io_main_map. The attached view
 * is told to show loading when the stream is subscribed. It is then told to hide loading and given
 * either the reasons or the error.
 */
package com.qualador.opt.pop.delivery.presenters

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.pop.delivery.contracts.DeliveryCancelReasonContract
import com.qualador.opt.pop.delivery.net.DeliveryCancelReasonApi

class DeliveryCancelReasonPresenter : DefaultDisposablePresenterImpl<DeliveryCancelReasonContract.View>(), DeliveryCancelReasonContract.Presenter{

    override fun loadDeliveryCancelReason() {
        flowAsRxjava {
            MyRetrofit.createService(DeliveryCancelReasonApi::class.java).loadDeliveryCancelReasons()
        }
                .compose(RxUtil.io_main_map())
                .doOnSubscribe {
                    // The subscription is added to the inherited disposables as soon as it starts,
                    // so the presenter holds it.
                    mViewReference?.get()?.showLoading()
                    disposables.add(it)
                }
                .subscribe({
                    mViewReference?.get()?.let { view ->
                        view.hideLoading()
                        view.onLoadDeliveryCancelReasonSucceed(it)
                    }

                }, {

                    // If the view reference is null or yields null, the error is dropped.
                    mViewReference?.get()?.let { view ->
                        view.hideLoading()
                        view.onLoadDeliveryCancelReasonFailed(it)
                    }
                })
    }

}

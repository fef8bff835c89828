/*
 * Sends a shipment-cancel confirmation and reports the outcome to the attached view. The caller's
 * flag picks the endpoint, and the suspend call is bridged into an Rx stream through
 * RxUtil.io_main_map(). The view sees loading, then a success or failure callback.
 */
package com.qualador.opt.pop.delivery.presenters

import android.annotation.SuppressLint
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.pop.delivery.contracts.DeliveryCancelConfirmContract
import com.qualador.opt.pop.delivery.net.DeliveryCancelConfirmApi

/**
 * 发货取消
 */
class DeliveryCancelConfirmPresenter :
    DefaultDisposablePresenterImpl<DeliveryCancelConfirmContract.View>(),
    DeliveryCancelConfirmContract.Presenter {

    @SuppressLint("CheckResult")
    override fun deliveryCacncelConfirm(
        deliveryToOperateCenter: Boolean,
        map: Map<String, Any>
    ) {
        // A service is created on each call; true targets the operate-center endpoint, false the
        // item delivery endpoint.
        flowAsRxjava {
            if (deliveryToOperateCenter) {
                MyRetrofit.createService(DeliveryCancelConfirmApi::class.java)
                    .deliveryOfOperateCenterCancelConfirm(map)
            } else {
                MyRetrofit.createService(DeliveryCancelConfirmApi::class.java)
                    .deliveryCancelConfirm(map)
            }
        }
            .compose(RxUtil.io_main_map())
            .doOnSubscribe {
                mViewReference?.get()?.showLoading()
                // Adding the subscription to disposables keeps it with the presenter's others, so
                // subscribe's returned Disposable is not stored.
                disposables.add(it)
            }
            .subscribe({
                mViewReference?.get()?.apply {
                    // Loading is hidden before either result callback, and nothing runs if no view
                    // is attached.
                    hideLoading()
                    onDeliveryCancelConfirmSucceed(it)
                }
            }, {
                mViewReference?.get()?.apply {
                    hideLoading()
                    onDeliveryCancelConfirmFailed(it)
                }
            })
    }

}

/*
 * Runs the order-detail network calls for a view and sends each result or error back to it. Every
 * method follows the same path: it builds an OrderDetailApi service with MyRetrofit inside
 * flowAsRxjava, composes RxUtil.io_main_map(), and subscribes. On subscribe it shows loading and
 * stores the subscription in the inherited disposables. It then passes the outcome to the matching
 * view callback and hides loading. Each view call goes through mViewReference with safe calls, so
 * results that arrive with no view attached are dropped.
 */
package com.qualador.opt.buyer.orderdetail.presenters

import com.qualador.opt.buyer.orderdetail.contracts.OrderDetailContract
import com.qualador.opt.buyer.orderdetail.models.CheckCanModifyAddressReq
import com.qualador.opt.buyer.orderdetail.net.OrderDetailApi
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.OrderReceiverInfoReqModel
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class OrderDetailPresenter : DefaultDisposablePresenterImpl<OrderDetailContract.View>(), OrderDetailContract.Presenter {

    /**
     * The map is passed unchanged as the request parameters.
     */
    override fun loadOrderDetailInfo(map: Map<String, Any>) {
        flowAsRxjava {
            val detailApi = MyRetrofit.createService(OrderDetailApi::class.java)
            detailApi.loadOrderDetailInfo(map)
        }.compose(RxUtil.io_main_map()).doOnSubscribe {
            mViewReference?.get()?.showLoading()
            // Keeping the subscription in disposables lets the base presenter cancel requests
            // still in flight. Without it, a late response could still reach the view.
            disposables.add(it)
        }.subscribe({
            mViewReference?.get()?.onLoadOrderDetailInfoSucceed(it)
            // The view callback runs before hideLoading on both the success and the error path, so
            // loading is hidden whichever way the call ends.
            mViewReference?.get()?.hideLoading()
        }, {
            mViewReference?.get()?.onLoadOrderDetailInfoFailed(it)
            mViewReference?.get()?.hideLoading()
        })
    }

    override fun checkDeliveryFee(orderReceiverInfoReqModel: OrderReceiverInfoReqModel) {
        flowAsRxjava {
            val detailApi = MyRetrofit.createService(OrderDetailApi::class.java)
            detailApi.checkDeliveryFee(orderReceiverInfoReqModel)
        }.compose(RxUtil.io_main_map()).doOnSubscribe {
            mViewReference?.get()?.showLoading()
            disposables.add(it)
        }.subscribe({
            mViewReference?.get()?.onCheckDeliveryFeeSuccess(it)
            mViewReference?.get()?.hideLoading()
        }, {
            mViewReference?.get()?.onCheckDeliveryFeeFailed(it)
            mViewReference?.get()?.hideLoading()
        })
    }

    override fun getStockInfo(map: Map<String, Any>) {
        flowAsRxjava {
            val detailApi = MyRetrofit.createService(OrderDetailApi::class.java)
            detailApi.getStockInfo(map)
        }.compose(RxUtil.io_main_map()).doOnSubscribe {
            mViewReference?.get()?.showLoading()
            disposables.add(it)
        }.subscribe({
            mViewReference?.get()?.onGetStockInfoSuccess(it)
            mViewReference?.get()?.hideLoading()
        }, {
            mViewReference?.get()?.onGetStockInfoFailed(it)
            mViewReference?.get()?.hideLoading()
        })
    }

    /**
     * This calls the API's changeDeliveryFee endpoint and reports through one callback. Exactly
     * one of its two arguments is null: the result on success, the throwable on failure.
     */
    override fun changeDeliveryType(orderReceiverInfoReqModel: OrderReceiverInfoReqModel) {
        flowAsRxjava {
            val detailApi = MyRetrofit.createService(OrderDetailApi::class.java)
            detailApi.changeDeliveryFee(orderReceiverInfoReqModel)
        }.compose(RxUtil.io_main_map()).doOnSubscribe {
            mViewReference?.get()?.showLoading()
            disposables.add(it)
        }.subscribe({
            mViewReference?.get()?.onChangeDeliveryType(it, null)
            mViewReference?.get()?.hideLoading()
        }, {
            mViewReference?.get()?.onChangeDeliveryType(null, it)
            mViewReference?.get()?.hideLoading()
        })
    }

    override fun checkCanModifyAddress(req: CheckCanModifyAddressReq) {
        flowAsRxjava {
            val detailApi = MyRetrofit.createService(OrderDetailApi::class.java)
            detailApi.checkCanModifyAddress(req)
        }.compose(RxUtil.io_main_map()).doOnSubscribe {
            mViewReference?.get()?.showLoading()
            disposables.add(it)
        }.subscribe({
            mViewReference?.get()?.onCheckCanModifyAddress(it, null)
            mViewReference?.get()?.hideLoading()
        }, {
            // A failed check is reported as false along with the throwable, so the view receives
            // "cannot modify" together with the error.
            mViewReference?.get()?.onCheckCanModifyAddress(false, it)
            mViewReference?.get()?.hideLoading()
        })
    }

}

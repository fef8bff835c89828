/*
 * Loads the price range list for a supply order and hands it to the attached view as
 * PriceRangeModel items. The subscription is kept in the presenter's disposables, loading is shown
 * on subscribe and hidden once a response or error arrives.
 */
package com.qualador.opt.seller.order.batchconfirmsale.presenter

import android.annotation.SuppressLint
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.supplyorder.SupplyProductApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.order.batchconfirmsale.contract.FloorPriceOrderDetailContract
import com.qualador.opt.seller.order.batchconfirmsale.model.PriceRangeModel

class FloorPriceOrderDetailPresenter : DefaultDisposablePresenterImpl<FloorPriceOrderDetailContract.View>(),
    FloorPriceOrderDetailContract.Presenter {

    @SuppressLint("CheckResult")
    override fun getRangePriceList(supplyOrderNo: String) {
        // The Retrofit flow becomes an Rx stream so it can use the shared Rx transformer and
        // disposal handling.
        flowAsRxjava {
            MyRetrofit.client.create(SupplyProductApi::class.java).priceRangeListGet(supplyOrderNo)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                disposables.add(it)
                mViewReference.get()?.showLoading()
            }
            .subscribe({
                if (ErrorCodeCheck.succeed(it.code)) {
                    // selectPosition starts at -1, which matches no index in rangePriceList.
                    val data = it.data.map { rsp ->
                        PriceRangeModel(rsp.basePrice, rsp.priceName, -1, rsp.rangePriceList)
                    }
                    mViewReference?.get()?.loadRangePriceSuccess(data)
                } else {
                    // A non-success code reaches the same failure callback as a thrown error,
                    // wrapped with the server message.
                    mViewReference?.get()?.loadRangePriceFailed(ApiException(it.code, it.resultMessage))
                }
                mViewReference.get()?.hideLoading()
            }, { e ->
                mViewReference.get()?.hideLoading()
                mViewReference.get()?.loadRangePriceFailed(e)
            })
    }

    override fun onStart() {
    }
}

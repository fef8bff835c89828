/*
 * Loads one page of unsold products. The search request is sent through an API call wrapped as an
 * Rx stream. The call runs on the io scheduler and its result is delivered on the main thread. A
 * success code sends the data to the view, and any other code or error goes to the failure
 * callback. The view is looked up through mViewReference at delivery time and skipped when that
 * lookup returns null. Each subscription is collected in the base class's disposables.
 */
package com.qualador.opt.seller.order.unsaled

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.supplyorder.UnsaledProductSearchReq
import com.qualador.opt.net.net.getTotalCount
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class UnsaledProductListPresenter :
    DefaultDisposablePresenterImpl<UnsaledProductListContract.View>(),
    UnsaledProductListContract.Presenter {
    override fun onStart() {
    }

    override fun loadUnsaledProductList(
        isLoadMore: Boolean,
        page: Int,
        searchReq: UnsaledProductSearchReq
    ) {
        flowAsRxjava {
            MyRetrofit.client.create(SupplyProductV2Api::class.java)
                .unSalePageSearch(searchReq)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe { disposables.add(it) }
            .subscribe({ response ->
                if (ErrorCodeCheck.succeed(response?.code)) {
                    mViewReference.get()?.loadUnsaledProductListSuccess(
                        isLoadMore,
                        response.data,
                        response.getTotalCount() ?: 0
                    )
                } else {
                    // Throwing inside the success consumer makes RxJava pass this ApiException to
                    // the error consumer below, so a failed code reaches
                    // loadUnsaledProductListFailed.
                    throw ApiException(
                        response.code,
                        response?.resultMessage
                    )
                }
            }, {
                mViewReference.get()?.loadUnsaledProductListFailed(it)
            })
    }
}

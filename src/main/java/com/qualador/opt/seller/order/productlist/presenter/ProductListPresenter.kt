/*
 * Runs the product search request for the list screen and reports the result to the attached view.
 * The API call is wrapped as an Rx stream, composed with RxUtil.io_main(), and its subscription is
 * added to the presenter's disposables. A response code that fails ErrorCodeCheck is thrown as
 * ApiException inside the success handler, and RxJava routes it to the error handler. So the view
 * sees both network and business failures through loadProductListFailed.
 */
package com.qualador.opt.seller.order.productlist.presenter

import android.annotation.SuppressLint

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.supplyorder.ProductSearchReq
import com.qualador.opt.net.model.supplyorder.ProductSearchRsp
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.supplyorder.SupplyProductV3Api
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.order.productlist.contract.ProductListContract

class ProductListPresenter : DefaultDisposablePresenterImpl<ProductListContract.View>(), ProductListContract.Presenter {
    override fun onStart() {
    }

    @SuppressLint("CheckResult")
    override fun loadProductList(isLoadMore: Boolean, productSearchReq: ProductSearchReq) {
        flowAsRxjava { MyRetrofit.client.create(SupplyProductV3Api::class.java).productsSearch(productSearchReq) }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                // Adding the subscription here lets it be disposed together with the presenter's
                // other subscriptions.
                disposables.add(it)
            }
            .subscribe({ it: BaseResponse<ProductSearchRsp> ->
                if (ErrorCodeCheck.succeed(it.code)) {
                    run {
                        // isLoadMore is passed back unchanged. If the view reference yields null,
                        // the result is dropped.
                        mViewReference.get()?.loadProductListSuccess(isLoadMore, it.data.list, it.data.resultCount, it.data.resultTotalPrice)
                    }
                } else {
                    throw ApiException(it.code, it.resultMessage)
                }
            },
                {
                    mViewReference.get()?.loadProductListFailed(it)
                })
    }
}

/*
 * Fetches one page of an order's products from the supply product API and passes the totals and
 * rows to the attached view. The request is built inside flowAsRxjava and scheduled by
 * RxUtil.io_main. Its subscription is kept in the presenter's disposables. A response whose code
 * fails ErrorCodeCheck becomes an ApiException, so business errors and transport errors both reach
 * loadProductListFailed.
 */
package com.qualador.opt.seller.order.orderdetails.productlist.presenter

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.supplyorder.ProductSearchReq
import com.qualador.opt.net.model.supplyorder.ProductSearchRsp
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.order.orderdetails.productlist.contract.ProductListContract

class ProductListPresenter : DefaultDisposablePresenterImpl<ProductListContract.View>(), ProductListContract.Presenter {


    override fun onStart() {

    }


    /**
     * isLoadMore does not change the request; it is only passed through to loadProductListSuccess.
     */
    override fun loadProductList(isLoadMore: Boolean, productPageSearchReq: ProductSearchReq) {
        flowAsRxjava {
            MyRetrofit.getClient().create(SupplyProductV2Api::class.java).productPageSearch(productPageSearchReq)
        }.compose(RxUtil.io_main<BaseResponse<ProductSearchRsp>>())
                .doOnSubscribe {
                    // Adding the subscription to disposables lets it be cancelled along with the
                    // presenter's other requests.
                    disposables.add(it)
                }
                .subscribe({
                    if (ErrorCodeCheck.succeed(it.code)) {
                        // The view is reached through a reference that may be empty; in that case
                        // a successful result is dropped silently.
                        mViewReference.get()?.run {
                            it.data.let { rsp ->
                                loadProductListSuccess(
                                    isLoadMore,
                                    rsp.list,
                                    rsp.resultCount,
                                    0,
                                    rsp.totalPredictTransactionAmount,
                                    rsp.totalTransactionAmount,
                                    rsp.referencePriceAfterInspection
                                )
                            }
                        }
                    } else {
                        // An exception thrown in the success consumer is caught by RxJava, which
                        // sends it to the error consumer below, so the view sees it as a normal
                        // failure.
                        throw ApiException(it.code, it.resultMessage)
                    }
                }, {
                    mViewReference.get()?.loadProductListFailed(it)
                })
    }


}

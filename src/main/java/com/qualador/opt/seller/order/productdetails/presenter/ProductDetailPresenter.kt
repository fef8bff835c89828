/*
 * Fetches one product's details by serial number and hands the outcome to the attached view. The
 * API call runs inside flowAsRxjava and is composed with RxUtil.io_main(). The result then leads
 * to exactly one view callback: data on a success code, or a failure for either a rejected code or
 * a thrown error. The view is read from mViewReference only when a result arrives, so nothing is
 * delivered if it is no longer held.
 */
package com.qualador.opt.seller.order.productdetails.presenter

import android.annotation.SuppressLint
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.supplyorder.SupplyProductV3Api
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.order.productdetails.contract.ProductDetailContract

class ProductDetailPresenter : DefaultDisposablePresenterImpl<ProductDetailContract.View>(), ProductDetailContract.Presenter {
    override fun onStart() {
    }

    @SuppressLint("CheckResult")
    override fun loadProductDetailsInfo(productSerialNo: String) {
        flowAsRxjava {
            MyRetrofit.getClient().create(SupplyProductV3Api::class.java).getProductDetailsV3(productSerialNo)
        }.compose(RxUtil.io_main())
                .subscribe(
                        { baseResponse ->
                            if (ErrorCodeCheck.succeed(baseResponse.code)) {
                                mViewReference.get()?.loadProductDetailsInfoSuccess(baseResponse.data)
                            } else {
                                // The server's code and message are wrapped in an ApiException, so
                                // the view handles rejected requests through the same failure
                                // callback as network errors.
                                mViewReference.get()?.loadProductDetailsInfoFailed(ApiException(baseResponse.code, baseResponse.resultMessage))
                            }
                        },
                        { throwable -> mViewReference.get()?.loadProductDetailsInfoFailed(throwable) }
                )
    }
}

/*
 * Sends a product's sell and starting-price requests to the supply-order service and reports the
 * results to a view. Each of the four request methods creates its API client when called, runs the
 * call through flowAsRxjava and RxUtil.io_main(), shows loading on subscribe and hides it on
 * complete or on error. A response whose code fails ErrorCodeCheck.succeed becomes an
 * ApiException. That exception goes to the same fail callback as a thrown error, so the view
 * handles both kinds of failure alike.
 */
package com.qualador.opt.seller.order.productdetails.presenter

import android.annotation.SuppressLint
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.net.model.supplyorder.ProductSellConfirmReq
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.supplyorder.SupplyProductSellApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.order.productdetails.contract.SupplySellProductContract

/**
 * Every view callback goes through mViewReference.get()?., so any result that arrives after the
 * view reference is cleared is dropped without error.
 */
class SupplySellProductPresenter : DefaultDisposablePresenterImpl<SupplySellProductContract.View>(), SupplySellProductContract.Presenter {

    var productItem : ProductItem? = null

    @SuppressLint("CheckResult")
    override fun modifyProductStartPrice(productSerialNo: String, productSellConfirmReq: ProductSellConfirmReq) {
        // Only failure reaches the view here. On a success code no callback is made, so apart from
        // hideLoading the view gets no signal that the update succeeded.
        flowAsRxjava {
            // The request body is passed first and the serial number second, the same argument
            // order used for productConfirmSell below.
            MyRetrofit.getClient().create(SupplyProductSellApi::class.java).productModifyStartPrice(productSellConfirmReq, productSerialNo)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe { mViewReference.get()?.showLoading() }
            .doOnComplete { mViewReference.get()?.hideLoading() }
            .doOnError { mViewReference.get()?.hideLoading() }
            .subscribe({ response ->
                if (!ErrorCodeCheck.succeed(response.code)) {
                    // The server's code and resultMessage are kept inside the ApiException rather
                    // than lost.
                    mViewReference.get()?.modifyProductStartPriceFail(ApiException(response.code, response.resultMessage))
                }
            }, { throwable ->
                mViewReference.get()?.modifyProductStartPriceFail(throwable)
            })
    }



    override fun onStart() {
    }

    @SuppressLint("CheckResult")
    override fun modifyStartPricePricingMethods(productSerialNo: String) {
        // Unlike the start-price update, this call also reports success, passing response.data to
        // the view exactly as received, so the value can be null.
        flowAsRxjava {
            MyRetrofit.getClient().create(SupplyProductSellApi::class.java).productModifyStartPricingMethods(productSerialNo)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe { mViewReference.get()?.showLoading() }
            .doOnComplete { mViewReference.get()?.hideLoading() }
            .doOnError { mViewReference.get()?.hideLoading() }
            .subscribe({ response ->
                if (ErrorCodeCheck.succeed(response.code)) {
                    mViewReference.get()?.modifyStartPricePricingMethodsSuccess(response.data)
                } else {
                    mViewReference.get()?.modifyStartPricePricingMethodsFail(ApiException(response.code, response.resultMessage))
                }
            }, { throwable ->
                mViewReference.get()?.modifyStartPricePricingMethodsFail(throwable)
            })
    }

    @SuppressLint("CheckResult")
    override fun productConfirmSell(productSerialNo: String, productSellConfirmReq: ProductSellConfirmReq) {
        flowAsRxjava {
            MyRetrofit.getClient().create(SupplyProductSellApi::class.java).productConfirmSell(productSellConfirmReq, productSerialNo)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe { mViewReference.get()?.showLoading() }
            .doOnComplete { mViewReference.get()?.hideLoading() }
            .doOnError { mViewReference.get()?.hideLoading() }
            .subscribe({ response ->
                if (ErrorCodeCheck.succeed(response.code)) {
                    // A success code is taken to carry data, and the !! asserts that it is
                    // non-null before it is handed to the view.
                    mViewReference.get()?.productConfirmSellSuccess(response.data!!)
                } else {
                    mViewReference.get()?.productConfirmSellFail(ApiException(response.code, response.resultMessage))
                }
            }, { throwable ->
                mViewReference.get()?.productConfirmSellFail(throwable)
            })
    }

    @SuppressLint("CheckResult")
    override fun productConfirmSellMethods(productSerialNo: String) {
        // As with modifyProductStartPrice, only failures reach the view. The fail callback used
        // here is confirmSellPricingMethodsFail, whose name differs from this method's.
        flowAsRxjava {
            MyRetrofit.getClient().create(SupplyProductSellApi::class.java)
                .productSellMethods(productSerialNo)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe { mViewReference.get()?.showLoading() }
            .doOnComplete { mViewReference.get()?.hideLoading() }
            .doOnError { mViewReference.get()?.hideLoading() }
            .subscribe({ response ->
                if (!ErrorCodeCheck.succeed(response.code)) {
                    mViewReference.get()
                        ?.confirmSellPricingMethodsFail(
                            ApiException(
                                response.code,
                                response.resultMessage
                            )
                        )
                }
            }, { throwable ->
                mViewReference.get()?.confirmSellPricingMethodsFail(throwable)
            })

    }
}

/*
 * Sends a request to change an order's quantity and start price, then reports the result to the
 * attached view. flowAsRxjava wraps the API call as an Rx stream, which is then composed with
 * RxUtil.io_main. The subscription is added to the presenter's disposables when it starts. Success
 * is only reported when the response code passes ErrorCodeCheck and the returned flag is true;
 * every other outcome goes to the failure callback.
 */
package com.qualador.opt.seller.order.orderdetails.presenter

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.ModifyOrderNumAndStartPriceReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.supplyorder.OrderDetailV2Api
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.order.orderdetails.contract.ModifyOrderNumAndStartPriceContract

class ModifyOrderNumAndStartPricePresenter : DefaultDisposablePresenterImpl<ModifyOrderNumAndStartPriceContract.View> (), ModifyOrderNumAndStartPriceContract.Presenter {
    override fun modifyOrderNumAndStartPrice(params: ModifyOrderNumAndStartPriceReq) {
        flowAsRxjava { MyRetrofit.client.create(OrderDetailV2Api::class.java).modifyOrderNumAndStartPrice(params) }
            .compose(RxUtil.io_main<BaseResponse<Boolean>>())
            .doOnSubscribe { disposable ->
                disposables.add(disposable)
            }
            .subscribe({ response ->
                if (!ErrorCodeCheck.succeed(response.code))
                    // Throwing inside the success lambda makes Rx pass the exception to the error
                    // lambda, so the view receives this ApiException through
                    // modifyOrderNumAndStartPriceFailed.
                    throw ApiException(response.code, response.resultMessage)

                // a successful code with a false result is still treated as a failure
                if (!response.data!!)
                    // Code 500 is used here. A null data value fails the !! check with a
                    // NullPointerException, which also reaches the failure callback.
                    throw ApiException(500, response.resultMessage)
                // If the view reference has been cleared, the success result is dropped without
                // notifying anything.
                mViewReference.get()?.modifyOrderNumAndStartPriceSuccess()
            }, { e -> mViewReference.get()?.modifyOrderNumAndStartPriceFailed(e) })
    }

    override fun onStart() {

    }
}

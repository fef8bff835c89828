/*
 * Submits a payment for returning a product, identified by its serial number, and reports the
 * outcome to the attached view. The request runs through flowAsRxjava and RxUtil.io_main, and its
 * subscription is added to the inherited disposables. Two cases are treated as failures and
 * rethrown as ApiException into the single error callback: a response code rejected by
 * ErrorCodeCheck, and a successful code whose boolean data is false.
 */
package com.qualador.opt.seller.order.returngoods.applyreturn.presenter

import android.annotation.SuppressLint
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.supplyorder.NProductSerialNoModel
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.PayReturnGoodsContract

class PayReturnGoodsPresenter : DefaultDisposablePresenterImpl<PayReturnGoodsContract.View>(),
    PayReturnGoodsContract.Presenter {

    @SuppressLint("CheckResult")
    override fun payReturnGoods(productSerialNo: String, itemModel: ProductItem) {
        flowAsRxjava {
            MyRetrofit.client.create(SupplyProductV2Api::class.java).payReturnGoods(
                    NProductSerialNoModel(productSerialNo, null)
            )
        }
                .compose(RxUtil.io_main())
                .doOnSubscribe {
                    disposables.add(it)
                    mViewReference.get()?.showLoading()
                }
                .subscribe({
                    if (ErrorCodeCheck.succeed(it.code)) {
                        // A success code with data false is not a success, so it becomes
                        // ApiException with code 500.
                        if (it.data) {
                            mViewReference.get()?.payReturnGoodsSuccess(productSerialNo, itemModel)
                            mViewReference.get()?.hideLoading()
                        } else
                            throw ApiException(500, "Repayment Failed")
                    } else
                        throw ApiException(it.code, it.resultMessage)
                }, {
                    // Reached for network errors and for both thrown ApiExceptions, and it always
                    // hides the loading indicator.
                    mViewReference.get()?.payReturnGoodsFailed(it)
                    mViewReference.get()?.hideLoading()
                })

    }

    override fun onStart() {
    }
}

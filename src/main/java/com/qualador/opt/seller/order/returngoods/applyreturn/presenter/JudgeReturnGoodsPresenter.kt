/*
 * Asks the supply-product API whether a product, identified by its serial number, can be returned,
 * and passes the verdict to the attached view. The request is built inside flowAsRxjava, composed
 * with RxUtil.io_main, and its subscription is added to the inherited disposables. A response code
 * that fails ErrorCodeCheck is rethrown as ApiException, so business errors and transport errors
 * both reach the same error callback.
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
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.JudgeReturnGoodsContract

class JudgeReturnGoodsPresenter : DefaultDisposablePresenterImpl<JudgeReturnGoodsContract.View>(),
    JudgeReturnGoodsContract.Presenter {

    @SuppressLint("CheckResult")
    override fun judgeReturnGoods(productSerialNo: String, itemModel: ProductItem) {
        flowAsRxjava {
            MyRetrofit.client.create(SupplyProductV2Api::class.java).judgeReturnGoods(
                    NProductSerialNoModel(productSerialNo, null, itemModel.needAppointmentOperator)
            )
        }
                .compose(RxUtil.io_main())
                .doOnSubscribe {
                    disposables.add(it)
                    // Shown in doOnSubscribe, so the indicator appears before the request starts;
                    // both callbacks hide it again.
                    mViewReference.get()?.showLoading()
                }
                .subscribe({
                    if (ErrorCodeCheck.succeed(it.code)) {
                        // The flag and amounts are passed alongside the whole data object, and the
                        // caller's serial number and item are echoed back so the view can tell
                        // which item the result is for.
                        mViewReference.get()?.judgeReturnGoodsSuccess(productSerialNo, it.data.flag, it.data.accountAmount,
                                it.data.creditAmount, it.data, itemModel)
                        mViewReference.get()?.hideLoading()
                    } else
                        throw ApiException(it.code, it.resultMessage)
                }, {
                    // Every mViewReference call uses ?., so the view is not updated once the
                    // reference is cleared.
                    mViewReference.get()?.judgeReturnGoodsFailed(it)
                    mViewReference.get()?.hideLoading()
                })

    }

    override fun onStart() {
    }
}

/*
 * Submits a return-goods request for a product serial number to the supply-order API and reports
 * the outcome to the attached view. There are two overloads. The short one sends only the serial
 * and reason id, and it also requires a true data flag. The longer one adds return method,
 * destination centre, typed reason and operator flag, and it accepts any success code. Both wrap
 * the call with flowAsRxjava and keep the subscription in the inherited disposables. Both turn a
 * failing code into an ApiException, so that one error handler can separate recharge-required
 * errors from other failures.
 */
package com.qualador.opt.seller.order.returngoods.applyreturn.presenter

import android.annotation.SuppressLint

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.supplyorder.NProductSerialNoModel
import com.qualador.opt.net.model.supplyorder.NReturnSerialNoModel
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.ApplyReturnGoodsContract

class ApplyReturnGoodsPresenter : DefaultDisposablePresenterImpl<ApplyReturnGoodsContract.View>(), ApplyReturnGoodsContract.Presenter {
    @SuppressLint("CheckResult")
    override fun applyReturnGoods(productSerialNo: String, reasonId: String) {

        flowAsRxjava {
            MyRetrofit.client.create(SupplyProductV2Api::class.java).applyReturnGoods(NProductSerialNoModel(productSerialNo, reasonId))
        }.compose(RxUtil.io_main())
            .doOnSubscribe {
                // The subscription is stored with the presenter's other disposables.
                disposables.add(it)
            }
            .subscribe({
                // Throwing inside the success lambda makes RxJava pass the exception to the error
                // callback below, where its code is inspected.
                if (!ErrorCodeCheck.succeed(it.code)) {
                    throw ApiException(it.code, it.resultMessage)
                }
                // A success code with a false data flag still counts as a failure and is reported
                // as code 500.
                if (!it.data) {
                    throw ApiException(500, "Apply Failed")
                }
                mViewReference.get()?.applyReturnGoodsSuccess()
            }, {
                // this error code means a recharge is required before returning
                if(it is ApiException && it.code == 10001331){
                    // A null message is passed on as an empty string.
                    mViewReference.get()?.needRechargePay(it.message?:"")
                } else {
                    mViewReference.get()?.applyReturnGoodsFailed(it)
                }
            })
    }

    override fun onStart() {

    }

    override fun applyReturnGoods(
        productSerialNo: String,
        reasonId: String,
        returnMethod: Int,
        destOperationalCentreId: Int,
        reason_input: String,
        isAppointmentOperator: Boolean
    ) {
        flowAsRxjava {
            MyRetrofit.client.create(SupplyProductV2Api::class.java)
                .applyGoodsReturnV2(
                    NReturnSerialNoModel(
                        productSerialNo,
                        reasonId,
                        returnMethod,
                        destOperationalCentreId,
                        reason_input,
                        isAppointmentOperator
                    )
                )
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                disposables.add(it)
            }
            .subscribe({
                if (!ErrorCodeCheck.succeed(it.code)) {
                    throw ApiException(it.code, it.resultMessage)
                }
                mViewReference.get()?.applyReturnGoodsSuccess()
            }, {
                // this error code means a recharge is required before returning
                if(it is ApiException && it.code == 10001331){
                    // This is the same recharge check as in the short overload, and a missing
                    // message again becomes empty.
                    mViewReference.get()?.needRechargePay(it.message?:"")
                } else {
                    mViewReference.get()?.applyReturnGoodsFailed(it)
                }
            })
    }
}

/*
 * Runs the three network calls of the batch order screen: a merchant check, an order notification
 * fetch and a batch order submission. Each call builds its API inside flowAsRxjava and moves
 * threads with RxUtil.io_main. It then registers its subscription in the shared disposables, shows
 * loading on subscribe and hides it after it ends. Results go to the view only while
 * mViewReference still yields one. A response code that does not pass ErrorCodeCheck becomes an
 * ApiException carrying the server code and message.
 */
package com.qualador.opt.seller.daipai.batch

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.supplyorder.BatchOrderCreateReq
import com.qualador.opt.net.model.supplyorder.CheckMerchantInfoReq
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.service.supplyorder.OrderCreateApi
import com.qualador.opt.net.service.supplyorder.PlaceOrderApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.optpublic.utils.ExtensionUtil
import com.qualador.opt.optpublic.utils.SettledExtensionModel
import com.google.gson.reflect.TypeToken

class BatchDaiPaiPresenter : DefaultDisposablePresenterImpl<BatchDaiPaiContract.View>(),
    BatchDaiPaiContract.Presenter {
    override fun onStart() {

    }

    /**
     * The returned Disposable is dropped here, which CheckResult would flag. It is tracked through
     * disposables in doOnSubscribe instead.
     */
    @SuppressLint("CheckResult")
    override fun checkMerchantInfo(num: Int, totalPrice: Int) {
        flowAsRxjava {
            val api = MyRetrofit.client.create(PlaceOrderApi::class.java)
            api.checkMerchantInfo(
                CheckMerchantInfoReq(num, totalPrice)
            )
        }.compose(RxUtil.io_main())
            .doOnSubscribe {
                // Adding it on subscribe puts the request in disposables before any response
                // arrives, so disposing that set can cancel a call that is still in flight.
                disposables.add(it)
                mViewReference.get()?.showLoading()
            }.doAfterTerminate {
                mViewReference.get()?.hideLoading()
            }.subscribe({ rsp ->
                if (ErrorCodeCheck.succeed(rsp.code)) {
                    mViewReference.get()?.checkMerchantInfoSuccess(rsp.data)
                } else {
                    // A failing code still arrives as a normal emission. Wrapping it in
                    // ApiException lets the view handle it through the same fail callback as
                    // transport errors.
                    mViewReference.get()?.checkMerchantInfoFail(
                        ApiException(
                            rsp.code,
                            rsp.resultMessage
                        )
                    )
                }
            }, {
                mViewReference.get()?.checkMerchantInfoFail(it)
                mViewReference.get()?.hideLoading()
            })
    }

    @SuppressLint("CheckResult")
    override fun createOrderNotification() {
        flowAsRxjava {
            val api = MyRetrofit.client.create(PlaceOrderApi::class.java)
            api.createOrderNotification()
        }.compose(RxUtil.io_main()).doOnSubscribe {
            disposables.add(it)
            mViewReference.get()?.showLoading()
        }.doAfterTerminate {
            mViewReference.get()?.hideLoading()
        }.subscribe({ rsp ->
            if (ErrorCodeCheck.succeed(rsp.code)) {
                mViewReference.get()?.createOrderNotificationSuccess(rsp.data)
            } else {
                mViewReference.get()?.createOrderNotificationFail(
                    ApiException(
                        rsp.code,
                        rsp.resultMessage
                    )
                )
            }
        }, {
            mViewReference.get()?.createOrderNotificationFail(it)
            mViewReference.get()?.hideLoading()
        })
    }

    @SuppressLint("CheckResult")
    override fun submitAndRelease(batchOrderCreateReq: BatchOrderCreateReq) {
        flowAsRxjava(true) {
            val api = MyRetrofit.client.create(OrderCreateApi::class.java)
            api.createBatchOrderPost(batchOrderCreateReq)
        }.compose(RxUtil.io_main()).doOnSubscribe {
            disposables.add(it)
            mViewReference.get()?.showLoading()
        }.doAfterTerminate {
            mViewReference.get()?.hideLoading()
        }.subscribe({ rsp ->
            if (ExtensionUtil.needParseExtension(rsp.code)) {
                (mViewReference.get() as? AppCompatActivity)?.let { activity ->
                    val extension = rsp.origin?.get("extension")?.let {
                        // Reads the raw "extension" field with the response's own gson. A missing
                        // field or a null gson leaves extension null, and that null is still
                        // passed on.
                        rsp.gson?.fromJson<SettledExtensionModel?>(
                            it, object : TypeToken<SettledExtensionModel>() {}.type
                        )
                    }
                    // This only runs when the view is an AppCompatActivity. Otherwise a response
                    // needing extension parsing produces no callback at all.
                    ExtensionUtil.checkSettled(activity, extension)
                }
            } else if (ErrorCodeCheck.succeed(rsp.code)) {
                // orEmpty turns a null data or a null number into an empty string, so both cases
                // fall into the blank check below.
                val supplyOrderNo = rsp.data?.supplyOrderNo.orEmpty()
                if (supplyOrderNo.isNotBlank()) {
                    mViewReference.get()?.submitAndReleaseSuccess(
                        supplyOrderNo, rsp.data?.totalQuantity ?: 0
                    )
                } else {
                    // RxJava routes an exception thrown in the success consumer to the error
                    // consumer. For example, a success code with supplyOrderNo "  " ends in
                    // submitAndReleaseFail with code 500.
                    throw ApiException(
                        500, "没有待派单号"
                    )
                }
            } else {
                // Failing codes are thrown here rather than passed to the view directly. They
                // reach the same error consumer below.
                throw ApiException(
                    rsp.code, rsp.resultMessage
                )
            }
        }, {
            // This receives network errors and also exceptions thrown by the success handler
            // above.
            mViewReference.get()?.submitAndReleaseFail(it)
            mViewReference.get()?.hideLoading()
        })
    }

}

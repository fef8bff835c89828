/*
 * Loads logistics tracks for the view through Retrofit calls bridged to RxJava, registers each
 * subscription in the inherited disposables, and reports results through the weak view reference.
 * For an after-sale return, one server response is mapped into track rows. For an order, the
 * carrier track and the locally recorded order milestones are fetched together, merged by cover,
 * and shown newest first. The loading indicator is shown on subscribe and hidden on success or
 * failure.
 */
package com.qualador.opt.buyer.aftersale.presenters

import androidx.annotation.Keep
import com.qualador.opt.buyer.aftersale.contracts.LogisticsTrackContract
import com.qualador.opt.buyer.aftersale.model.LogisticsModel
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.aftersale.NLocalLogisticsModel
import com.qualador.opt.net.model.aftersale.NLogisticsModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.AfterSaleDetailApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class LogisticsPresenter :
    DefaultDisposablePresenterImpl<LogisticsTrackContract.View>(),
    LogisticsTrackContract.Presenter {

    override fun onStart() {
    }

    override fun loadAfterSaleLogisticsTrack(returnSerialNo: String) {
        flowAsRxjava {
            MyRetrofit.client.create(AfterSaleDetailApi::class.java)
                .getAfterSaleLogistics(returnSerialNo)
        }
            .compose(RxUtil.io_main<BaseResponse<NLogisticsModel?>>())
            .doOnSubscribe {
                // Registered as soon as the request is subscribed, so the presenter's disposables
                // can cancel it before a response arrives.
                disposables.add(it)
                mViewReference.get()?.showLoading()
            }.subscribe({ response ->
                if (ErrorCodeCheck.succeed(response.code)) {
                    // A succeeded code is taken to carry data. Each server entry becomes one row
                    // of address and operation time, in server order.
                    val data = response.data!!.ocsList.map { serverDO ->
                        LogisticsModel(
                            location = serverDO.address,
                            time = serverDO.operateDt
                        )
                    }
                    mViewReference?.get()?.onLoadAfterSaleLogisticsTrackSucceed(
                        expressCompanyName = response.data!!.logisticsCoopName,
                        expressNo = response.data!!.logisticsNo,
                        trackList = data
                    )
                    mViewReference.get()?.hideLoading()
                } else {
                    // Throwing inside the success consumer disposes the stream and routes this
                    // ApiException to the failure consumer below, which reports it and hides
                    // loading.
                    throw ApiException(response.code, response.resultMessage)
                }
            }, {
                mViewReference.get()?.onLoadAfterSaleLogisticsTrackFailed(it)
                mViewReference.get()?.hideLoading()
            })
    }

    override fun loadOrderLogisticsTrack(orderNo: String) {
        val orderLogistics = flowAsRxjava {
            MyRetrofit.client.create(AfterSaleDetailApi::class.java)
                .getOrderLogistics(orderNo)
        }

        val localLogistics = flowAsRxjava {
            MyRetrofit.client.create(AfterSaleDetailApi::class.java)
                .getLocalLogistics(orderNo)
        }

        // zip emits only once both requests have answered. If either request fails, the combined
        // stream fails and onLoadOrderLogisticsFailed receives that error instead.
        Observable.zip(orderLogistics, localLogistics) { t1: BaseResponse<NLogisticsModel?>, t2: BaseResponse<NLocalLogisticsModel?> ->
            cover(t1.data!!, t2.data!!)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                disposables.add(it)
                mViewReference.get()?.showLoading()
            }.doFinally {
                // doFinally hides loading after success, after failure, or when the subscription
                // is disposed, so neither consumer needs to call hideLoading.
                mViewReference.get()?.hideLoading()
            }.subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mViewReference.get()?.onLoadOrderLogisticsSucceed(
                    expressCompanyName = it.logisticsCoopName,
                    expressNo = it.logisticsNo,
                    trackList = it.mList
                )
            }, {
                mViewReference.get()?.onLoadOrderLogisticsFailed(it)
            })
    }

    /**
     * 聚合物流轨迹与本地节点
     */
    private fun cover(serverLogistics: NLogisticsModel, localLogistics: NLocalLogisticsModel): LogisticsModelData {
        val serverLocation = serverLogistics.ocsList.map {
            LogisticsModel(
                location = it.address,
                time = it.operateDt
            )
        }
        // Rows are assembled oldest to newest: create, pay and deliver milestones, then the
        // carrier entries, then arrived and finish.
        val localData = mutableListOf<LogisticsModel>()
        // createOperation is checked by length, so it is never null here. The later operations are
        // nullable and are skipped when null or empty.
        if (0 != localLogistics.createOperation.length) {
            localData.add(LogisticsModel(localLogistics.createOperation, localLogistics.createDt))
        }

        if (localLogistics.payOperation?.isNotEmpty() == true) {
            localData.add(LogisticsModel(localLogistics.payOperation, localLogistics.payDt))
        }
        if (localLogistics.deliverOperation?.isNotEmpty() == true) {
            localData.add(LogisticsModel(localLogistics.deliverOperation, localLogistics.deliverDt))
        }

        localData.addAll(serverLocation)

        if (localLogistics.arrivedOperation?.isNotEmpty() == true) {
            localData.add(LogisticsModel(localLogistics.arrivedOperation, localLogistics.arrivedDt))
        }
        if (localLogistics.finishOperation?.isNotEmpty() == true) {
            localData.add(LogisticsModel(localLogistics.finishOperation, localLogistics.finishDt))
        }

        // The reversal puts the newest row first. For example, create, pay, carrier A and carrier
        // B are assembled as [create, pay, A, B] and become [B, A, pay, create].
        return LogisticsModelData(
            mList = localData.reversed(),
            logisticsCoopName = serverLogistics.logisticsCoopName,
            logisticsNo = serverLogistics.logisticsNo
        )
    }

    @Keep
    data class LogisticsModelData(
        val mList: List<LogisticsModel>,
        val logisticsCoopName: String = "",
        val logisticsNo: String = ""
    )
}

/*
 * Loads a delivery shipment's detail and one page of its product items, and sends the
 * pickup-cancel and reschedule-check requests, passing each result to a weakly held view. Every
 * method runs the same chain: a network call wrapped by flowAsRxjava, a scheduler transformer from
 * RxUtil, registration of the subscription in the shared disposables, then success and error
 * lambdas that look up the view. If the view reference is cleared by the time a result arrives,
 * the result is dropped silently. The detail call's success lambda receives the response model
 * itself, while the other three receive a wrapper whose code they check themselves.
 */
package com.qualador.opt.pop.delivery.presenters

import com.qualador.framelibrary.extension.formatToDate
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.popdelivery.CheckCancelReqModel
import com.qualador.opt.net.model.popdelivery.DeliveryDetailProductsReq
import com.qualador.opt.net.model.popdelivery.DeliveryDetailProductsRspModel
import com.qualador.opt.net.model.popdelivery.DeliveryDetailRspModel
import com.qualador.opt.net.model.popdelivery.ShipmentFee
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.service.popdelivery.DeliveryPickUpCancelApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.pop.delivery.api.DeliveryDetailApi
import com.qualador.opt.pop.delivery.contracts.DeliveryDetailContract
import com.qualador.opt.pop.delivery.models.DeliveryDetailModel
import com.qualador.opt.pop.delivery.models.DeliveryDetailProductModel
import java.math.BigDecimal
import retrofit2.create

class DeliveryDetailPresenter : DefaultDisposablePresenterImpl<DeliveryDetailContract.View>(), DeliveryDetailContract.Presenter {
    /**
     * No work happens on start; each request begins only when its own method is called.
     */
    override fun onStart() {

    }

    /**
     * Builds a DeliveryDetailModel from the detail response and hands it to
     * onLoadDeliveryDetailDataSucceed; nothing is cached, so every call makes a fresh request.
     */
    override fun loadDeliveryDetail(orderNo: String) {
        flowAsRxjava {
            MyRetrofit.createService(DeliveryDetailApi::class.java).loadDeliveryDetailData(orderNo)
        }.compose(RxUtil.io_main_map()).doOnSubscribe {
            // Registering the subscription in the shared disposables lets the presenter cancel an
            // in-flight request when that collection is cleared.
            disposables.add(it)
        }.subscribe({ deliveryDetailRspModel ->
            mViewReference?.get()?.apply {

                // The locals below normalise nullable response fields: missing strings become "",
                // missing counts 0, missing amounts BigDecimal(0), and other fields pass through
                // unchanged, nullable or not.
                val model = deliveryDetailRspModel;
                val shipmentNo = model.shipmentNo
                val status: Int = model.status
                val statusDesc: String = model.statusDesc ?: ""
                val totalItemCount: Int = model.totalItemCount
                val checkingItemCount: Int = model.checkingItemCount ?: 0
                val checkedItemCount: Int = model.checkedItemCount ?: 0
                val canceledItemCount: Int = model.canceledItemCount ?: 0
                val actualItemCount: Int = model.actualItemCount
                val totalItemPrice = model.totalItemPrice ?: BigDecimal(0)
                val supportReverseShipment: Boolean = model.isSupportReverseShipment
                val expressSerialNo = model.expressSerialNo ?: ""
                // The appointment time omits the year and seconds (month-day, two spaces,
                // hour:minute), unlike the shipment and create times, which use the full pattern
                // with seconds.
                val appointmentTime = model.appointmentTimestamp?.formatToDate("MM-dd  HH:mm")
                        ?: ""
                val logisticsCoopName = model.logisticsCoopName ?: ""
                val logisticsCoopId = model.logisticsCoopId ?: ""
                // logisticCode, logisticCode1 and expressSerialNo all come from
                // model.expressSerialNo, so the model receives that same value in three arguments.
                val logisticCode = model.expressSerialNo ?: ""
                val shipmentTime =
                        model.shipmentTimestamp?.formatToDate("yyyy-MM-dd  HH:mm:ss") ?: ""
                val logisticsCost: BigDecimal = model.logisticsCost ?: BigDecimal(0)
                val receiverAddress = model.receiverAddress ?: ""
                val receiverName = model.receiverName ?: ""
                val receiverPhoneNo = model.receiverPhoneNo ?: ""
                val merchantName = model.merchantName ?: ""
                val merchantPhoneNo = model.merchantPhoneNo ?: ""
                val merchantAddress = model.merchantAddress ?: ""
                val createTimestamp: Long? = model.createTimestamp
                val createTime = createTimestamp?.formatToDate("yyyy-MM-dd  HH:mm:ss") ?: ""
                val batchItemNos: List<String>? = model.batchItemNos
                val logisticCode1 = model.expressSerialNo ?: ""
                val logisticFee = model.logisticFee
                val insuredFee = model.insuredFee
                val needBagging: Boolean = model.needBagging
                val onlyNeedSelfBagging: Boolean = model.onlyNeedSelfBagging
                val isTimeout: Boolean = model.isTimeout
                val remainTimestamp: Long = model.remainTimestamp
                // A missing create timestamp yields 0 here but "" in createTime, so the model
                // carries both forms.
                val createTimestampInLong: Long = createTimestamp ?: 0
                val businessTagCode: Int = model.businessTagCode
                val businessTagName: String? = model.businessTagName
                val shipmentFee: ShipmentFee? = model.shipmentFee
                // noRespond is always false on this path, whatever the response says.
                val noRespond = false
                val remainTimesDesc = model.remainTimesDesc
                val deliveryType = model.deliveryType
                val deliveryName = model.deliveryName
                val logisticsTrace = model.logisticsTrace
                val receiverDeadlineTimeTip = model.receiverDeadlineTimeTip
                val deliverOperationalCentreInfo =
                        model.deliverOperationalCentreInfo

                // Arguments are positional, so their order must match DeliveryDetailModel's
                // constructor; swapping two adjacent String arguments would still compile but put
                // values in the wrong fields.
                onLoadDeliveryDetailDataSucceed(
                        DeliveryDetailModel(
                                shipmentNo,
                                status,
                                statusDesc,
                                totalItemCount,
                                checkingItemCount,
                                checkedItemCount,
                                canceledItemCount,
                                actualItemCount,
                                totalItemPrice,
                                supportReverseShipment,
                                expressSerialNo,
                                appointmentTime,
                                logisticsCoopName,
                                logisticsCoopId,
                                logisticCode,
                                shipmentTime,
                                logisticsCost,
                                receiverAddress,
                                receiverName,
                                receiverPhoneNo,
                                merchantName,
                                merchantPhoneNo,
                                merchantAddress,
                                createTime,
                                batchItemNos,
                                logisticCode1,
                                logisticFee,
                                insuredFee,
                                needBagging,
                                onlyNeedSelfBagging,
                                isTimeout,
                                remainTimestamp,
                                createTimestampInLong,
                                businessTagCode,
                                businessTagName,
                                shipmentFee,
                                noRespond,
                                remainTimesDesc,
                                deliveryType,
                                deliveryName,
                                logisticsTrace,
                                receiverDeadlineTimeTip,
                                deliverOperationalCentreInfo
                        )
                )
            }
        }, {
            // Receives network errors and any error raised by the io_main_map transformer before
            // the success lambda runs.
            mViewReference?.get()?.onLoadDeliveryDetailDataFailed(it)
        })

    }


    /**
     * Requests one page of items for the shipment, filtered by status; page is sent as given, and
     * merging pages is left to the view.
     */
    override fun loadDeliveryDetailProducts(shipmentNo: String, status: Int, page: Int) {
        flowAsRxjava {
            // Uses the reified create extension on MyRetrofit.client, unlike the createService
            // call in loadDeliveryDetail.
            MyRetrofit.client.create<DeliveryDetailApi>()
                    .loadProductItems(DeliveryDetailProductsReq(shipmentNo, status, page))

        }.compose(RxUtil.io_main()).doOnSubscribe {
            disposables.add(it)
        }.subscribe({ res ->
            if (!ErrorCodeCheck.succeed(res.code)) {
                // An exception thrown from an RxJava success lambda is routed to the error lambda,
                // so a failed result code reaches onLoadDeliveryDetailProductsFailed as an
                // ApiException carrying the code and message.
                throw ApiException(res.code, res.resultMessage)
            }
            mViewReference?.get()?.apply {
                val products = res.data
                onLoadDeliveryDetailProductsSucceed(products.map {
                    // Each item is mapped with missing strings replaced by ""; the boolean
                    // argument is true only when businessTagCode equals 1 (code 1 gives true, 0 or
                    // 2 give false), and the raw code is passed alongside it.
                    DeliveryDetailProductModel(
                            it.brandId,
                            it.categoryId,
                            it.itemNo ?: "",
                            it.status,
                            it.statusName ?: "",
                            it.levelName ?: "",
                            it.productName ?: "",
                            it.skuName ?: "",
                            it.sealingBagNo ?: "",
                            it.isBatch,
                            it.prompt ?: "",
                            it.accessoryInfoList,
                            it.needBagging,
                            it.onlyNeedSelfBagging,
                            it.businessTagCode == 1,
                            it.businessTagCode
                    )
                })
            }
        }, {
            // Handles both transport errors and the ApiException thrown above.
            mViewReference?.get()?.onLoadDeliveryDetailProductsFailed(it)
        })
    }

    /**
     * Asks the server to cancel the pickup for orderNo and shows a loading state for the length of
     * the request.
     */
    override fun cancelPickUp(orderNo: String) {
        flowAsRxjava { MyRetrofit.client.create<DeliveryPickUpCancelApi>().pickUpCancel(CheckCancelReqModel(orderNo)) }.compose(RxUtil.io_main()).doOnSubscribe {
            // The loading indicator is shown when the subscription starts, before the request
            // runs; if no view is attached at that moment, nothing is shown.
            mViewReference?.get()?.showLoading()
            disposables.add(it)
        }.subscribe({ res ->
            if (!ErrorCodeCheck.succeed(res.code)) {
                // As in loadDeliveryDetailProducts, this throw is delivered to the error lambda
                // below, which hides the loading state.
                throw ApiException(res.code, res.resultMessage)
            }
            mViewReference?.get()?.apply {
                // Loading is hidden before the success callback, so the view can show its own next
                // state without the indicator on top.
                hideLoading()
                onCancelPickUpSucceed()
            }
        }, {
            mViewReference?.get()?.apply {
                hideLoading()
                onCancelPickUpFailed(it)
            }
        })
    }

    /**
     * Uses the same CheckCancelReqModel built from orderNo as cancelPickUp, but calls
     * checkReschedule on DeliveryDetailApi; the result carries no payload, only success or
     * failure.
     */
    override fun checkReschedule(orderNo: String) {
        flowAsRxjava { MyRetrofit.client.create<DeliveryDetailApi>().checkReschedule(CheckCancelReqModel(orderNo)) }.compose(RxUtil.io_main()).doOnSubscribe {
            mViewReference?.get()?.showLoading()
            // As in cancelPickUp, registration follows showLoading, and both success and failure
            // paths hide it again.
            disposables.add(it)
        }.subscribe({ res ->
            if (!ErrorCodeCheck.succeed(res.code)) {
                throw ApiException(res.code, res.resultMessage)
            }
            mViewReference?.get()?.apply {
                hideLoading()
                onCheckRescheduleSucceed()
            }
        }, {
            mViewReference?.get()?.apply {
                hideLoading()
                // A non-success result code arrives here as an ApiException, alongside network
                // errors.
                onCheckRescheduleFaild(it)
            }
        })
    }

}

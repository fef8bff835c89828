/*
 * Loads the buyer's order list and starts deposit and full payments through the recycler order
 * API, then hands each result to the view. Every request follows the same path: it is wrapped with
 * flowAsRxjava, moved to io and main threads by RxUtil.io_main, its disposable is added to
 * disposables, and the result goes to the view only if mViewReference still holds it. A loaded
 * page is flattened into display rows: a top row per order, one center row per detail, then a
 * bottom row. A lazily built ClosingTimer is reset on load failure and cleared and stopped in
 * onStop.
 */
package com.qualador.opt.buyer.orderlist

import android.annotation.SuppressLint

import androidx.appcompat.app.AppCompatActivity

import com.qualador.opt.buyer.orderdetail.models.OrderSubStatus
import com.qualador.opt.buyer.orderlist.net.BuyerOrderListResp
import com.qualador.opt.buyer.orderlist.net.PayResultResp
import com.qualador.opt.buyer.orderlist.net.RecyclerOrderApi
import com.qualador.opt.buyer.orderlist.net.YjPayReq
import com.qualador.opt.buyer.orderlist.net.eDeliveryType
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.buyer.OrderPackageListRespModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.BuyerOrderListStatusEnum
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.optpublic.home.buyerhome.ClosingTimer

import java.math.BigDecimal

/**
 * The activity is used only to build the ClosingTimer, and only when that timer is first touched.
 */
class AflBuyerOrderListPresenter(mContext: AppCompatActivity) : DefaultDisposablePresenterImpl<AflBuyerOrderListContract.View>(), AflBuyerOrderListContract.Presenter {
    /**
     * Running totals sent to the view with every page; they go back to zero when page 0 is loaded.
     */
    private var loadedAmount: Double = 0.0
    private var loadedNum = 0
    private var totalNum = 0

    /**
     * 服务费展示标识 and 已载入服务费
     */
    private var loadedServiceFee =
        OrderServiceFeeModel(
            false,
            BigDecimal(0)
        )
    /**
     * 倒计时
     */
    private val closingTimer: ClosingTimer by lazy { ClosingTimer(mContext) }



    /**
     * The Disposable returned by subscribe is ignored because doOnSubscribe already adds it to
     * disposables, which is why CheckResult is suppressed.
     */
    @SuppressLint("CheckResult")
    override fun loadBuyerOrderList(map: Map<String, Any?>) {
        flowAsRxjava {
            MyRetrofit.getClient().create(RecyclerOrderApi::class.java).onlineSaleQuery(map)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                disposables.add(it)
            }
            .subscribe(
                {
                    // Cast before the code check, so a missing or non-Int pageIndex throws here
                    // and, like the ApiException below, reaches the error consumer.
                    val pageIndex = map["pageIndex"] as Int
                    if (!ErrorCodeCheck.succeed(it.code)) {
                        // RxJava's lambda subscriber catches an exception thrown in the success
                        // consumer and passes it to the error consumer, so a failing code ends in
                        // loadBuyerOrderListFailed.
                        throw ApiException(it.code, it.resultMessage)
                    }else{
                        // Page 0 replaces the list, so the totals and service fee start over;
                        // later pages keep them, and pageIndex != 0 tells the view to append.
                        if (pageIndex == 0) {
                            loadedNum = 0
                            loadedAmount = 0.0
                            totalNum = 0
                            loadedServiceFee = OrderServiceFeeModel(false, BigDecimal(0))
                        }
                        // Example: an order with two details gives four rows in order: top,
                        // center, center, bottom.
                        val list = mutableListOf<AflBuyerOrderListItem>()
                        for (resp in it.data) {
                            val top= AflOrderRespItemTop(resp.code,resp.type,resp.status,resp.quotationDocumentName,resp.createDt,resp.deliveryType,resp.subStatus,resp.payEndDt,resp.adjustAmount,resp.depositAmount,resp.payEndDt,resp.carrierLogisticsConfirmed)
                            list.add(top)
                            for (detail in resp.details) {
                                // The image is the first attachment's URL, or an empty string when
                                // attachments is null or empty.
                                val center= AflOrderRespItemCenter(detail.goodsName,detail.quantityUnit,detail.unitPrice,detail.quantity,if(detail.attachments.isNullOrEmpty())"" else detail.attachments!!.get(0).attachmentUrl,resp.code,resp.quotationDocumentCode,resp.type,detail.goodsCode)
                                list.add(center)
                            }
                            val bottom=AflOrderRespItemBottom(resp.status, resp.subStatus, resp.depositAmount, resp.adjustAmount,resp.totalAmount, resp.createDt,  resp.payEndDt, resp.code, resp.logs, resp.type)
                           list.add(bottom)
                        }
                        mViewReference.get()
                            ?.loadBuyerOrderListSuccess(
                                pageIndex != 0,
                                list,
                                loadedNum,
                                loadedAmount,
                                totalNum,
                                loadedServiceFee
                            )

                    }
                },
                {
                    // The timer is reset and loses its observers before the view hears of the
                    // failure.
                    closingTimer.resetConsumeTime()
                    closingTimer.deleteObservers()
                    mViewReference.get()?.loadBuyerOrderListFailed(it)
                })

    }

    /**
     * Adds an OperateItem for the order when its status allows and returns onEDelay. For itemType
     * 2, onEDelay is true only when the sub-status is neither PAYED nor CANCELED. For any other
     * itemType it is always true, even when no row is added: an itemType 1 order that is neither
     * pending payment nor completed adds nothing but still returns true.
     */
    private fun addOperateItem(list: MutableList<BuyerOrderListItem>, order: BuyerOrderListResp.Order) : Boolean {
        var onEDelay = false
        when(order.itemType) {
            //售后单
            2 -> {
                // After-sale orders get an operate row unless they are already paid or canceled.
                if (order.recyclerOrderSubStatus != OrderSubStatus.PAYED.status && order.recyclerOrderSubStatus != OrderSubStatus.CANCELED.status) {
                   onEDelay = true
                   val pickUpInfoModel: OrderPackageListRespModel.PickUpInfoModel? = order.pickUpInfoModel
                   // The view-button flag needs both isViewButton == 1 and self pickup. The
                   // consignee flag is false when there is no pick-up info.
                   val operateItem = OperateItem(
                       order.recyclerOrderNo,
                       order.recyclerOrderStatus,
                       order.orderType,
                       order.isViewButton == 1 && order.deliveryType == eDeliveryType.TAKE_BY_SELF.value,
                       pickUpInfoModel != null && 1 == pickUpInfoModel.isExistConsignee,
                       order.recyclerOrderSaleType,
                       order.deliveryType,
                       order.pickUpInfoModel,
                       order.canDelayPay == 1,
                       order.hasDelayPay == 1,
                       order.delayPayAmount,
                       order.itemType,
                       order.recyclerOrderSubStatus,
                       order.canPayFinalPayment,
                       order.delayPayProportion,
                       order.delayPayHour
                   )
                   list.add(operateItem)
                }
            }
            else -> {
                // Set before the status check, so it holds even when no row is added.
                onEDelay = true
                // Only pending-payment and completed orders get an operate row here. Its flags
                // follow the same rules as the after-sale branch.
                if (
                    //待付款
                    order.recyclerOrderStatus == BuyerOrderListStatusEnum.PENDING_PAYMENT.id
                    //已完成
                    || order.recyclerOrderStatus == BuyerOrderListStatusEnum.COMPLETED.id) {
                    val pickUpInfoModel: OrderPackageListRespModel.PickUpInfoModel? = order.pickUpInfoModel
                    list.add(
                        OperateItem(
                            order.recyclerOrderNo,
                            order.recyclerOrderStatus,
                            order.orderType,
                            order.isViewButton == 1 && order.deliveryType == eDeliveryType.TAKE_BY_SELF.value,
                            pickUpInfoModel != null && 1 == pickUpInfoModel.isExistConsignee,
                            order.recyclerOrderSaleType,
                            order.deliveryType,
                            order.pickUpInfoModel,
                            order.canDelayPay == 1,
                            order.hasDelayPay == 1,
                            order.delayPayAmount,
                            order.itemType,
                            order.recyclerOrderSubStatus,
                            order.canPayFinalPayment,
                            order.delayPayProportion,
                            order.delayPayHour
                        )
                    )
                }
            }
        }
        return onEDelay
    }


    /**
     * Requests full payment for the order with allPay. The view gets the payTransactionId to
     * continue payment, and any error is shown as a toast with its message.
     */
    override fun onQKPay(orderId: String) {
        flowAsRxjava {
            MyRetrofit.getClient().create(RecyclerOrderApi::class.java).allPay(YjPayReq(orderId))
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                disposables.add(it)
            }
            .subscribe(
                {
                    mViewReference.get()?.onQKPay(orderId, it.data.payTransactionId);
                },
                {
                    mViewReference.get()?.toastMsg(it.message)
                })
    }

    /**
     * clearObserverAndTime runs before stop. Touching closingTimer here creates it if no load
     * failure has created it yet.
     */
    override fun onStop() {
        super.onStop()
        closingTimer.clearObserverAndTime()
        closingTimer.stop()
    }

    /**
     * Requests the deposit payment with depositPay, following the same flow as onQKPay, and passes
     * the returned payTransactionId to the view's onYJPay.
     */
    override fun onYJPay(orderId: String) {
        flowAsRxjava {
            MyRetrofit.getClient().create(RecyclerOrderApi::class.java).depositPay(YjPayReq(orderId))
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                disposables.add(it)
            }
            .subscribe(
                { e: BaseResponse<PayResultResp> ->
                    mViewReference.get()?.onYJPay(orderId, e.data.payTransactionId)
                },
                {
                    mViewReference.get()?.toastMsg(it.message)
                })
    }

}

/*
 * Turns paged buyer order list responses into a flat list of display rows and sends them to the
 * view, together with running totals kept across pages. loadBuyerOrderList fetches one page and,
 * for each order, adds a header row, then goods or product rows, a statistics row, and optional
 * warning, tips and operate rows. The presenter holds the loaded amount, loaded count, total count
 * and service fee sum, and resets them only when page 0 arrives. A shared ClosingTimer drives
 * payment countdowns in warning rows; it is restarted on each page 0 load and cleared and stopped
 * in onStop.
 */
package com.qualador.opt.buyer.orderlist

import android.annotation.SuppressLint

import androidx.appcompat.app.AppCompatActivity

import com.qualador.opt.buyer.orderdetail.models.OrderSubStatus
import com.qualador.opt.buyer.orderlist.net.BuyerOrderListResp
import com.qualador.opt.buyer.orderlist.net.RecyclerOrderApi
import com.qualador.opt.buyer.orderlist.net.eDeliveryType
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.BuyerOrderListStatusEnum
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.optpublic.home.buyerhome.ClosingTimer

import java.math.BigDecimal

/**
 * The activity is used only to build the ClosingTimer, and the timer is created lazily on first
 * use. The running totals live in this instance, so one presenter should serve one list from page
 * 0 upward.
 */
class BuyerOrderListPresenter(mContext: AppCompatActivity) :
    DefaultDisposablePresenterImpl<BuyerOrderListContract.View>(),
    BuyerOrderListContract.Presenter {

    // 订单购买总价
    private var loadedAmount = 0.0
    // 已加载订单数
    private var loadedNum = 0
    // 订单总数
    private var totalNum = 0
    // 支付截止倒计时
    private val closingTimer by lazy { ClosingTimer(mContext) }
    // 服务费合计
    private var loadedServiceFee: OrderServiceFeeModel = OrderServiceFeeModel(
        false,
        BigDecimal(0)
    )

    /**
     * 操作项
     */
    private fun addOperateItem(
        list: MutableList<BuyerOrderListItem>,
        order: BuyerOrderListResp.Order
    ): Boolean {
        // Rows with itemType 2 follow their own rule. They get an operate row unless the sub
        // status is PAYED or CANCELED, whatever the main status is.
        if (order.itemType == 2) {
            // This is the only path that returns false. The caller ignores the result, so it only
            // says whether this order was skipped here.
            if (order.recyclerOrderSubStatus == OrderSubStatus.PAYED.status || order.recyclerOrderSubStatus == OrderSubStatus.CANCELED.status) {
                return false
            }
            // The pick-up view flag needs both isViewButton == 1 and self pick-up delivery. The
            // consignee flag is false when pickUpInfoModel is null, because null == 1 is false.
            val item = OperateItem(
                order.recyclerOrderNo,
                order.recyclerOrderStatus,
                order.orderType,
                order.isViewButton == 1 && order.deliveryType == eDeliveryType.TAKE_BY_SELF.value,
                order.pickUpInfoModel?.isExistConsignee == 1,
                order.recyclerOrderSaleType,
                order.deliveryType, order.pickUpInfoModel,
                order.canDelayPay == 1,
                order.hasDelayPay == 1,
                order.delayPayAmount,
                order.itemType,
                recyclerOrderSubStatus = order.recyclerOrderSubStatus,
                canPayFinalPayment = order.canPayFinalPayment,
                delayPayProportion = order.delayPayProportion,
                delayPayHour = order.delayPayHour
            )
            list.add(item)
            return true
        }
        // Other rows get an operate row only while pending payment or completed. Cancelled or
        // other statuses add nothing.
        if (order.recyclerOrderStatus == BuyerOrderListStatusEnum.PENDING_PAYMENT.id
            || order.recyclerOrderStatus == BuyerOrderListStatusEnum.COMPLETED.id
        ) {
            val item = OperateItem(
                order.recyclerOrderNo,
                order.recyclerOrderStatus,
                order.orderType,
                order.isViewButton == 1 && order.deliveryType == eDeliveryType.TAKE_BY_SELF.value,
                order.pickUpInfoModel?.isExistConsignee == 1,
                order.recyclerOrderSaleType,
                order.deliveryType, order.pickUpInfoModel,
                order.canDelayPay == 1,
                order.hasDelayPay == 1,
                order.delayPayAmount,
                order.itemType,
                recyclerOrderSubStatus = order.recyclerOrderSubStatus,
                canPayFinalPayment = order.canPayFinalPayment,
                delayPayProportion = order.delayPayProportion,
                delayPayHour = order.delayPayHour
            )
            list.add(item)
        }
        // This returns true even when no row was added, so true does not mean a row exists.
        return true
    }

    /**
     * Loads one page and appends its rows. The map must hold "pageIndex" as an Int, or the cast in
     * the success callback throws. Page 0 means a fresh list: totals are reset and the countdown
     * timer restarts.
     */
    @SuppressLint("CheckResult")
    override fun loadBuyerOrderList(map: Map<String, Any?>) {
        // The subscription is added to disposables when it starts, so disposing the presenter
        // cancels an in-flight request. The io_main transformer makes both callbacks run on the
        // main thread, where the shared counters are changed.
        flowAsRxjava { MyRetrofit.client.create(RecyclerOrderApi::class.java).loadRecyclerOrderList(map) }
            .compose(RxUtil.io_main())
            .doOnSubscribe { disposables.add(it) }
            .subscribe({ response ->
                val pageIndex = map["pageIndex"] as Int
                // A non-success code is thrown inside the success callback. RxJava routes that
                // throw to the error callback below, so the view gets loadBuyerOrderListFailed and
                // no totals have been changed yet.
                if (!ErrorCodeCheck.succeed(response.code)) {
                    throw ApiException(response.code, response.resultMessage)
                }
                // Totals reset only on page 0. Later pages add to what earlier pages left.
                if (pageIndex == 0) {
                    loadedNum = 0
                    loadedAmount = 0.0
                    totalNum = 0
                    loadedServiceFee = OrderServiceFeeModel(
                        false,
                        BigDecimal(0)
                    )
                }
                // A null quantity keeps the previous total instead of zeroing it.
                totalNum = response.data.recyclerOrderQuantity ?: totalNum
                val items = mutableListOf<BuyerOrderListItem>()
                for (order in response.data.list) {
                    // Only pending payment, completed and cancelled orders pick an amount field.
                    // Any other status shows 0.0, and a null field also gives 0.0.
                    var orderPayAmount = 0.0
                    when (order.recyclerOrderStatus) {
                        BuyerOrderListStatusEnum.PENDING_PAYMENT.id -> {
                            orderPayAmount = order.totalAmount?.toDouble() ?: 0.0
                        }
                        BuyerOrderListStatusEnum.COMPLETED.id -> {
                            orderPayAmount = order.payAmount?.toDouble() ?: 0.0
                        }
                        BuyerOrderListStatusEnum.CANCELLED.id -> {
                            orderPayAmount = order.cancelAmount?.toDouble() ?: 0.0
                        }
                    }
                    if (order.orderType != 7) {
                        loadedAmount += orderPayAmount
                    }
                    // The service fee is summed for every order, orderType 7 included. The sum
                    // keeps growing across pages until page 0 replaces the model.
                    loadedServiceFee.loadedServiceFee =
                        loadedServiceFee.loadedServiceFee.add(order.serviceFee)
                    items.add(
                        OrderItem(
                            order.recyclerOrderNo,
                            order.saleType,
                            order.recyclerOrderName,
                            order.recyclerOrderStatus,
                            order.recyclerOrderSubStatusName,
                            orderPayAmount,
                            order.serviceFee,
                            order.bc, order.orderType, order.deliveryServiceFee, order.deliveryType,
                            order.deliveryTypeName ?: "",
                            order.itemType
                        )
                    )
                    // isBC becomes true once any loaded order has bc set. Nothing sets it back to
                    // false except the page 0 reset.
                    if (order.bc) {
                        loadedServiceFee.isBC = order.bc
                    }

                    // For itemType 2, at most three goods rows are shown. For example, 5 goods
                    // give 3 GoodsItems, and goodsCount 5 > 3 makes the statistics row flag that
                    // more exist. A null goodsCount counts as 0.
                    if (order.itemType == 2) {
                        for (it in order.goodsList.subList(
                            0,
                            Math.min(order.goodsList.size, 3)
                        )) {
                            items.add(
                                GoodsItem(
                                    it.goodsNo,
                                    it.goodsVersion,
                                    it.levelName,
                                    it.mainImageUrl,
                                    it.mainTitle,
                                    it.orderNo,
                                    it.saleAmount,
                                    it.salePrice,
                                    it.saleUnit,
                                    it.saleQuantity,
                                    it.viceTitle,
                                    earnestAmount = order.earnestAmount,
                                    finalPaymentAmount = order.finalPaymentAmount,
                                    finalPaymentDiscountAmount = order.finalPaymentDiscountAmount,
                                    itemType = order.itemType,
                                    payProductSaleAmount = order.payProductSaleAmount,
                                    recyclerOrderSubStatus = order.recyclerOrderSubStatus,
                                    hasPayEarnestAmount = order.hasPayEarnestAmount,
                                    hasPayFinalPaymentAmount = order.hasPayFinalPaymentAmount,
                                    recyclerOrderNo = order.recyclerOrderNo,
                                    saleOrderType = order.saleOrderType
                                )
                            )
                        }
                        items.add(
                            AFLStatisticsItem(
                                order.recyclerOrderNo,
                                order.recyclerOrderStatus,
                                order.saleQuantity,
                                order.cancleQuantity,
                                orderPayAmount,
                                (order.goodsCount ?: 0) > 3,
                                order.serviceFee,
                                order.deliveryServiceFee,
                                order.bc, order.discountServiceFee, order.discountDeliveryServiceFee,
                                order.productAmount, order.totalAmount,
                                order.payAmount?.toDouble(),
                                order.cancelAmount?.toDouble(),
                                order.couponDiscountAmount,
                                order.originalCouponDiscountAmount,
                                order.itemType,
                                order.hasAbnormalPackage,
                                order.abnormalPackageDesc,
                                packageNo = order.products.firstOrNull()?.packageNo,
                                saleOrderType = order.saleOrderType,
                                recyclerOrderSubStatus = order.recyclerOrderSubStatus,
                                payProductSaleAmount = order.payProductSaleAmount,
                                hasPayFinalPaymentAmount = order.hasPayFinalPaymentAmount,
                                finalPaymentAmount = order.finalPaymentAmount,
                                finalPaymentDiscountAmount = order.finalPaymentDiscountAmount,
                                hasPayEarnestAmount = order.hasPayEarnestAmount,
                                earnestAmount = order.earnestAmount
                            )
                        )
                    } else {
                        // Every product gets a row, and a product is marked cancelled when its
                        // status equals the CANCELLED id.
                        for (it in order.products) {
                            items.add(
                                ProductItem(
                                    order.recyclerOrderNo,
                                    it.levelName,
                                    it.productName,
                                    it.skuName,
                                    it.saleAmount,
                                    it.productStatus == BuyerProductStatusEnum.CANCELLED.id,
                                    it.productStatus,
                                    it.mainTitle,
                                    it.viceTitle,
                                    it.qualityName,
                                    it.showQualityName,
                                    order.itemType
                                )
                            )

                            if (it.productStatus == BuyerProductStatusEnum.RECEIVED.id) {
                            }
                        }
                        // After this add, the statistics row is last and, if there were products,
                        // a ProductItem sits just before it. The check below relies on that order.
                        // With an order that has no products, items.size - 2 may point at an
                        // earlier order's row, which the type checks then reject.
                        items.add(
                            StatisticsItem(
                                order.recyclerOrderNo,
                                order.recyclerOrderStatus,
                                order.saleQuantity,
                                order.cancleQuantity,
                                orderPayAmount,
                                order.saleQuantity > 3,
                                order.serviceFee,
                                order.deliveryServiceFee,
                                order.bc, order.discountServiceFee, order.discountDeliveryServiceFee,
                                order.discountAfterProductAmount, order.productAmount,
                                order.totalAmount,
                                order.payAmount?.toDouble(),
                                order.cancelAmount?.toDouble(),
                                order.couponDiscountAmount,
                                order.originalCouponDiscountAmount,
                                order.itemType,
                                order.hasAbnormalPackage,
                                order.abnormalPackageDesc,
                                packageNo = order.products.firstOrNull()?.packageNo
                            )
                        )
                        // 如果有异常包裹，隐藏最后一个商品的虚线
                        if (order.hasAbnormalPackage && items.size - 2 > 0
                            && items[items.size - 2] is ProductItem
                            && items[items.size - 1] is StatisticsItem
                        ) {
                            (items[items.size - 2] as ProductItem).showDashLine = false
                        }
                    }
                    // The server prompt is the default. The three sub status cases below replace
                    // it with fixed text, which also applies when the server sent none.
                    var orderPrompt = order.orderPrompt ?: ""

                    // For both final payment states, canPayFinalPayment picks between the
                    // urge-to-pay text and the text saying payment has not started.
                    if (order.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_FINAL_PAYMENT.status) {
                        orderPrompt =
                            if (order.canPayFinalPayment) "订单金额已确认，请尽快支付尾款"
                            else "支付未开始，请和工作人员确认订单金额后支付"

                    } else if (order.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_QUANKUAN.status) {
                        orderPrompt =
                            if (order.canPayFinalPayment) "请尽快支付，未支付订单取消，押金将不会退回"
                            else "支付未开始，请和工作人员确认订单金额后支付"
                    } else if (order.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY.status
                        && order.isAFLDirectOrder()
                    ) {
                        orderPrompt = "订单金额已确认，请尽快支付"
                    }

                    // A warning row needs a non-blank prompt and no abnormal package. It is also
                    // left out for the one saleBusinessType and orderType pair tested here.
                    if (!orderPrompt.isNullOrBlank() && !order.hasAbnormalPackage && !(order.saleBusinessType == SaleBusinessType.PAIPAIBEIJIANKU.type && order.orderType == OrderType.ZHIXIAODINGDAN.type)) {
                        items.add(
                            WarningItem(
                                order.recyclerOrderStatus,
                                orderPrompt,
                                order.payEndDt,
                                System.currentTimeMillis(),
                                if (order.payEndDt == -1L) null else closingTimer,
                                order.deliveryType,
                                order.hasDelayPay == 1,
                                order.saleBusinessType,
                                order.orderType,
                                order.recyclerOrderNo,
                                order.itemType,
                                recyclerOrderSubStatus = order.recyclerOrderSubStatus,
                                packageAbnormal = order.hasAbnormalPackage,
                                packageAbnormalDesc = order.abnormalPackageDesc,
                                isAFLDirectOrder = order.isAFLDirectOrder()
                            )
                        )
                    }

                    // showDot is true only when the row just before is this order's warning row.
                    // The warning is added last, so when it was skipped the last row is a
                    // statistics row and the dot is off.
                    if (order.delayDeliveryTip.orEmpty().isNotEmpty()) {
                        val lastOrderItem = items.lastOrNull() as? WarningItem
                        val showDot = lastOrderItem != null
                        items.add(
                            TipsItem(
                                order.delayDeliveryTip.orEmpty(),
                                order.delayDelivery,
                                showDot,
                                order.recyclerOrderNo,
                                order.itemType
                            )
                        )
                    }

                    // The operate row, if any, is added last, so the isLastOne flag below lands on
                    // it. Otherwise it lands on the tips, warning or statistics row.
                    addOperateItem(items, order)
                    items.lastOrNull()?.isLastOne = true
                }

                // The timer is reset and restarted only after page 0 rows are built. Observers
                // from the old list are dropped, so warning rows from the new page must register
                // again.
                if (pageIndex == 0) {
                    closingTimer.resetConsumeTime()
                    closingTimer.deleteObservers()
                    closingTimer.start()
                }
                // The loaded count skips orderType 7, as loadedAmount does, so count and amount
                // cover the same orders.
                loadedNum += response.data.list.filter { it.orderType != 7 }.size
                // pageIndex != 0 tells the view to append instead of replace. The totals passed
                // are the running ones, not this page's alone.
                mViewReference.get()?.loadBuyerOrderListSuccess(
                    pageIndex != 0, items, loadedNum, loadedAmount, totalNum,
                    loadedServiceFee
                )
            }, {
                // On a page 0 failure the timer loses its observers but is not stopped. The next
                // page 0 load starts it again.
                if (map["pageIndex"] == 0) {
                    // Unlike the success path, the timer is not started again here. Countdowns
                    // stay without observers until a later page 0 succeeds.
                    closingTimer.resetConsumeTime()
                    closingTimer.deleteObservers()
                }
                // The view is held by a reference, so a view that is already gone is skipped and
                // nothing is thrown.
                mViewReference.get()?.loadBuyerOrderListFailed(it)
            })
    }

    /**
     * Reading closingTimer here creates it if it was never used, because the property is lazy.
     */
    override fun onStop() {
        super.onStop()
        // Observers and time are cleared before stopping. The next page 0 load resets and starts
        // the timer again.
        closingTimer.clearObserverAndTime()
        closingTimer.stop()
    }
}

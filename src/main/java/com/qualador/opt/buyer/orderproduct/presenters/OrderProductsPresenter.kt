/*
 * Loads a buyer order's product list from one of four endpoints of OrderProductsApi and hands it
 * to the contract view. Each load method builds its service through MyRetrofit inside
 * flowAsRxjava, applies RxUtil.io_main_map() and registers its subscription in the inherited
 * disposables. It then reports the outcome to the view behind mViewReference. All four success
 * paths share mapData, which turns response models into OrderProductModel rows.
 */
package com.qualador.opt.buyer.orderproduct.presenters

import com.qualador.opt.buyer.orderproduct.contracts.OrderProductsContract
import com.qualador.opt.buyer.orderproduct.models.OrderProductModel
import com.qualador.opt.buyer.orderproduct.net.OrderProductsApi
import com.qualador.opt.buyer.orderproduct.net.OrderProductsRespModel
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import java.util.ArrayList

class OrderProductsPresenter : DefaultDisposablePresenterImpl<OrderProductsContract.View>(), OrderProductsContract.Presenter {
    /**
     * Fetches the full product list with the given query map. isLoadMore is not read here; it is
     * only passed back to the view with either outcome.
     */
    override fun loadAllOrderProducts(map: Map<String, Any?>, isLoadMore: Boolean) {

        val forecast = flowAsRxjava {
            MyRetrofit.createService(OrderProductsApi::class.java).loadAllOrderProducts(map)
        }.compose(RxUtil.io_main_map()).doOnSubscribe { disposables.add(it) }
        forecast.subscribe({
            // If mViewReference is null or its view has been cleared, the mapped list is dropped
            // without any callback.
            mViewReference?.get()?.onLoadOrderProductsSucceed(mapData(it), isLoadMore)
        }, {
            // Failures reach the view through onLoadOrderProductsFailed with the same isLoadMore
            // flag as the request.
            mViewReference?.get()?.onLoadOrderProductsFailed(it!!, isLoadMore)
        })
    }

    /**
     * This is the only load method that passes isShowCancelProduct and isCancelProductView into
     * mapData. The other three methods leave both flags false on every row.
     */
    override fun loadOrderCancelProducts(map: Map<String, Any?>, isLoadMore: Boolean, isShowCancelProduct: Boolean, isCancelProductView: Boolean) {
        //订单退回详情-获取退回订单商品列表
        val forecast = flowAsRxjava {
            MyRetrofit.createService(OrderProductsApi::class.java).loadCancelOrderDetailProducts(map)
        }.compose(RxUtil.io_main_map()).doOnSubscribe { disposables.add(it) }
        forecast.subscribe({
            mViewReference?.get()?.onLoadOrderProductsSucceed(mapData(it, isShowCancelProduct, isCancelProductView), isLoadMore)
        }, {
            mViewReference?.get()?.onLoadOrderProductsFailed(it!!, isLoadMore)
        })
    }

    /**
     * Fetches products grouped under a package. The flow and callbacks match loadAllOrderProducts.
     */
    override fun loadOrderPackageProducts(map: Map<String, Any?>, isLoadMore: Boolean) {
        val forecast = flowAsRxjava {
            MyRetrofit.createService(OrderProductsApi::class.java).loadOrderPackageProducts(map)
        }.compose(RxUtil.io_main_map()).doOnSubscribe { disposables.add(it) }

        forecast.subscribe({
            mViewReference?.get()?.onLoadOrderProductsSucceed(mapData(it), isLoadMore)
        }, {
            mViewReference?.get()?.onLoadOrderProductsFailed(it!!, isLoadMore)
        })
    }

    /**
     * Fetches the products for a single order's detail view through loadOrderDetailProducts.
     */
    override fun loadOrderProducts(map: Map<String, Any?>, isLoadMore: Boolean) {
        val forecast = flowAsRxjava {
            MyRetrofit.createService(OrderProductsApi::class.java).loadOrderDetailProducts(map)
        }.compose(RxUtil.io_main_map()).doOnSubscribe { disposables.add(it) }
        forecast.subscribe({
            mViewReference?.get()?.onLoadOrderProductsSucceed(mapData(it), isLoadMore)
        }, {
            mViewReference?.get()?.onLoadOrderProductsFailed(it!!, isLoadMore)
        })
    }

    /**
     * Builds one OrderProductModel per response item, in the same order. Several fields are
     * renamed on the way: isHasReturn becomes canApplyAfterSale, returnDocumentId becomes
     * returnDetailId, returnOrderNo becomes returnNo and returnStatus becomes afterSaleStatus. The
     * two flags are copied unchanged onto every row.
     */
    private fun mapData(list: List<OrderProductsRespModel>, isShowCancelProduct: Boolean = false, isCancelProductView: Boolean = false): ArrayList<OrderProductModel> {
        val products = list.map {
            OrderProductModel(
                    it.recyclerOrderNo, it.orderId, it.orderNo, it.productId,
                    it.productNo, it.productStatus, it.productStatusName, it.saleAmount,
                    it.productName, it.levelId, it.levelName, it.skuName, 0, productTip = it.productTip,
                    canApplyAfterSale = it.isHasReturn, returnDetailId = it.returnDocumentId, returnNo = it.returnOrderNo,
                    afterSaleStatus = it.returnStatus, afterSaleStatusName = it.returnStatusName, packageNo = it.packageNo,
                    serviceFee = it.serviceFee, totalAmount = it.totalAmount, isRemindDeliver = it.isRemindDeliver,
                    isCanbeCompensation = it.isCanbeCompensation, isShowCancelProduct = isShowCancelProduct,
                    isCancelProductView = isCancelProductView, deliveryType = it.deliveryType, deliveryTypeName = it.deliveryTypeName,
                    discountServiceFee = it.discountServiceFee, refundStatusName = it.refundStatusName, delayDelivery = it.delayDelivery,
                    delayDeliveryTip = it.delayDeliveryTip, showReturnCancelBtn = it.showReturnCancelBtn, couponDiscountAmount = it.couponDiscountAmount,
                    mainTitle=it.mainTitle,viceTitle = it.viceTitle, qualityName = it.qualityName, isLogisticsTip = it.isLogisticsTip,
                    isAfterSaleTime = it.isAfterSaleTime, latestTrackingNode = it.latestTrackingNode, packageAbnormal = it.packageAbnormal,
                    packageAbnormalDesc = it.packageAbnormalDesc, discountAfterSaleAmount = it.discountAfterSaleAmount
            )
        }
        // Returns a new java.util.ArrayList, which is empty when the response list is empty.
        return ArrayList<OrderProductModel>().apply {
            addAll(products)
        }
    }
}

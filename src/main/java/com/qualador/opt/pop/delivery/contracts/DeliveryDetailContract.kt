package com.qualador.opt.pop.delivery.contracts

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.pop.delivery.models.DeliveryDetailModel
import com.qualador.opt.pop.delivery.models.DeliveryDetailProductModel

/**
 * <p>
 * 寄件详情
 *
 * </p>
 *
 */
interface DeliveryDetailContract {

    /**
     * Detail, product, cancel-pickup and reschedule results each have a success and a failure
     * callback. Pick-check and the general check have only a failure callback.
     */
    interface View : BaseView {

        /**
         * 拉取详情数据成功
         * @param data DeliveryDetailModel
         */
        fun onLoadDeliveryDetailDataSucceed(data: DeliveryDetailModel)

        /**
         * 拉取详情数据失败
         */
        fun onLoadDeliveryDetailDataFailed(throwable: Throwable)

        /**
         * 拉取商品信息成功
         * @param data List<DeliveryDetailProductModel>
         */
        fun onLoadDeliveryDetailProductsSucceed(data: List<DeliveryDetailProductModel>)
        /**
         * 拉取商品信息失败
         */
        fun onLoadDeliveryDetailProductsFailed(throwable: Throwable)

        /**
         * 验货失败
         */
        fun onLoadPickCheckFaild(t: Throwable)

        /**
         * 取消寄回成功
         */
        fun onCancelPickUpSucceed()

        /**
         * 取消寄回失败
         */
        fun onCancelPickUpFailed(t: Throwable)

        /**
         * 校验失败
         */
        fun onCheckFailed(t: Throwable)

        /**
         * 修改校验成功
         */
        fun onCheckRescheduleSucceed()

        /**
         * 修改校验失败
         */
        fun onCheckRescheduleFaild(t: Throwable)
    }

    /**
     * loadDeliveryDetail takes an itemNo, while the other calls take a shipmentNo. Product loading
     * is paged by pageIndex and pageSize, so callers pass both on every request.
     */
    interface Presenter : BasePresenter<View> {

        /**
         * 拉取详情数据
         * @param itemNo 单号
         */
        fun loadDeliveryDetail(itemNo: String)

        /**
         * 查询详情商品
         * @param shipmentNo 寄件单号
         * @param pageIndex 页码
         * @param pageSize 每页数量
         */
        fun loadDeliveryDetailProducts(shipmentNo: String, pageIndex: Int, pageSize: Int)

        /**
         * 取消寄回
         * @param shipmentNo 寄件单号
         */
        fun cancelPickUp(shipmentNo: String)

        /**
         * 修改校验
         * @param shipmentNo 寄件单号
         */
        fun checkReschedule(shipmentNo: String)
    }
}

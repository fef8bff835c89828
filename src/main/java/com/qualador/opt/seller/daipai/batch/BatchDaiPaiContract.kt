/*
 * Defines the calls between the batch order screen and its presenter. The view starts
 * checkMerchantInfo and submitAndRelease, and it receives a success or a failure callback for each
 * of these and for createOrderNotification.
 */
package com.qualador.opt.seller.daipai.batch

import com.qualador.opt.net.model.supplyorder.BatchOrderCreateReq
import com.qualador.opt.net.model.supplyorder.CheckMerchantInfoRsp
import com.qualador.opt.net.model.supplyorder.CreateOrderNotificationRsp
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface BatchDaiPaiContract {
    interface View : BaseView {
        fun submitAndReleaseSuccess(supplyOrderNo: String, code: Int)
        fun submitAndReleaseFail(it: Throwable)
        fun checkMerchantInfoSuccess(result: CheckMerchantInfoRsp)
        fun checkMerchantInfoFail(throwable: Throwable)
        fun createOrderNotificationSuccess(result: CreateOrderNotificationRsp)
        fun createOrderNotificationFail(throwable: Throwable)
    }
    interface Presenter : BasePresenter<BatchDaiPaiContract.View> {
        fun submitAndRelease(req: BatchOrderCreateReq)
        /**
         * Quantity comes before price, and the activity passes num and then price.
         */
        fun checkMerchantInfo(qty: Int, purchasePrice: Int)
        fun createOrderNotification()
    }

}

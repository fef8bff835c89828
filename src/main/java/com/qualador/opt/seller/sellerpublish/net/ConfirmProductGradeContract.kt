/*
 * Defines the MVP contract for the confirm-grade screen: the presenter starts each request and
 * reports back through a matching pair of success and failure callbacks on the View. getP11Price
 * is the exception, handing its Result straight to a lambda the caller supplies.
 */
package com.qualador.opt.seller.sellerpublish.net

import com.qualador.opt.net.model.supplyorder.CreateOrderNotificationRsp
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.seller.sellerpublish.model.AddConfirmProductModelReq
import com.qualador.opt.seller.sellerpublish.model.ApplyConfirmProductQualityResp
import com.qualador.opt.seller.sellerpublish.model.ConfirmProductModelReq
import com.qualador.opt.seller.sellerpublish.model.ConfirmProductModelResp

interface ConfirmProductGradeContract {

    interface View: BaseView {
        fun applyConfirmProductQualitySuccess(model: ConfirmProductGradeModel)
        fun applyConfirmProductQualityFailed(error: Throwable)

        fun createProductSuccess(resp: ConfirmProductModelResp)
        fun createProductFailed(error: Throwable)

        /**
         * Receives a Boolean, the same type the add endpoint declares as its payload.
         */
        fun addProductSuccess(success: Boolean)
        fun addProductFailed(error: Throwable)

        fun createOrderNotificationSuccess(rsp: CreateOrderNotificationRsp)
        fun createOrderNotificationFail(error: Throwable)
    }

    /**
     * needInquiryKey defaults to false on applyConfirmProductQuality but has no default on
     * getP11Price.
     */
    interface Presenter: BasePresenter<View> {
        val inquiryKey: String?
        fun applyConfirmProductQuality(inspectionReportNo: String, needInquiryKey: Boolean = false, inquiryFrom: String)
        fun createProduct(req: ConfirmProductModelReq)
        fun addProduct(req: AddConfirmProductModelReq)
        fun createOrderNotification()
        /**
         * Takes the same three arguments as applyConfirmProductQuality.
         */
        fun getP11Price(inspectionReportNo: String, needInquiryKey: Boolean, inquiryFrom: String, callback: (Result<ApplyConfirmProductQualityResp>) -> Unit)
    }
}

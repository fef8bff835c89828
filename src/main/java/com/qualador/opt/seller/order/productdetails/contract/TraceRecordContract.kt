/*
 * MVP contract for loading a product's trace records by serial number. The success callback takes
 * a nullable list, so the view can receive null as well as an empty list.
 */
package com.qualador.opt.seller.order.productdetails.contract

import com.qualador.opt.net.model.supplyorder.TraceRecord
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface TraceRecordContract {

    interface View : BaseView {
        fun traceRecordLoadSuccess(records: List<TraceRecord>?)
        fun traceRecordLoadFailed(error: Throwable)
    }

    interface Presenter : BasePresenter<TraceRecordContract.View> {
        fun loadTraceRecords(productSerialNo: String)
    }
}

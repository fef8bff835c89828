/*
 * MVP contract for loading a product's transaction records by serial number. On success the view
 * gets a non-null list of ProductTransactionRecordModel, and on failure it gets the Throwable.
 */
package com.qualador.opt.seller.order.productdetails.contract

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.seller.order.productdetails.model.ProductTransactionRecordModel

interface TransactionRecordContract {

    interface View : BaseView {
        fun transactionRecordLoadSuccess(records: List<ProductTransactionRecordModel>)
        fun transactionRecordLoadFailed(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadTransactionRecords(productSerialNo: String)
    }
}

/*
 * Defines the operation MVP pair: the presenter runs an operation by type with a parameter map,
 * and the view gets the type with a success flag, or an error.
 */
package com.qualador.opt.buyer.autobid.reportdetail.contracts

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface AutoBidReportOperationContract {

    interface View : BaseView {
        fun onAutoBidReportOperateSucceed(operationType: Int, succeed: Boolean)
        fun onAutoBidReportOperateFailed(error: Throwable)
    }

    interface Presenter: BasePresenter<View> {
        fun autoBidReportOperation(operationType: Int, params: Map<String, Any>)
    }
}

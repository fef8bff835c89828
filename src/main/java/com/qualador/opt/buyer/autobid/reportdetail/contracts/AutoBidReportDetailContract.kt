/*
 * Defines the detail screen's MVP pair: the presenter loads rows for a goods code and an entrance
 * type, and the view gets either those rows with the entrance page type or an error.
 */
package com.qualador.opt.buyer.autobid.reportdetail.contracts

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.optpublic.inspectionreport.ProductDetailItem

interface AutoBidReportDetailContract {

    interface View: BaseView {
        fun onLoadAutoBidReportDetailFailed(error: Throwable)
        fun onLoadAutoBidReportDetailSucceed(
            data: List<ProductDetailItem>,
            entrancePageType: Int
        )
    }

    interface Presenter: BasePresenter<View> {
        fun loadAutoBidReportDetailData(goodsCode: String?, type: Int)
    }
}

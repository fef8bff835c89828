/*
 * Defines two separate logistics flows. After-sale tracks are loaded by return serial number, and
 * order tracks by order number. Each flow has its own succeed and failed callback on the view.
 */
package com.qualador.opt.buyer.aftersale.contracts

import com.qualador.opt.buyer.aftersale.model.LogisticsModel
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface LogisticsTrackContract {

    interface View : BaseView {

        /**
         * Company name and express number default to empty. trackList follows them and has no
         * default, so a caller that omits the two strings must pass trackList by name.
         */
        fun onLoadAfterSaleLogisticsTrackSucceed(expressCompanyName: String = "", expressNo: String = "", trackList: List<LogisticsModel>)

        fun onLoadAfterSaleLogisticsTrackFailed(throwable: Throwable)

        fun onLoadOrderLogisticsSucceed(expressCompanyName: String = "", expressNo: String = "", trackList: List<LogisticsModel>)

        fun onLoadOrderLogisticsFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {

        fun loadAfterSaleLogisticsTrack(returnSerialNo: String)

        fun loadOrderLogisticsTrack(orderNo: String)
    }
}

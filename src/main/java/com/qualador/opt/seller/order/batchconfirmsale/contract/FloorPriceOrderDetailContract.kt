/*
 * Defines the contract between the floor-price screen and its presenter. The presenter requests
 * range prices by product id, and the results return through the View's success and failure
 * callbacks.
 */
package com.qualador.opt.seller.order.batchconfirmsale.contract

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.seller.order.batchconfirmsale.model.PriceRangeModel

interface FloorPriceOrderDetailContract {
    interface View : BaseView {
        fun loadRangePriceSuccess(priceRangeList: List<PriceRangeModel>)
        fun loadRangePriceFailed(throwable: Throwable)
        fun loadBatchConfirmPriceSuccess(success: Boolean)
        fun loadBatchConfirmPriceFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun getRangePriceList(productId: String)
    }
}

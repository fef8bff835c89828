/*
 * The presenter sends a price confirmation request, and the view gets callbacks for success, an
 * error, a failed clinch with its price, or a reconfirm prompt carrying match, product, tip and
 * reference prices.
 */
package com.qualador.opt.seller.receivedquote.receivedquotelist.c

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.seller.receivedquote.receivedquotelist.net.NConfirmPriceReq

interface ConfirmPriceContract {

    interface Presenter : BasePresenter<View> {
        fun confirmPrice(req: NConfirmPriceReq)
    }

    interface View : BaseView {

        fun clinchFailed(price: Double)

        fun needReConfirmPrice(
            matchNo: String,
            productNo: String,
            tipPrice: Double,
            referencePrice: Double
        )

        fun confirmPriceSuccess()

        fun confirmPriceFailed(throwable: Throwable)
    }
}

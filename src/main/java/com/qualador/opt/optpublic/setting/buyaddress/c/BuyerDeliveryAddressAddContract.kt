/*
 * Declares the presenter and view pair for adding a buyer delivery address. The presenter takes an
 * NDeliveryAddressReq, and the view gets a success callback or a failure callback carrying the
 * Throwable.
 */
package com.qualador.opt.optpublic.setting.buyaddress.c

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.optpublic.setting.buyaddress.net.NDeliveryAddressReq

interface BuyerDeliveryAddressAddContract {

    interface Presenter : BasePresenter<View> {
        fun addBuyerDeliveryAddress(request: NDeliveryAddressReq)
    }

    interface View : BaseView {
        fun addBuyerDeliveryAddressSuccess()
        fun addBuyerDeliveryAddressFailed(throwable: Throwable)
    }
}

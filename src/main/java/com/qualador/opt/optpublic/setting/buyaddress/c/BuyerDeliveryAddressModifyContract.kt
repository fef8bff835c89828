/*
 * Presenter and view pair for editing a buyer delivery address from an NDeliveryAddressReq. It has
 * the same shape as the add contract: a no-argument success callback and a failure callback
 * carrying the Throwable.
 */
package com.qualador.opt.optpublic.setting.buyaddress.c

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.optpublic.setting.buyaddress.net.NDeliveryAddressReq

interface BuyerDeliveryAddressModifyContract {

    interface Presenter : BasePresenter<View> {
        fun modifyBuyerDeliveryAddress(request: NDeliveryAddressReq)
    }

    interface View : BaseView {
        fun modifyBuyerDeliveryAddressSuccess()
        fun modifyBuyerDeliveryAddressFailed(throwable: Throwable)
    }
}

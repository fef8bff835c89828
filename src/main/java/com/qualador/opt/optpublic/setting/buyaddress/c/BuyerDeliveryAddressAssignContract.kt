/*
 * Pairs a presenter that loads one buyer delivery address by integer id with a view that receives
 * either the resulting DeliveryAddressModel or the Throwable from a failed load.
 */
package com.qualador.opt.optpublic.setting.buyaddress.c

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.optpublic.setting.buyaddress.DeliveryAddressModel

interface BuyerDeliveryAddressAssignContract {

    interface Presenter : BasePresenter<View> {
        fun loadAssignBuyerDeliveryAddress(id: Int)
    }

    interface View : BaseView {
        fun loadAssignBuyerDeliveryAddressSuccess(model: DeliveryAddressModel)
        fun loadAssignBuyerDeliveryAddressFailed(throwable: Throwable)
    }
}

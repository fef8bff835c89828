/*
 * Presenter and view pair for deleting a buyer delivery address by integer id. The success
 * callback carries no data, and the failure callback gets the Throwable.
 */
package com.qualador.opt.optpublic.setting.buyaddress.c

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface BuyerDeliveryAddressDeleteContract {

    interface Presenter : BasePresenter<View> {
        fun deleteBuyerDeliveryAddress(id: Int)
    }

    interface View : BaseView {
        fun deleteBuyerDeliveryAddressSuccess()
        fun deleteBuyerDeliveryAddressFailed(throwable: Throwable)
    }
}

/*
 * Presenter and view pair for loading every buyer delivery address. On success the view receives a
 * MutableList of BuyerDeliveryAddressItem rows, and on failure it receives the Throwable.
 */
package com.qualador.opt.optpublic.setting.buyaddress.list

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface BuyerDeliveryAddressListContract {

    interface Presenter : BasePresenter<View> {
        fun loadBuyerDeliveryAddressList()
    }


    interface View : BaseView {
        fun loadBuyerDeliveryAddressListSuccess(list: MutableList<BuyerDeliveryAddressItem>)
        fun loadBuyerDeliveryAddressListFailed(throwable: Throwable)
    }
}

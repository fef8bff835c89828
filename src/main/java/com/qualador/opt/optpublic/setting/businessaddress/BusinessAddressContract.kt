/*
 * Defines the contract for the business address screen: the presenter loads the address, and the
 * view gets either the model or the failure.
 */
package com.qualador.opt.optpublic.setting.businessaddress

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface BusinessAddressContract {
    interface View : BaseView {
        fun loadBusinessAddressSuccess(model: BusinessAddressModel)
        fun loadBusinessAddressFail(e: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadBusinessAddress()
    }

}

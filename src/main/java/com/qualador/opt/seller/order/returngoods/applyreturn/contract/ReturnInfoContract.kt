/*
 * loadReturnInfo takes no arguments. The view then receives a ReturnAddressInfoModel, or the
 * Throwable if loading fails.
 */
package com.qualador.opt.seller.order.returngoods.applyreturn.contract

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface ReturnInfoContract {
    interface View : BaseView {
        fun loadReturnInfoSuccess(info: ReturnAddressInfoModel)
        fun loadReturnInfoFailed(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadReturnInfo()
    }
}

/*
 * Pairs a presenter that cancels a return, given its serial number, with a view told of success or
 * of the Throwable that caused failure.
 */
package com.qualador.opt.buyer.aftersale.contracts

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface CancelReturnGoodsContract {

    interface View : BaseView {

        fun onCancelReturnGoodsSucceed()

        fun onCancelReturnGoodsFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {

        fun cancelReturnGoods(returnSerialNo: String)
    }
}

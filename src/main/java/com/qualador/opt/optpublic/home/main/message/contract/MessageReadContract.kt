/*
 * Sets the view and presenter roles for marking messages read. The presenter takes an Int all
 * flag, while the view's callbacks receive a Boolean.
 */
package com.qualador.opt.optpublic.home.main.message.contract

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface MessageReadContract{

    interface View : BaseView {
        fun messageReadSuccess(all:Boolean)
        fun messageReadFailed(all:Boolean,throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun messageRead(all:Int,id: Int?, position: Int)
    }

}

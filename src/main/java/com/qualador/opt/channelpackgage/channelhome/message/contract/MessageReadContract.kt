/*
 * Pairs a view that is told whether marking a message read succeeded with a presenter that marks
 * it by tag, optional id and position.
 */
package com.qualador.opt.channelpackgage.channelhome.message.contract

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface MessageReadContract {

    interface View : BaseView {
        fun messageReadSuccess(isClick: Boolean)
        fun messageReadFailed(isClick: Boolean, error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun messageRead(tag: Int, messageId: Int?, position: Int)
    }
}

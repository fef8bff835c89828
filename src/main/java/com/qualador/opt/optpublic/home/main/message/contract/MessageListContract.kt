/*
 * Sets the view and presenter roles for the message list. The presenter loads pages of messages
 * and handles clicks on them. Each load or click is reported back to the view through a matching
 * success or failed callback.
 */
package com.qualador.opt.optpublic.home.main.message.contract

import com.qualador.opt.net.model.NMessageReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.optpublic.home.main.message.model.MessageModel

interface MessageListContract {

    interface View : BaseView {
        fun loadMessageListSuccess(refresh: Boolean, list: List<MessageModel>)
        fun loadMessageListFailed(throwable: Throwable)
        fun clickMessageSuccess()
        fun clickMessageFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadMessageList(refresh: Boolean, req: NMessageReq)
        /**
         * Messages are chosen by their position in the list, not by a message id.
         */
        fun clickMessage(position: Int)
    }
}

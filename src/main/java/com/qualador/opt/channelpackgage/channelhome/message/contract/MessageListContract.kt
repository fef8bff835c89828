/*
 * Pairs a message list view with its presenter. Loading reports back through a success callback
 * carrying the refresh flag or through a failure callback with the error. Clicking a message
 * reports the same way.
 */
package com.qualador.opt.channelpackgage.channelhome.message.contract

import com.qualador.opt.channelpackgage.channelhome.message.model.MessageModel
import com.qualador.opt.net.model.NMessageReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface MessageListContract {

    interface View : BaseView {
        fun loadMessageListSuccess(isRefresh: Boolean, messages: List<MessageModel>)
        fun loadMessageListFailed(error: Throwable)
        fun clickMessageSuccess()
        fun clickMessageFailed(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadMessageList(isRefresh: Boolean, req: NMessageReq)
        /**
         * Identifies the clicked message by its list position, not by its message id.
         */
        fun clickMessage(position: Int)
    }
}

/*
 * Handles the message list screen's two requests to the message API: marking a message type as
 * viewed, and fetching one page of messages. Each request is composed with RxUtil.io_main. On
 * subscribe, the request is added to disposables and loading is shown. On completion, loading is
 * hidden and any failure is routed to loadMessageListFailed. This includes non-success codes,
 * which are wrapped in ApiException.
 */
package com.qualador.opt.channelpackgage.channelhome.message.presenter

import com.qualador.opt.channelpackgage.channelhome.message.contract.MessageListContract
import com.qualador.opt.channelpackgage.channelhome.message.model.MessageModel
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.NMessageReq
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.MessageApi
import com.qualador.opt.net.model.MessageLastViewReq
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class MessageListPresenter : DefaultDisposablePresenterImpl<MessageListContract.View>(),
    MessageListContract.Presenter {

    override fun onStart() {
    }

    /**
     * Sends MessageLastViewReq for the given type. Success calls clickMessageSuccess, while
     * failures reuse the list's failure callback.
     */
    override fun clickMessage(messageType: Int) {
        flowAsRxjava {
            MyRetrofit.client.create(MessageApi::class.java).lastViewMessageTime(MessageLastViewReq(messageType))
        }.compose(RxUtil.io_main())
            .doOnSubscribe {
                // Storing the subscription in the presenter's disposables tracks it together with
                // the presenter's other requests.
                disposables.add(it)
                mViewReference.get()?.showLoading()
            }.subscribe({
                if (ErrorCodeCheck.succeed(it.code)) {
                    mViewReference.get()?.clickMessageSuccess()
                } else {
                    // A non-success code becomes an ApiException carrying the server code and
                    // message, so the view handles it the same way as a thrown error.
                    mViewReference.get()?.loadMessageListFailed(ApiException(it.code, it.resultMessage))
                }
                mViewReference.get()?.hideLoading()

            }, {
                // On errors, loading is hidden before the failure is reported. The success path
                // calls hideLoading last instead.
                mViewReference.get()?.hideLoading()
                mViewReference.get()?.loadMessageListFailed(it)
            })
    }

    /**
     * isLoadMore is not sent to the server. It is only passed back unchanged with the result.
     */
    override fun loadMessageList(isLoadMore: Boolean, nMessageReq: NMessageReq) {
        flowAsRxjava {
            MyRetrofit.client.create(MessageApi::class.java).messagePageList(
                nMessageReq
            )
        }.compose(RxUtil.io_main())
            .doOnSubscribe {
                disposables.add(it)
                mViewReference.get()?.showLoading()
            }
            .subscribe({
                if (ErrorCodeCheck.succeed(it.code)) {
                    val messages = mutableListOf<MessageModel>()
                    // A null data list gives an empty messages list, which is still reported as
                    // success. Items are mapped field by field in server order.
                    it.data?.forEach { dataItem ->
                        messages.add(
                            MessageModel(
                                dataItem.content,
                                dataItem.messageId,
                                dataItem.sendDate,
                                dataItem.jumpType,
                                dataItem.link,
                                dataItem.isRead,
                                dataItem.title,
                                dataItem.tradeTag,
                                dataItem.digest
                            )
                        )
                    }

                    mViewReference.get()
                        ?.loadMessageListSuccess(isLoadMore, messages)
                } else {
                    mViewReference.get()?.loadMessageListFailed(ApiException(it.code, it.resultMessage))
                }
                mViewReference.get()?.hideLoading()

            }, {

                mViewReference.get()?.hideLoading()
                mViewReference.get()?.loadMessageListFailed(it)
            })
    }
}

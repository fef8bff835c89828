/*
 * Fetches one page of messages through MessageApi as an Rx stream composed with RxUtil.io_main. On
 * success it maps each response item to a MessageModel and hands the list to the view, if the
 * reference still holds one. A failed code or a stream error goes to loadMessageListFailed
 * instead.
 */
package com.qualador.opt.optpublic.home.main.message.presenter

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.NMessageReq
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.MessageApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.optpublic.home.main.message.contract.MessageListContract
import com.qualador.opt.optpublic.home.main.message.model.MessageModel

class MessageListPresenter : DefaultDisposablePresenterImpl<MessageListContract.View>(), MessageListContract.Presenter {

    /**
     * Loads one page of req; the flag is handed back unchanged with the list.
     */
    override fun loadMessageList(refresh: Boolean, req: NMessageReq) {
        flowAsRxjava {
            val messageApi = MyRetrofit.client.create(MessageApi::class.java)
            messageApi.messagePageList(req)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                // The subscription joins disposables as soon as it subscribes, before any result
                // arrives, so it can be disposed together with the presenter's other
                // subscriptions.
                disposables.add(it)
            }
            .subscribe({
                // Throwing inside RxJava's onNext consumer disposes the subscription and routes
                // the ApiException to the error consumer below. A bad code therefore ends in
                // loadMessageListFailed, the same as a network error.
                if (!ErrorCodeCheck.succeed(it.code)) {
                    throw ApiException(it.code, it.resultMessage)
                } else {
                    // isRead 0 means unread, which the list shows as a red point value of 0.
                    val list = it.data.orEmpty().map { resp ->
                        MessageModel(
                            content = resp.content,
                            imagePath = resp.imagePath,
                            messageId = resp.messageId.toString(),
                            sendDate = resp.sendDate,
                            jumpType = resp.jumpType,
                            link = resp.link,
                            showRedPoint = resp.isRead,
                            title = resp.title,
                            tradeTag = resp.tradeTag,
                            digest = resp.digest,
                            joinType = resp.joinType,
                            joinTemplateId = resp.joinTemplateId
                        )
                    }
                    // refresh is passed back exactly as given. The list is empty when the response
                    // has no data.
                    mViewReference.get()?.loadMessageListSuccess(refresh, list)
                }
            }, {
                mViewReference.get()?.loadMessageListFailed(it)
            })
    }

    override fun clickMessage(position: Int) {
        // position is ignored; the only effect is notifying the view.
        mViewReference.get()?.clickMessageSuccess()
    }

    /**
     * Nothing to start for this presenter.
     */
    override fun onStart() {
    }

}

/*
 * Sends a message-read request off the main thread and reports the result to the view on the main
 * thread. The subscription goes into disposables so the base presenter can cancel it. A response
 * counts as success only when its code passes ErrorCodeCheck and data is true. The view is also
 * told whether messageId was null.
 */
package com.qualador.opt.optpublic.home.main.message.presenter

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.NMessageReadReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.MessageApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.optpublic.home.main.message.contract.MessageReadContract

class MessageReadPresenter : DefaultDisposablePresenterImpl<MessageReadContract.View>(), MessageReadContract.Presenter {

    override fun messageRead(clickSource: Int, messageId: Int?, messageType: Int) {
        flowAsRxjava {
            val messageApi = MyRetrofit.client.create(MessageApi::class.java)
            messageApi.messageRead(NMessageReadReq(clickSource, messageId.toString(), messageType))
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                disposables.add(it)
            }
            .subscribe({
                // Exceptions thrown in this success callback, including from data!!, are routed to
                // the error callback below, so every failure ends in messageReadFailed.
                if (!ErrorCodeCheck.succeed(it.code)) {
                    throw ApiException(it.code, it.resultMessage)
                } else if (!it.data!!) {
                    throw ApiException(500, it.resultMessage)
                } else {
                    mViewReference.get()?.messageReadSuccess(messageId == null)
                }
            }, {
                mViewReference.get()?.messageReadFailed((messageId == null), it)
            })
    }


    override fun onStart() {
    }

}

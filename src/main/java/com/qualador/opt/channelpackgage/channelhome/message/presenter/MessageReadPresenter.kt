/*
 * Marks a message as read on the server and reports the outcome to the view. messageRead sends the
 * request through flowAsRxjava and the io_main transformer, and adds its Disposable to the
 * presenter's disposables. A failing code and a false data flag both become an ApiException, so
 * every error reaches the view through one failure callback.
 */
package com.qualador.opt.channelpackgage.channelhome.message.presenter

import com.qualador.opt.channelpackgage.channelhome.message.contract.MessageReadContract
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.NMessageReadReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.MessageApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class MessageReadPresenter :
    DefaultDisposablePresenterImpl<MessageReadContract.View>(),
    MessageReadContract.Presenter {

    /**
     * Both callbacks pass messageId == null to the view, so messageRead(1, null, 2) reports true
     * and an id of 7 reports false.
     */
    override fun messageRead(clickSource: Int, messageId: Int?, messageType: Int) {
        flowAsRxjava {
            MyRetrofit.client.create(MessageApi::class.java).messageRead(
                NMessageReadReq(
                    clickSource,
                    messageId.toString(),
                    messageType
                )
            )
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(
                {
                    // With RxJava lambda subscribers, an exception thrown in this callback is
                    // delivered to the error callback below.
                    if (!ErrorCodeCheck.succeed(it.code)) {
                        throw ApiException(it.code, it.resultMessage)
                    }
                    // A success code with data false still counts as a failure, reported with code
                    // 500.
                    if (!it.data) {
                        throw ApiException(500, it.resultMessage)
                    }
                    mViewReference.get()?.messageReadSuccess(messageId == null)
                },
                {
                    mViewReference.get()?.messageReadFailed(messageId == null, it)
                }
            )
    }

    override fun onStart() {
    }
}

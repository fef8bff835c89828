/*
 * Saves a draft by posting product info through PopPublishNetApi, bridging that call into an
 * RxJava stream. The subscription is added to the presenter's disposables when it starts. A
 * response with a failing code becomes an ApiException. The view sees loading and hears the
 * outcome only when willTip is true.
 */
package com.qualador.opt.pop.poppublish.draft.p

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.pop.poppublish.draft.c.DraftSaveContract
import com.qualador.opt.pop.poppublish.net.NPopFillProductInfoReq
import com.qualador.opt.pop.poppublish.net.PopPublishNetApi

/**
 * DESC: 存储草稿p
 */
class DraftSavePresenter : DefaultDisposablePresenterImpl<DraftSaveContract.View>(), DraftSaveContract.Presenter {
    override fun saveDraft(
        draftId: String,
        tobeSavedData: NPopFillProductInfoReq,
        willTip: Boolean,
        isSubmit: Boolean
    ) {
        // Writes the flag onto the caller's own request object, so the caller sees the change too.
        tobeSavedData.submit = isSubmit
        flowAsRxjava {
            val presentationApi = MyRetrofit.createService(PopPublishNetApi::class.java)
            presentationApi.postPopFillProductInfo(draftId, tobeSavedData)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                if (willTip) {
                    mViewReference?.get()?.showLoading()
                }
                // Registering it lets the presenter dispose this request along with its other
                // subscriptions.
                disposables.add(it)
            }
            .subscribe({
                // The thrown ApiException is caught by the lambda observer and handed to the error
                // consumer below.
                if (!ErrorCodeCheck.succeed(it.code)) {
                    throw ApiException(it.code, it.resultMessage)
                }
                if (willTip) {
                    mViewReference?.get()?.let {
                        it.hideLoading()
                        it.saveDraftSuccess()

                    }
                }
            }, {
                // With willTip false, errors, including the ApiException above, are dropped
                // without reaching the view.
                if (willTip) {
                    mViewReference?.get()?.let { view ->
                        view.hideLoading()
                        view.saveDraftFailed(it)
                    }
                }
            })

    }

}

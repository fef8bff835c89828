/*
 * Turns a feedback form into a merchant feedback request, sends it through the Retrofit service as
 * an Rx stream, and reports the outcome to the view held in mViewReference. The type list is built
 * locally and delivered synchronously when onStart runs. Each submit subscription is kept in
 * comDis so that onStop can cancel requests still pending.
 */
package com.qualador.opt.optpublic.setting.feedback

import android.util.SparseArray
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.NMerchantFeedBackReq
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.service.MerchantApi
import com.qualador.opt.optpublic.base.mvp.DefaultPresenterImpl
import io.reactivex.disposables.CompositeDisposable

class FeedBackPresenter : DefaultPresenterImpl<FeedBackContract.View>(), FeedBackContract.Presenter {
    /**
     * Collects the disposable of each submit request; clear in onStop disposes them but leaves the
     * container usable for later submits.
     */
    private val comDis = CompositeDisposable()
    override fun feedBackSubmit(feedBackReqModel: FeedBackReqModel) {
        val model = NMerchantFeedBackReq().apply {
            this.type = feedBackReqModel.feedbackType
            // A missing attachment number is sent as an empty string, not as null.
            this.attachmentNo = feedBackReqModel.feedbackAttachmentNo ?: ""
            this.description = feedBackReqModel.feedbackDescription
        }
        flowAsRxjava {
            MyRetrofit.getClient().create(MerchantApi::class.java).createMerchantFeedback(model)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe { comDis.add(it);mViewReference.get()?.showLoading() }
            .subscribe({
                // A reply counts as success only when its code passes ErrorCodeCheck.
                if (ErrorCodeCheck.succeed(it.code)) {
                    mViewReference.get()?.feedBackSubmitSucceed()
                    mViewReference.get()?.hideLoading()
                } else {
                    // Throwing inside the success consumer makes RxJava pass the ApiException to
                    // the error consumer below, so failures reported by the server reach
                    // netWorkError the same way transport errors do.
                    throw  ApiException(it.code, it.resultMessage)
                }

            }, {
                mViewReference.get()?.netWorkError(it)
            })
    }

    override fun loadFeedBackTypeList() {
        val types = listOf(
            RecyclerFeedbackType(1, "系统问题"),
            RecyclerFeedbackType(2, "财务问题"),
            RecyclerFeedbackType(3, "报价问题"),
            RecyclerFeedbackType(4, "物流问题"),
            RecyclerFeedbackType(5, "退货问题"),
            RecyclerFeedbackType(6, "质检问题"),
            RecyclerFeedbackType(7, "投诉")
        )
        // Ids are appended in ascending order, which SparseArray.append handles cheaply and which
        // keeps index order equal to id order, so index 0 holds id 1.
        val sparseArray = SparseArray<String>()
        types.forEach { sparseArray.append(it.id, it.name) }
        mViewReference.get()?.feedBackTypeLoaded(sparseArray)
    }

    override fun onStart() {
        // The types are delivered synchronously, so the view is filled before onStart returns.
        loadFeedBackTypeList()
    }

    override fun onStop() {
        comDis.clear()
    }
}

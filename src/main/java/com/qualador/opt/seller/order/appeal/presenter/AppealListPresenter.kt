/*
 * Presenter that loads the appeal list for the view. The request is wrapped by flowAsRxjava,
 * switched by RxUtil.io_main(), and on subscription the disposable is added to disposables while
 * loading is shown. A response whose code passes ErrorCodeCheck.succeed delivers its data to the
 * view. Any other code is turned into an ApiException. Both the result and the error path hide
 * loading, and every view call is skipped when the view reference yields null.
 */
package com.qualador.opt.seller.order.appeal.presenter

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.supplyorder.AppealDetailReq
import com.qualador.opt.net.model.supplyorder.AppealDetailRsp
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.supplyorder.ProductAppealApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.order.appeal.contract.AppealListContract

class AppealListPresenter : DefaultDisposablePresenterImpl<AppealListContract.View>(), AppealListContract.Presenter {


    override fun appealList(appealListReq: AppealDetailReq, isLoadMore: Boolean) {
        flowAsRxjava {
            MyRetrofit.client.create(ProductAppealApi::class.java).appealList(appealListReq)
        }.compose(RxUtil.io_main())
            .doOnSubscribe {
                disposables.add(it)
                mViewReference.get()?.showLoading()
            }
            .subscribe({ t: BaseResponse<List<AppealDetailRsp>> ->
                if (ErrorCodeCheck.succeed(t.code)) {
                    mViewReference?.get()?.appealListSuccess(t.data!!, isLoadMore)
                } else {
                    mViewReference?.get()?.appealListFail(ApiException(t.code, t.resultMessage))
                }
                // Runs after either branch, so loading is hidden whether the code succeeded or
                // not.
                mViewReference.get()?.hideLoading()
            }, {
                // On a stream error, loading is hidden before the failure is reported, the reverse
                // of the success path's order.
                mViewReference.get()?.hideLoading()
                mViewReference.get()?.appealListFail(it)
            })

    }

    override fun onStart() {

    }
}

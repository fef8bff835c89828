/*
 * Loads the level list for one product and status pair and passes it to the attached view. The two
 * ids are wrapped in an NBidLevelReq for the filter API. Loading is shown on subscribe and hidden
 * on success or failure. Only a reply whose code passes ErrorCodeCheck reaches
 * loadLevelListSuccess.
 */
package com.qualador.opt.buyer.autobid.batchbid.presenter

import com.qualador.opt.buyer.autobid.batchbid.contract.LevelListContract
import com.qualador.opt.buyer.autobid.batchbid.net.api.RecyclerFilterApi
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidLevelReq
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class LevelListPresenter : DefaultDisposablePresenterImpl<LevelListContract.View>(),
    LevelListContract.Presenter {
    override fun loadLevelList(productId: Int, statusId: Int) {
        flowAsRxjava {
            // productId and statusId go into the request in that order, so swapping the arguments
            // asks for a different list.
            MyRetrofit.createService(RecyclerFilterApi::class.java)
                .loadLevelList(req = NBidLevelReq(productId, statusId))
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                disposables.add(it)
                mViewReference.get()?.showLoading()
            }
            .subscribe(
                {
                    if (ErrorCodeCheck.succeed(it.code)) {
                        // toMutableList copies the server data, so the view can change the list it
                        // receives.
                        mViewReference.get()?.loadLevelListSuccess(it.data.toMutableList())
                        mViewReference.get()?.hideLoading()
                    } else {
                        // Throwing here sends a rejected code to the error lambda through RxJava,
                        // so the view sees it as loadLevelListFailed.
                        throw ApiException(it.code, it.resultMessage)
                    }
                },
                {
                    mViewReference.get()?.hideLoading()
                    mViewReference.get()?.loadLevelListFailed(it)
                }
            )
    }
}

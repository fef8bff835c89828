/*
 * Submits an appeal built from a caller-supplied map of fields and reports the result to the view.
 * Loading is shown on subscribe and the subscription is kept in disposables. The response or the
 * error is then passed on, and loading is hidden only while the view is still held.
 */
package com.qualador.opt.pop.product.detail.presenters

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.pop.product.detail.api.PopAppealCommitApi
import com.qualador.opt.pop.product.detail.contracts.PopAppealCommitContract
import io.reactivex.functions.Consumer

class PopAppealCommitPresenter : DefaultDisposablePresenterImpl<PopAppealCommitContract.View>(), PopAppealCommitContract.Presenter {

    /**
     * The map goes to createAppeal unchanged, and its keys and null values are not checked here.
     */
    override fun popAppealCommit(map: Map<String, Any?>) {
        flowAsRxjava {
            MyRetrofit.createService(PopAppealCommitApi::class.java).createAppeal(map)
        }.compose(RxUtil.io_main_map()).doOnSubscribe {
            mViewReference?.get()?.showLoading()
            disposables.add(it)
        }.subscribe(Consumer {
            mViewReference?.get()?.apply {
                onPopAppealCommitSucceed(it)
                hideLoading()
            }
        }, Consumer {
            mViewReference?.get()?.apply {
                onPopAppealCommitFailed(it)
                hideLoading()
            }
        })
    }
}

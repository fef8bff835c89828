/*
 * Loads the reasons for a given ReasonType and hands them to the view as PopProductReasonModel
 * objects. The request is chosen by type and composed with RxUtil.io_main(). Loading is shown on
 * subscribe and the subscription joins disposables. A failed response code is rethrown as
 * ApiException so that it reaches onLoadReasonFailed.
 */
package com.qualador.opt.pop.product.detail.presenters

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.popproductdetail.ProductReasonApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.pop.product.detail.contracts.ProductReasonContract
import com.qualador.opt.pop.product.detail.contracts.ReasonType
import com.qualador.opt.pop.product.detail.models.PopProductReasonModel

class PopProductReasonPresenter : DefaultDisposablePresenterImpl<ProductReasonContract.View>(),
    ProductReasonContract.Presenter {
    override fun onStart() {
        // ignore
    }

    override fun loadReasons(type: ReasonType) {
        // The when has no else branch, so it must cover every ReasonType, and adding a ReasonType
        // requires a branch here.
        val observable = when (type) {
            ReasonType.TYPE_OFFLINE -> flowAsRxjava {
                MyRetrofit.client.create(ProductReasonApi::class.java)
                    .offlineReasons()
            }
            ReasonType.TYPE_DELETE -> flowAsRxjava {
                MyRetrofit.client.create(ProductReasonApi::class.java)
                    .offlineReasons()
            }
        }.compose(RxUtil.io_main())

        observable.doOnSubscribe {
            mViewReference?.get()?.showLoading()
            disposables.add(it)
        }.subscribe({
            if (ErrorCodeCheck.succeed(it.code)) {
                // Each response item is copied into a PopProductReasonModel with only its id and
                // name, and loading is hidden after delivery, only while the view is still
                // attached.
                mViewReference?.get()?.let { view ->
                    view.onLoadReasonSucceed(it.data.map { model ->
                        PopProductReasonModel(model.id, model.name)
                    })
                    view.hideLoading()
                }
            } else {
                throw ApiException(it.code, it.resultMessage)
            }
        }, {
            mViewReference?.get()?.hideLoading()
            mViewReference?.get()?.onLoadReasonFailed(it)
        })
    }

}

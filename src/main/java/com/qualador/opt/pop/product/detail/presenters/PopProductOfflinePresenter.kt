/*
 * Sends product offline requests, either for one item by number with a parameter map or for a
 * batch by batch item id and reason id, and reports the outcome to the attached view. Each request
 * comes from ProductOfflineApi through flowAsRxjava and is composed with RxUtil.io_main(). Its
 * subscription goes into the shared disposables as soon as it starts. Loading is shown on
 * subscribe and hidden on both success and failure. A response whose code fails
 * ErrorCodeCheck.succeed becomes an ApiException, so it reaches the same failure callback as a
 * transport error.
 */
package com.qualador.opt.pop.product.detail.presenters

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.popproductdetail.BatchPopOfflineReq
import com.qualador.opt.net.service.popproductdetail.ProductOfflineApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.pop.product.detail.contracts.PopProductOfflineContract

class PopProductOfflinePresenter : DefaultDisposablePresenterImpl<PopProductOfflineContract.View>(),
    PopProductOfflineContract.Presenter {
    override fun onStart() {
        // ignore
    }

    override fun productOffline(itemNo: String, map: Map<String, Any>) {
        flowAsRxjava {
            MyRetrofit.client.create(ProductOfflineApi::class.java).productOffline(itemNo, map)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                mViewReference?.get()?.showLoading()
                // The subscription is registered as soon as it starts, before any result arrives,
                // so the presenter's disposables can cancel a request that is still running.
                disposables.add(it)
            }
            .subscribe({
                mViewReference.get()?.hideLoading()
                if (ErrorCodeCheck.succeed(it.code)) {
                    mViewReference?.get()?.onProductOfflineSucceed()
                } else {
                    // A throw inside the success lambda is routed by RxJava to the error lambda
                    // below, so a failed business code also ends in onProductOfflineFailed.
                    throw ApiException(it.code, it.resultMessage)
                }
            }, {
                mViewReference.get()?.hideLoading()
                mViewReference?.get()?.onProductOfflineFailed(it)
            })
    }

    override fun batchPopOfflineByBatchItemId(batchItemId: Long, reasonId: Int) {
        flowAsRxjava {
            MyRetrofit.client.create(ProductOfflineApi::class.java)
                .batchPopOffline(BatchPopOfflineReq(batchItemId, reasonId))
        }.compose(RxUtil.io_main())
            .doOnSubscribe {
                mViewReference?.get()?.showLoading()
                disposables.add(it)
            }
            .subscribe({
                if (ErrorCodeCheck.succeed(it.code)) {
                    mViewReference?.get()?.hideLoading()
                    mViewReference?.get()?.onProductOfflineSucceed()
                } else {
                    throw  ApiException(it.code, it.resultMessage)
                }

            }, {
                mViewReference?.get()?.hideLoading()
                mViewReference?.get()?.onProductOfflineFailed(it)
            })
    }

}

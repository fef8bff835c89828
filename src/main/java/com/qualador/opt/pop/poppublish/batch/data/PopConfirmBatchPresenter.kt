/*
 * Presenter that sends batch POP listing requests and reports results to a view held by weak
 * reference, so a gone view silently drops callbacks. Each request wraps a service call with
 * flowAsRxjava, moves it from IO to the main thread through RxUtil.io_main and adds its disposable
 * to the shared disposables. A response counts as success only when ErrorCodeCheck accepts its
 * code. Start-price range lookups go through a debounced subject whose subscription
 * getStartPriceRange creates lazily before pushing each model.
 */
package com.qualador.opt.pop.poppublish.batch.data

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class PopConfirmBatchPresenter : DefaultDisposablePresenterImpl<PopConfirmBatchContract.View>(),
        PopConfirmBatchContract.Presenter {


    /**
     * A PublishSubject drops values sent before anyone subscribes, so the subscription has to
     * exist before onNext.
     */
    private val imeiObservable = PublishSubject.create<RangePriceModel>()
    /**
     * Holds the debounce subscription so getStartPriceRange can tell whether a new one is needed.
     */
    private var imeiDisposable: Disposable? = null

    override fun onStart() {}

    // Debounces price range requests so only the last input within a second hits the API
    private fun createObservable() {
        // Only the last model after one quiet second goes out. For example, inputs at 0 s, 0.5 s
        // and 0.8 s send only the 0.8 s model, at about 1.8 s.
        imeiObservable.debounce(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .doOnSubscribe { d ->
                    imeiDisposable = d
                }
                .subscribe({ getRangeApi(it.skuId, it.startPrice) })
    }

    /**
     * Shows no loading indicator, unlike the other requests, so repeated debounced lookups don't
     * flash the progress UI.
     */
    private fun getRangeApi(skuId: Int, startPrice: Int) {
        flowAsRxjava {
            MyRetrofit.client.create(PopBatchPublishService::class.java)
                    .getPopBiddingStartPriceRange(skuId, startPrice)
        }
                .compose(RxUtil.io_main())
                .doOnSubscribe { disposables.add(it) }
                .subscribe({
                    if (ErrorCodeCheck.succeed(it.code)) {
                        mViewReference.get()?.getStartPriceRangeSucceed(it.data.rangeList)
                    } else {
                        // A non-success code is turned into an ApiException with code 500 and the
                        // server message, so the view gets a throwable either way.
                        mViewReference.get()?.getStartPriceRangeFailed(ApiException(500, it.resultMessage))
                    }
                }, {
                    mViewReference.get()?.getStartPriceRangeFailed(it)
                })
    }

    override fun editPopProduct(batchId: Int, onSaleCount: Int, fixedPriceReq: BatchPublishReq) {
        flowAsRxjava {
            MyRetrofit.client.create(PopBatchPublishService::class.java)
                    .editPopProduct(batchId, onSaleCount, fixedPriceReq)
        }
                .compose(RxUtil.io_main())
                .doOnSubscribe {
                    // Loading starts when the request is subscribed. doFinally hides it after
                    // success, error or disposal alike.
                    mViewReference.get()?.showLoading()
                    disposables.add(it)
                }
                .doFinally { mViewReference.get()?.hideLoading() }
                .subscribe({
                    if (ErrorCodeCheck.succeed(it.code)) {
                        // it.data is passed on as is, with no null check.
                        mViewReference.get()?.publishEditPopProductSucceed(it.data)
                    } else {
                        mViewReference.get()?.publishEditPopProductFailed(ApiException(500, it.resultMessage))
                    }
                }, {
                    mViewReference.get()?.publishEditPopProductFailed(it)
                })
    }


    override fun getItemBatchInfo(batchId: Int) {
        flowAsRxjava {
            MyRetrofit.client.create(PopBatchPublishService::class.java)
                    .getItemBatchInfo(batchId)
        }
                .compose(RxUtil.io_main())
                .doOnSubscribe {
                    mViewReference.get()?.showLoading()
                    disposables.add(it)
                }
                .doFinally { mViewReference.get()?.hideLoading() }
                .subscribe({
                    // Unlike the other requests, failures here reach the view as a plain string,
                    // not a throwable.
                    if (ErrorCodeCheck.succeed(it.code)) {
                        mViewReference.get()?.getItemBatchInfoSucc(it.data)
                    } else {
                        // A null server message becomes an empty string, so the view's callback
                        // still fires.
                        mViewReference.get()?.getItemBatchInfoFail(it.resultMessage ?: "")
                    }
                }, {
                    // A throwable without a message reports an empty string, so the callback still fires.
                    mViewReference.get()?.getItemBatchInfoFail(it.message ?: "")
                })
    }


    override fun getStartPriceRange(skuId: Int, startPrice: Int) {
        // A new debounced subscription is made on the first call, or when the previous one has
        // been disposed.
        if (imeiDisposable == null || imeiDisposable!!.isDisposed || imeiDisposable == null) {
            createObservable()
        }
        // Each call only queues a model. The network request happens later, in getRangeApi, once
        // the debounce window closes.
        imeiObservable.onNext(RangePriceModel(skuId, startPrice))
    }

    override fun publishPopProduct(batchId: Int, fixedPriceReq: BatchPublishReq) {
        flowAsRxjava {
            MyRetrofit.client.create(PopBatchPublishService::class.java)
                    .publishPopProduct(batchId, fixedPriceReq)
        }
                .compose(RxUtil.io_main())
                .doOnSubscribe {
                    mViewReference.get()?.showLoading()
                    disposables.add(it)
                }
                .doFinally { mViewReference.get()?.hideLoading() }
                .subscribe({
                    if (ErrorCodeCheck.succeed(it.code)) {
                        // Same flow as editPopProduct, but without onSaleCount in the request.
                        mViewReference.get()?.publishPopProductSucceed(it.data)
                    } else {
                        mViewReference.get()?.publishPopProductFailed(ApiException(500, it.resultMessage))
                    }
                }, {
                    mViewReference.get()?.publishPopProductFailed(it)
                })
    }
}

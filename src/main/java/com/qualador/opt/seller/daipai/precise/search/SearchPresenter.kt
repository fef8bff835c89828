/*
 * Debounces keyword input into product search requests and hands mapped results or the error to
 * the attached view. searchProduct only pushes into the subject, and the subscription made in init
 * calls searchApi, which cancels the previous request before starting the next.
 */
package com.qualador.opt.seller.daipai.precise.search

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.optpublic.search.searchdata.SearchProductModel
import com.qualador.opt.seller.daipai.precise.category.net.PreciseCategoryApi
import com.qualador.opt.seller.daipai.precise.category.net.PreciseProductRespModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SearchPresenter : DefaultDisposablePresenterImpl<SearchContract.View>(),
    SearchContract.Presenter {
    private val subject: PublishSubject<String> = PublishSubject.create()
    private var requestDisposable: Disposable? = null

    init {
        // A keyword passes only after one second with no newer one: "a", "ab", "abc" typed within
        // a second search just "abc".
        subject.debounce(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                searchApi(it)
            }
    }

    private fun searchApi(key: String) {
        // Stops an older keyword's response from reaching the view after a newer search starts.
        requestDisposable?.dispose()
        flowAsRxjava {
            val service = MyRetrofit.createService(PreciseCategoryApi::class.java)
            val params = HashMap<String, Any>()
            params["keyword"] = key
            service.loadPreciseProducts(params)
        }.compose(RxUtil.io_main_map())
            .doOnSubscribe {
                // Kept so the next searchApi call can cancel it, and also added to the presenter's
                // disposables.
                requestDisposable = it
                disposables.add(it)
            }
            .subscribe({ list ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onSearchSucceed(list.map { p ->
                        SearchProductModel(
                            p.productId, 0,
                            p.productName, 0
                        )
                    })
                }

            }, { e ->
                mViewReference?.get()?.let {
                    it.hideLoading()
                    it.onSearchFailed(e)
                }
            })
    }

    override fun searchProduct(keyword: String) {
        subject.onNext(keyword)
    }
}

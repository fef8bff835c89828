/*
 * Runs a debounced product search. Each keyword passes through a PublishSubject, and only a
 * keyword followed by one second of quiet reaches searchApi. searchApi calls the precise-product
 * endpoint and hands the mapped list or the error to the view. Any request still running is
 * disposed before a new one starts.
 */
package com.qualador.opt.pop.poppublish.search

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.optpublic.search.searchdata.SearchProductModel
import com.qualador.opt.pop.poppublish.category.net.PopPreciseCategoryApi
import com.qualador.opt.pop.poppublish.category.net.PopPreciseProductRespModel

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class SearchPresenter : DefaultDisposablePresenterImpl<SearchContract.View>(),
    SearchContract.Presenter {

    /**
     * 搜索词防抖
     */
    private val subject = PublishSubject.create<String>().also {
        // If a, ab and abc arrive 300 ms apart, only abc is searched, one second after it arrives,
        // and it is emitted on the main thread.
        it.debounce(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe { keyword ->
            searchApi(keyword)
        }
    }

    private var searchDisposable: Disposable? = null

    private fun searchApi(keyword: String) {
        searchDisposable?.dispose()
        flowAsRxjava {
            val api = MyRetrofit.createService(
                PopPreciseCategoryApi::class.java
            )
            api.loadPreciseProducts(hashMapOf<String, Any>().apply {
                put("keyword", keyword)
            })
        }.compose(RxUtil.io_main_map<List<PopPreciseProductRespModel>>()).doOnSubscribe { searchDisposable = it; disposables.add(it) }.subscribe({
            // Does nothing when the view reference is null or cleared.
            mViewReference?.get()?.run {
                hideLoading()
                // A null list becomes empty, and each product keeps its id and name with both
                // numeric fields set to 0.
                onSearchSucceed(it.orEmpty().map { SearchProductModel(it.productId, 0, it.productName, 0) })
            }
        }, {
            mViewReference?.get()?.run {
                hideLoading()
                onSearchFailed(it)
            }
        })
    }

    override fun searchProduct(keyword: String) {
        subject.onNext(keyword)
    }
}

/*
 * Wraps each repository call in an Observable composed with RxUtil.io_main, creating a new
 * SearchHistoryRepository for every call. Results go to the view taken from mViewReference. Errors
 * are only logged under historyError, and this class never calls the view's failed callbacks.
 */
package com.qualador.opt.optpublic.search.searchdata

import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.optpublic.base.mvp.DefaultPresenterImpl

import io.reactivex.Observable

import io.reactivex.disposables.CompositeDisposable

/**
 * Description: 关键字Presenter
 */
class SearchKeyWordsPresenter : DefaultPresenterImpl<SearchKeyWordsContract.View>(),
    SearchKeyWordsContract.Presenter {
    private val comDis: CompositeDisposable = CompositeDisposable()

    override fun onStart() {
    }

    override fun cleanSearchHistory() {
        // Only the repository is built here, and the clear itself runs inside map under the
        // scheduling that RxUtil.io_main applies.
        Observable.just(SearchHistoryRepository())
                .map { it.cleanSearchHistory()
                }
                .compose(RxUtil.io_main())
                .subscribe({ searchKeywordsArray ->
                    val searchKeyView = mViewReference.get()
                    // A successful clear reports an empty list, so the view shows no history.
                    searchKeyView?.historySearchKeyWordsLoaded(arrayListOf())
                }, { e ->
                    LogUtils.e("historyError", e.message)
                })

    }



    override fun loadSearchHistory() {
        Observable.just(SearchHistoryRepository())
            .map {
                // Reading and deduplicating run inside map, so they follow the io_main scheduling
                // rather than running at the call site.
                it.getSearchHistoryList()
            }
            .compose(RxUtil.io_main())
            .subscribe({ searchKeywordsArray ->
                val searchKeyView = mViewReference.get()
                // If get() returns null, the loaded list is dropped.
                searchKeyView?.historySearchKeyWordsLoaded(searchKeywordsArray)
            }, { e ->
                LogUtils.e("historyError", e.message)
            })
    }

    override fun saveSearchSearchKeyToCache(keyword: SearchProductModel) {
        Observable.just(keyword)
            .map {
                // Uses the captured keyword rather than the map argument, which is the same
                // object.
                SearchHistoryRepository().saveSearchHistory(keyword)
            }
            .compose(RxUtil.io_main())
            .subscribe({

            }, { e ->
                LogUtils.e("historyError", e.message)
            })
    }

    override fun loadPopularSearchKeyWords() {
    }

    override fun onStop() {
        // Disposes whatever comDis holds and leaves it usable for later additions.
        comDis.clear()
    }
}

/*
 * Defines the MVP pair for the search-keyword screen. The presenter loads, saves and clears recent
 * searches and loads popular keywords, and the view takes the results through its loaded and
 * failed callbacks.
 */
package com.qualador.opt.optpublic.search.searchdata

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

/**
 * Description: 搜索关键字
 */
interface SearchKeyWordsContract {

    interface Presenter : BasePresenter<View> {
        fun loadSearchHistory()

        fun saveSearchSearchKeyToCache(keyword: SearchProductModel)

        fun loadPopularSearchKeyWords()

        fun cleanSearchHistory()
    }

    interface View : BaseView {

        /**
         * Also receives an empty list after the history is cleared.
         */
        fun historySearchKeyWordsLoaded(keywords: ArrayList<SearchProductModel>)

        fun historySearchKeyWordsLoadFailed(e: Throwable)

        fun popularSearchKeyWordsLoaded(keywords: ArrayList<String>)

        fun popularSearchKeyWordsLoadFailed(e: Throwable)
    }
}

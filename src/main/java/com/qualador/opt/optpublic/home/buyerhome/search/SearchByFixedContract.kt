/*
 * Pairs a search view, which receives result lists, failures and the chosen item, with a presenter
 * that accepts keywords, selections and history records.
 */
package com.qualador.opt.optpublic.home.buyerhome.search

import android.app.Activity
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface SearchByFixedContract {

    interface View<T> : BaseView {
        fun searchByFixedFailed(e: Throwable)
        fun searchByFixedSuccess(list: List<T>)

        /**
         * Receives null when no result item was selected.
         */
        fun onClickResult(result:T?)
    }

    interface Presenter<T> : BasePresenter<View<T>> {
        fun routeNext(context: Activity, keyword: String, integer: Int? = null)
        /**
         * 提供关键字进行搜索返回
         */
        fun searchByFixed(keyword: String)

        fun searchRecord(keyword: String,)
    }

}

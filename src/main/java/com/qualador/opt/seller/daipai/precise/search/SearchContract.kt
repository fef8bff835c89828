/*
 * Defines the search screen's contract: the presenter takes a keyword, and the view receives
 * either the found products or the failure.
 */
package com.qualador.opt.seller.daipai.precise.search

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.optpublic.search.searchdata.SearchProductModel

interface SearchContract {
    interface View : BaseView {
        fun onSearchSucceed(searchProductModels: List<SearchProductModel>)
        fun onSearchFailed(it: Throwable)

    }

    interface Presenter : BasePresenter<View> {
        fun searchProduct(key: String)
    }

}

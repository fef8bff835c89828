/*
 * Defines the MVP pair for product search: the presenter takes a keyword, and the view receives
 * either the product list or the error.
 */
package com.qualador.opt.pop.poppublish.search

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.optpublic.search.searchdata.SearchProductModel

interface SearchContract {
    interface View : BaseView {
        fun onSearchSucceed(searchProduct: List<SearchProductModel>)
        fun onSearchFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun searchProduct(keyword: String)
    }
}

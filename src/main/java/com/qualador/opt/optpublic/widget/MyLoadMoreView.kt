package com.qualador.opt.optpublic.widget

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.qualador.opt.optpublic.R

/**
 * Shared load-more footer of the public module, on product_code_load_more_view_layout: a
 * loading row, a "load failed, tap to retry" text and a "no more data" text.
 */
class MyLoadMoreView : LoadMoreView() {

    override fun getLayoutId(): Int {
        return R.layout.product_code_load_more_view_layout
    }

    override fun getLoadingViewId(): Int {
        return R.id.load_more_view_loading
    }

    override fun getLoadFailViewId(): Int {
        return R.id.load_more_view_failed
    }

    override fun getLoadEndViewId(): Int {
        return R.id.load_more_view_end
    }
}

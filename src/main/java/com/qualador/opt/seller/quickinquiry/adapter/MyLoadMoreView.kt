/*
 * Supplies the load-more footer layout and the ids of its loading, failed and end views, which
 * BaseQuickAdapter shows according to the load-more state.
 */
package com.qualador.opt.seller.quickinquiry.adapter

import com.qualador.opt.seller.R
import com.chad.library.adapter.base.loadmore.LoadMoreView

class MyLoadMoreView : LoadMoreView(){

    override fun getLayoutId(): Int {
        return R.layout.seller_load_more_view_layout
    }

    override fun getLoadFailViewId(): Int {
        return R.id.load_more_view_failed
    }

    override fun getLoadingViewId(): Int {
        return R.id.load_more_view_loading
    }

    override fun getLoadEndViewId(): Int {
        return R.id.load_more_view_end
    }

}

/*
 * Load-more footer: the adapter inflates the layout given here and shows its loading, failed or
 * end child by these ids, which that layout must contain.
 */
package com.qualador.opt.buyer.orderpackage.adapters

import com.qualador.opt.buyer.R
import com.chad.library.adapter.base.loadmore.LoadMoreView

class MyLoadMoreView : LoadMoreView() {
    override fun getLayoutId(): Int {
        return R.layout.buyer_load_more_view_layout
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

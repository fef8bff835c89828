/*
 * Same footer contract as MyLoadMoreView but inflates a different layout, reusing the same three
 * state ids, so both layouts must define all of them.
 */
package com.qualador.opt.buyer.orderpackage.adapters

import com.qualador.opt.buyer.R
import com.chad.library.adapter.base.loadmore.LoadMoreView

class MyLoadMoreViewV2:LoadMoreView(){
    override fun getLayoutId(): Int {
       return R.layout.my_load_more_view_layout_no_toppadding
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

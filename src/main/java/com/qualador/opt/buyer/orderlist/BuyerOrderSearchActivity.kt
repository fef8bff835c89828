/*
 * Search screen with no logic of its own. `start` hands `LubanSearch` this class,
 * `BuyerOrderListFragment` as the result page with a bundle for the ALL status, and the search
 * hint string.
 */
package com.qualador.opt.buyer.orderlist

import android.content.Context

import com.qualador.opt.buyer.R
import com.qualador.opt.optpublic.BuyerOrderListStatusEnum
import com.qualador.opt.optpublic.LubanSearch
import com.qualador.opt.optpublic.base.OptSearchActivity

/**
 * 采购订单搜索页面
 */
class BuyerOrderSearchActivity : OptSearchActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            LubanSearch.startSearch(context, BuyerOrderSearchActivity::class.java, null,
                    BuyerOrderListFragment::class.java,
                    BuyerOrderListFragment.getBundle(BuyerOrderListStatusEnum.ALL.id, "ALL"),
                    context.getString(R.string.p_order_list_search_hint))
        }
    }
}

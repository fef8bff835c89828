/*
 * Search screen for buyer orders. start() hands LubanSearch this activity, uses
 * AflBuyerOrderListItemFragment as the results page with a bundle for the ALL status id and "ALL",
 * and sets the search hint string as the title.
 */
package com.qualador.opt.buyer.orderlist

import android.content.Context
import com.qualador.opt.buyer.R
import com.qualador.opt.optpublic.BuyerOrderListStatusEnum
import com.qualador.opt.optpublic.LubanSearch
import com.qualador.opt.optpublic.base.OptSearchActivity

/**
 * 搜索商品订单
 */
class AflBuyerOrderSearchActivity : OptSearchActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            LubanSearch.startSearch(context, AflBuyerOrderSearchActivity::class.java,
                    fragmentClass = AflBuyerOrderListItemFragment::class.java,
                    bundle = AflBuyerOrderListItemFragment.getBundle(BuyerOrderListStatusEnum.ALL.id, "ALL"),
                    title = context.getString(R.string.p_order_list_search_hint))
        }

    }

}

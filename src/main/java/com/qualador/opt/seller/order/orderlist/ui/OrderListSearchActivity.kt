/*
 * Order search screen that reuses the shared OptSearchActivity behavior.
 */
package com.qualador.opt.seller.order.orderlist.ui

import android.content.Context
import com.qualador.luban.component.search.LubanSearch
import com.qualador.opt.optpublic.base.OptSearchActivity

//订单搜索页面

class OrderListSearchActivity : OptSearchActivity() {
    companion object {
        /**
         * Launches the search through LubanSearch, pairing this activity with
         * OrderListSearchFragment and an order-number input hint.
         */
        fun startSearch(context:Context) {
            LubanSearch.startSearch(
                context = context,
                activityClass = OrderListSearchActivity::class.java,
                fragmentClass = OrderListSearchFragment::class.java,
                hint = "请输入代拍单号"
            )
        }
    }


}

/*
 * Starts the order package search screen through LubanSearch, which hosts
 * OrderPackageListFragmentV2 with its search bundle, a tracking-number hint and an optional
 * starting keyword.
 */
package com.qualador.opt.buyer.orderpackage.ui

import android.content.Context
import com.qualador.luban.component.search.LubanSearch
import com.qualador.opt.buyer.R
import com.qualador.opt.optpublic.base.OptSearchActivity

class MyOrderPackageSearchActivity : OptSearchActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context, keyword: String? = null) {
            LubanSearch.startSearch(
                context, MyOrderPackageSearchActivity::class.java,
                fragmentClass = OrderPackageListFragmentV2::class.java,
                bundle = OrderPackageListFragmentV2.getSearchBundle(
                    0,
                ),
                hint = context.getString(R.string.order_package_search_deliver_no_hint),
                keyword = keyword,
            )
        }
    }
}

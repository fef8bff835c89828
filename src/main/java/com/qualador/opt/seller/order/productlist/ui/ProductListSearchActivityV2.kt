/*
 * Search screen for the product list. startSearch opens it through LubanSearch, hosting
 * ProductListSearchFragment with a hint that asks for the item number or the last four IMEI
 * digits.
 */
package com.qualador.opt.seller.order.productlist.ui

import android.content.Context

import com.qualador.opt.optpublic.LubanSearch
import com.qualador.opt.optpublic.base.OptSearchActivity
import com.qualador.opt.seller.order.orderdetails.ui.ProductListSearchFragment

class ProductListSearchActivityV2: OptSearchActivity() {
    companion object {
        fun startSearch(context: Context) {
            LubanSearch.startSearch(
                context,
                ProductListSearchActivityV2::class.java,
                fragmentClass = ProductListSearchFragment::class.java,
                title = "请输入物品编号/IMEI号后四位查询"
            )
        }
    }
}

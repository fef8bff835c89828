/*
 * Starts product list searching. startSearch hands this activity class and
 * ProductListSearchFragment to LubanSearch, together with an argument bundle and a fixed hint
 * text.
 */
package com.qualador.opt.seller.order.orderdetails.ui

import android.content.Context
import android.os.Bundle
import com.qualador.opt.optpublic.LubanSearch
import com.qualador.opt.optpublic.base.OptSearchActivity

class ProductListSearchActivity : OptSearchActivity() {
    companion object {
        fun startSearch(context: Context, supplyOrderNo: String) {
            LubanSearch.startSearch(
                context,
                ProductListSearchActivity::class.java,
                null,
                ProductListSearchFragment::class.java,
                setArgument(supplyOrderNo),
                "请输入物品编号/IMEI号后四位查询"
            )
        }

        /**
         * Stores the supply order number under KEY_SUPPLY_ORDER_NO, and the search fragment must
         * read the same key.
         */
        fun setArgument(supplyOrderNo: String): Bundle {
            return Bundle().apply {
                putString("KEY_SUPPLY_ORDER_NO", supplyOrderNo)
            }
        }
    }
}

/*
 * Opens the list search screen: start hands LubanSearch this activity class and
 * ProductPopListSearchFragment as the content, with null for both extra slots and a fixed hint
 * text.
 */
package com.qualador.opt.pop.product.productlist.ui

import android.content.Context
import com.qualador.opt.optpublic.LubanSearch
import com.qualador.opt.optpublic.base.OptSearchActivity

/**
 * Desc:列表请输入内容
 */
class ProductPopListSearchActivity : OptSearchActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            LubanSearch.startSearch(context,
                    ProductPopListSearchActivity::class.java,
                    null,
                    ProductPopListSearchFragment::class.java,
                    null,
                    "请输入物品编号/IMEI号后四位查询")
        }
    }

}

/*
 * Search screen for after-sale goods whose only addition is a static entry point that opens it
 * with the search fragment and a hint text.
 */
package com.qualador.opt.buyer.aftersalev1.activity

import android.content.Context
import com.qualador.opt.optpublic.LubanSearch
import com.qualador.opt.optpublic.base.OptSearchActivity

class ApplyAfterSaleSearchActivity : OptSearchActivity() {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // Passes this activity and the fragment class, null for the two other arguments, and
            // the input hint.
            LubanSearch.startSearch(context,
                    ApplyAfterSaleSearchActivity::class.java,
                    null,
                    ApplyAfterSaleSearchFragment::class.java,
                    null,
                    "请输入物品编号")
        }

    }
}

/*
 * Opens a search screen hosting DeliveryManagementFragment. The screen is titled with a prompt
 * listing the searchable fields. The fragment's arguments are built from a tab model labelled "全部"
 * and a true flag.
 */
package com.qualador.opt.pop.delivery.ui.activities

import android.content.Context
import com.qualador.opt.optpublic.LubanSearch
import com.qualador.opt.optpublic.base.OptSearchActivity
import com.qualador.opt.pop.delivery.models.DeliveryManagementTabModel
import com.qualador.opt.pop.delivery.ui.fragments.DeliveryManagementFragment

class DeliverySearchActivity : OptSearchActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // start hands everything to LubanSearch.startSearch. The fragment must read its tab
            // model and flag back from the bundle that DeliveryManagementFragment.getBundle
            // produces.
            LubanSearch.startSearch(
                context,
                DeliverySearchActivity::class.java,
                fragmentClass = DeliveryManagementFragment::class.java,
                bundle = DeliveryManagementFragment.getBundle(
                    DeliveryManagementTabModel(9999, "全部"),
                    true
                ),
                title = "请输入发货单号/物品编号/D+快递单号"
            )
        }
    }
}

/*
 * Sends the user from the home screen's awaiting-auction entry to one of three screens, based on
 * pending counts. A single stateless call picks the first count that is above zero, in a fixed
 * priority order.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.waitshangpai

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch

object WaitShangpaiUtils {
    fun doShangpai(activity: Activity, unconfirmedCount: Int, confirmListCount: Int, confirmedCount: Int) {
        // Priority is unconfirmed, then confirmed, then the confirm list. For example, unconfirmed
        // 0, confirmList 5 and confirmed 3 open the product list with UNCONFIRMED 0, not the
        // confirm list.
        when {
            unconfirmedCount > 0 -> {
                val intent = Intent().apply {
                    action = ".product.productlist.ui.product_unconform"
                    val bundle = Bundle().apply {
                        putInt("UNCONFIRMED", 1)
                        putInt("SELECT_INDEX", 0)
                    }
                    putExtras(bundle)
                }
                activity.startActivity(intent)
            }
            confirmedCount > 0 -> {
                val intent = Intent().apply {
                    action = ".product.productlist.ui.product_unconform"
                    val bundle = Bundle().apply {
                        putInt("UNCONFIRMED", 0)
                        putInt("SELECT_INDEX", 0)
                    }
                    putExtras(bundle)
                }
                activity.startActivity(intent)
            }
            else -> {
                // If all three counts are zero or negative, nothing opens. If asUri yields null,
                // nothing is launched either.
                if (confirmListCount > 0) {
                    "phtapp://paipai/confirmList".asUri()?.launch(activity)
                }
            }
        }
    }

}

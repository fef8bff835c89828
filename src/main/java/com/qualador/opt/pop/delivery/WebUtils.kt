/*
 * Opens PjtWebActivity on a fixed article address, titled with the localized delivery-rules
 * string, to show the delivery rules in-app.
 */
package com.qualador.opt.pop.delivery

import android.content.Context
import android.content.Intent
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.pop.R

fun toDeliveryRuleWeb(context: Context) {
    context.startActivity(
        Intent(context, PjtWebActivity::class.java).apply {
            putExtras(
                PjtWebActivity.setArguments(
                    context.getString(R.string.p_delivery_rules),
                    "https://mp.weixin.qq.com/s/r3Q1vJB_3CMpfNXsgaJBHQ"
                )
            )
        })
}

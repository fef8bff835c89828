package com.qualador.opt.buyer.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.qualador.opt.buyer.orderproduct.models.OrderProductModel
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.web.WebApi

/** Opens the after-sale rule page. */
fun Context.toAfterSaleRule() = toRuleWeb("after-sale-rule")

/** Opens the receiving rule page. */
fun Context.toReceiveRule() = toRuleWeb("receive-rule")

/** Opens the fine rule page. */
fun Context.toFineRule() = toRuleWeb("fine-rule")

fun View.toReceiveRule() = context.toReceiveRule()

/** Opens the rule page that the product's tip refers to, by the product's status. */
fun openRulesWeb(context: Context, model: OrderProductModel) {
    when (model.status) {
        30 -> context.toReceiveRule()
        40 -> context.toAfterSaleRule()
        60, 10 -> context.toFineRule()
    }
}

private fun Context.toRuleWeb(path: String) {
    val intent = Intent(this, PjtWebActivity::class.java).apply {
        putExtras(PjtWebActivity.setArguments(webUrl = WebApi.baseUrl + path))
        if (this@toRuleWeb !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

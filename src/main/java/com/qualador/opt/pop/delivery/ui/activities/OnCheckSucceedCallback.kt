package com.qualador.opt.pop.delivery.ui.activities

/**
 * Passes both arguments unchanged to the activity's onCheckSucceed.
 */
internal class OnCheckSucceedCallback(
    private val activity: DeliveryDetailActivity
) : (String, String?) -> Unit {

    override fun invoke(itemNo: String, p2: String?) = activity.onCheckSucceed(itemNo, p2)
}

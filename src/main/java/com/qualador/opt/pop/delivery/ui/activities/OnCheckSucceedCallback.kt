/*
 * Function object that forwards each collector success, with item number and optional seal-bag
 * number, to the detail activity's onCheckSucceed.
 */
package com.qualador.opt.pop.delivery.ui.activities

internal class OnCheckSucceedCallback(
    private val activity: DeliveryDetailActivity
) : (String, String?) -> Unit {

    override fun invoke(itemNo: String, sealingBagNo: String?) = activity.onCheckSucceed(itemNo, sealingBagNo)
}

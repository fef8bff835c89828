/*
 * Callback that refreshes the activity's center address from its currently selected center.
 */
package com.qualador.opt.buyer.aftersalev1.activity

internal class RefreshCenterAddressAction(
    private val activity: ReturnGoodsDetailActivityV2
) : () -> Unit {
    override fun invoke() {
        activity.refreshCenterAddress(activity.data.getSelectCenter())
    }

}

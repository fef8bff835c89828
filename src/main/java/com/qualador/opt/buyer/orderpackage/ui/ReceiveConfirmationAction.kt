/*
 * Zero-argument function object that asks the detail activity to confirm receipt of its
 * packageNos.
 */
package com.qualador.opt.buyer.orderpackage.ui

private class ReceiveConfirmationAction(
    private val activity: OrderPackageDetailActivityV2,
) : () -> Unit {
    override fun invoke() {
        activity.packageReceiveConfirmation(activity.packageNos)
    }

}

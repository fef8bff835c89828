/*
 * Zero-argument function object that calls the detail activity's onRefresh.
 */
package com.qualador.opt.buyer.orderpackage.ui

private class RefreshAction(
    private val activity: OrderPackageDetailActivityV2,
) : () -> Unit {
    override fun invoke() {
        activity.onRefresh()
    }

}

/*
 * A no-argument action that calls the activity's enterConfirmSaleRelaunch each time it is invoked.
 */
package com.qualador.opt.pop.poppublish.detail.v

internal class EnterConfirmSaleRelaunchAction(private  val activity: PopFillProductDetailInfoV2Activity): Function0<Unit> {

    override fun invoke() {
        activity.enterConfirmSaleRelaunch()
    }
}

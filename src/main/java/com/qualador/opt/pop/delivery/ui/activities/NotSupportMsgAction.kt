/*
 * A no-argument callback that always closes the delivery screen. Unless the response type is 20,
 * it first opens the self-delivery screen for the same shipment.
 */
package com.qualador.opt.pop.delivery.ui.activities

import com.qualador.opt.pop.delivery.ui.data.DeliveryProductModelResp

internal class NotSupportMsgAction(
    private val resp: DeliveryProductModelResp,
    private val activity: DeliveryProductV2Activity,
    private val shipmentNo: String
) : () -> Unit {

    override fun invoke() {
        // Any type other than 20 (including none) falls back to self delivery
        if (resp.type != 20) {
            // If no centre is selected, this is null and a null warehouse id is passed on.
            val centre = activity.getSelectCenter()
            DeliveryProductSelfActivity.start(
                activity,
                shipmentNo,
                centre?.warehouseId,
                activity.jump2selfAddressTips,
                activity.isBaoMai()
            )
            activity.finish()
        } else {
            activity.finish()
        }
    }
}

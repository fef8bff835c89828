/*
 * Callback that ends the hosting activity, possibly after opening the self-delivery screen for
 * this shipment using data supplied by the fragment.
 */
package com.qualador.opt.pop.delivery.ui.fragments

import com.qualador.opt.pop.delivery.ui.activities.DeliveryProductSelfActivity
import com.qualador.opt.pop.delivery.ui.data.DeliveryProductModelResp

internal class ShowNotSupportMsgAction(
    private val resp: DeliveryProductModelResp,
    private val fragment: DeliveryProductFragment,
    private val shipmentNo: String
) : Function0<Unit> {
    override fun invoke() {
        // Type 20 only closes the screen; any other type opens self delivery first
        if (resp.type == 20) {
            fragment.requireActivity().finish()
        } else {
            // getSelectCenter may return null, and the warehouse id then passes as null; start
            // comes before finish so it runs on the still-open activity.
            DeliveryProductSelfActivity.start(
                fragment.requireActivity(),
                shipmentNo,
                fragment.getSelectCenter()?.warehouseId,
                fragment.jump2selfAddressTips,
                fragment.isBaoMai()
            )
            fragment.requireActivity().finish()
        }

    }

}

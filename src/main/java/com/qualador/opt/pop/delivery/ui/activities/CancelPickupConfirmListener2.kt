/*
 * Confirm action for a cancel-pickup popup: it sends the cancel-pickup request for the detail
 * activity's order number, then dismisses the window.
 */
package com.qualador.opt.pop.delivery.ui.activities

import android.widget.PopupWindow
import app.dialog.PopupAlert

internal class CancelPickupConfirmListener2(
    private val activity: DeliveryDetailActivity
) : PopupAlert.PopupConfirmListener {

    override fun onClick(window: PopupWindow?) {
        activity.mPresenter.cancelPickUp(activity.mOrderNo)
        window?.dismiss()
    }
}

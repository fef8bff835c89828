/*
 * Confirm action for the cancel-pickup popup: it asks the detail activity's presenter to cancel
 * pickup for that activity's order number, then dismisses the window.
 */
package com.qualador.opt.pop.delivery.ui.activities

import android.widget.PopupWindow
import app.dialog.PopupAlert

internal class CancelPickupConfirmListener(
    private val activity: DeliveryDetailActivity
) : PopupAlert.PopupConfirmListener {

    override fun onClick(window: PopupWindow?) {
        activity.mPresenter.cancelPickUp(activity.mOrderNo)
        window?.dismiss()
    }
}

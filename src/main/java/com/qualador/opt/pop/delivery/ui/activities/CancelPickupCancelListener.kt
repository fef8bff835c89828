/*
 * Cancel action for the cancel-pickup popup: it only dismisses the window and sends no request.
 */
package com.qualador.opt.pop.delivery.ui.activities

import android.widget.PopupWindow
import app.dialog.PopupAlert

internal class CancelPickupCancelListener : PopupAlert.PopupCancelListener {

    override fun onClick(window: PopupWindow?) {
        window?.dismiss()
    }
}

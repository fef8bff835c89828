/*
 * Cancel callback that dismisses the given popup and does nothing when it is null.
 */
package com.qualador.opt.seller.order.orderdetails.ui

import android.widget.PopupWindow
import app.dialog.PopupAlert

class DeliveryCancelListener : PopupAlert.PopupCancelListener {
    override fun onClick(popupWindow: PopupWindow?) {
        popupWindow?.dismiss()
    }
}

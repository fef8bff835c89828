/*
 * Cancel callback that dismisses the given popup and ignores a null one.
 */
package com.qualador.opt.seller.order.orderdetails.ui

import android.widget.PopupWindow
import app.dialog.PopupAlert

class CancelOrderDismissListener : PopupAlert.PopupCancelListener {
    override fun onClick(popupWindow: PopupWindow?) {
        popupWindow?.dismiss()
    }
}

/*
 * PopupAlert cancel handler that only closes the popup and ignores a null window.
 */
package com.qualador.opt.optpublic.confirmsale

import android.widget.PopupWindow
import app.dialog.PopupAlert

class CancelClickListener : PopupAlert.PopupCancelListener {
    override fun onClick(popupWindow: PopupWindow?) {
        popupWindow?.dismiss()
    }
}

/*
 * Shows a confirm/cancel dialog asking whether to cancel a goods return. Only the confirm button
 * runs the caller's callback, and both buttons close the dialog.
 */
package com.qualador.opt.seller.order.productdetails

import android.content.Context
import app.dialog.AlertDialog2
import com.qualador.opt.seller.R

class ProductReturnHelper {
    /**
     * 是否取消退货
     *
     */
    fun showCancelReturnDialog(context: Context, onPositiveClick: () -> Unit = {}) {
        val alertDialog = AlertDialog2(context)

        alertDialog.setMessage(context.getString(R.string.whether_confirm_cancel_return_goods))


        alertDialog.setConfirm(context.getString(R.string.ok), object : AlertDialog2.ConfirmListener {
            override fun onClick(dialog: AlertDialog2) {
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing. The default callback does nothing, so confirming then only closes the
                // dialog.
                onPositiveClick?.invoke()
                dialog.dismiss()
            }
        })
        alertDialog.setCancel(context.getString(R.string.cancel), object : AlertDialog2.CancelListener {
            override fun onClick(dialog: AlertDialog2) {
                dialog.dismiss()
            }
        })

        alertDialog.showDialog()
    }

}

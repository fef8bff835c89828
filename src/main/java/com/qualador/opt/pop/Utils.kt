/*
 * Shows an alert with the given message and one confirm button, and sends that button's click to
 * the supplied listener.
 */
package com.qualador.opt.pop

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

fun showSettlementDelayDialog(context: Context, message: String, listener: DialogInterface.OnClickListener) {
    AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(R.string.confirm_btn, listener)
        .show()
}

/*
 * Confirm handler for the take-video popup. It closes the window, sets hasUploadVideo, shows the
 * selected icon on tv_select_video and refreshes the button state.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.dialog.PopupAlert

import com.qualador.opt.buyer.R

internal class TackVideoConfirmListener(private val owner: ReApplyAfterSaleNextFragment) : PopupAlert.PopupConfirmListener {

    override fun onClick(window: PopupWindow?) {
        window?.dismiss()
        // ReApplySubmitAction reads this flag to allow submitting without a listed video.
        owner.hasUploadVideo = true
        val extensions = owner
        extensions.requireView().findViewById<TextView>(R.id.tv_select_video)
            .setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(owner.requireContext(), R.drawable.ic_item_selected), null, null, null)
        owner.changeButtonStatus()
    }
}

/*
 * Handles the confirm button of a PopupAlert. It dismisses the popup, marks a video as already
 * uploaded, shows the selected icon on tv_select_video and refreshes the button state.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.dialog.PopupAlert

import com.qualador.opt.buyer.R

//确认已上传视频后标记为选中
class SaleReturnNextStepFragmentVideoUploadedListener internal constructor(private val fragment: SaleReturnNextStepFragment) :
    PopupAlert.PopupConfirmListener {
    override fun onClick(window: PopupWindow?) {
        window?.dismiss()
        // With this flag set, the required-video check before submitting passes even when no video
        // is listed.
        fragment.hasUploadVideo = true
        // The icon goes in the left slot, and the top, right and bottom drawables are cleared.
        fragment.requireView().findViewById<TextView>(R.id.tv_select_video).setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_item_selected),
            null,
            null,
            null
        )
        fragment.changeButtonStatus()
    }

}

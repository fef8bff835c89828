/*
 * Handles a tap on the advanced filter option. It records the click for analytics, closes the
 * level and brand popups, hides the keyboard and then opens the advanced menu.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import android.view.View
import com.qualador.framelibrary.extension.hideKeyBoard
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2

internal class ShowAdvancedFilterAction(
    private val view: View,
    private val fragment: WaitConfirmProductListFragment
) : (Int, Boolean) -> Unit {

    override fun invoke(position: Int, isChecked: Boolean) {
        SensorsDataTrackUtils2.trackCustomDefinedClick(
            view,
            fragment.screenName,
            arrayOf(),
            "高级筛选"
        )
        // Closing the other popups first leaves only the advanced menu open.
        fragment.levelFilterPopupWindow.dismiss()
        fragment.brandProductPopupWindow.dismiss()
        fragment.requireActivity().hideKeyBoard()
        fragment.showAdvanceMenu()
    }
}

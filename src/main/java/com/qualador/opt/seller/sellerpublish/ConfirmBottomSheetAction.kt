/*
 * Configures a NiceBottomSheet with the given header and content views, turns off dragging and
 * sets an 88 dp top margin.
 */
package com.qualador.opt.seller.sellerpublish

import android.view.View
import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.pjt.bubbleview.dp2px
import kotlin.Function1

internal class ConfirmBottomSheetAction(private val headerView: View, private val contentView: View) :
    Function1<NiceBottomSheet, Unit> {
    override fun invoke(sheet: NiceBottomSheet) {
        with(sheet.setTitleView(headerView)) {
            setContentView(contentView)
        }

        sheet.setDraggable(false)
        sheet.setMarginTop(dp2px(88))
        // Skipped when contentLayout is null.
        sheet.contentLayout?.setPadding(0, 0, 0, 0)
    }
}

/*
 * Sets up a NiceBottomSheet when invoked: it installs the given header and content views, turns
 * off dragging, sets an 88 dp top margin and clears the content padding.
 */
package com.qualador.opt.pop.poppublish.detail.v

import android.view.View

import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.pjt.bubbleview.dp2px

internal class BottomSheetConfigurer(private val headerView: View, private val contentView: View): Function1<NiceBottomSheet, Unit> {

    override fun invoke(it: NiceBottomSheet) {
        it.setTitleView(headerView).setContentView(contentView)
        it.isDraggable = false
        it.setMarginTop(dp2px(88))
        it.contentLayout?.setPadding(0, 0, 0, 0)
    }
}

/*
 * Builds a BottomSheetDialog that fills the window. After the base onCreate installs the sheet,
 * onCreate sets the peek height to the screen height, which also expands the sheet. It then
 * stretches the window to its parent and pins it to the bottom.
 */
package com.qualador.opt.optpublic.share

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.qualador.framelibrary.utils.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class FullScreenBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {


    /**
     * Returns null when the design_bottom_sheet container is not in the window yet. Otherwise
     * every lookup also sets the sheet to STATE_EXPANDED as a side effect.
     */
    private fun getBottomSheetBehavior(): BottomSheetBehavior<View>? {
        val sheet = window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?: return null
        return BottomSheetBehavior.from(sheet).apply {
            this.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setMaxHeight() {
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setGravity(Gravity.BOTTOM)
    }

    private fun setPeekHeight() {
        getBottomSheetBehavior()?.apply {
            this.peekHeight = ScreenUtils.getScreenHeight()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setPeekHeight()
        setMaxHeight()
    }
}

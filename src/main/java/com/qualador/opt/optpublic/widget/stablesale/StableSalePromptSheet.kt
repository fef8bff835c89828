/*
 * Shows a full-height, non-draggable bottom sheet explaining stable sale, with its body and title
 * layouts chosen by a StableSaleType. Callers set the type through setType, which returns the same
 * instance for chaining, and then call show. The UI handler reads showType when the sheet builds
 * its views, and the title's cancel button closes the sheet.
 */
package com.qualador.opt.optpublic.widget.stablesale

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.optpublic.R
import com.qualador.pjt.bubbleview.dp2px

class StableSalePromptSheet(val context: FragmentActivity) {

    /**
     * Defaults to OPT, so calling show without setType uses the OPT body and title layouts.
     */
    private var showType: StableSaleType = StableSaleType.OPT

    fun show() {
        // The peek height passed below is the full screen height, so the sheet opens at its
        // tallest instead of partly.
        NiceBottomSheet.newInstance()
            .setUpdateUIHandler { nbs ->
                val contentView = when (showType) {
                    StableSaleType.OPT -> {
                        View.inflate(context, R.layout.layout_stable_sale_explain, null)
                    }
                    StableSaleType.POP_AUTHORIZE -> {
                        View.inflate(context, R.layout.layout_stable_sale_explain_pop_b, null)
                    }
                    StableSaleType.POP_PARTNER -> {
                        View.inflate(context, R.layout.layout_stable_sale_explain_pop_a, null)
                    }
                }

                val title = when (showType) {
                    StableSaleType.OPT -> {
                        View.inflate(context, R.layout.layout_stable_sale_explain_title, null)
                    }
                    // Both POP types share one title layout; only OPT has its own.
                    StableSaleType.POP_AUTHORIZE -> {
                        View.inflate(context, R.layout.layout_stable_sale_explain_pop_title, null)
                    }
                    StableSaleType.POP_PARTNER -> {
                        View.inflate(context, R.layout.layout_stable_sale_explain_pop_title, null)
                    }
                }

                title.findViewById<Button>(R.id.btn_pop_cancel).setOnClickListener {
                    nbs.dismiss()
                }

                // Clear the padding of the sheet's content container
                val parent = nbs.view?.parent as View
                parent.findViewById<FrameLayout>(R.id.fl_content).setPadding(0, 0, 0, 0)

                //若要禁止或开启拖动则可以调用setDraggable(boolean draggable)
                nbs.setContentView(contentView)
                nbs.setDraggable(false)
                nbs.setTitleView(title)
                nbs.setMarginTop(dp2px(80))
            }
            .showWithPeekHeight(context.supportFragmentManager, ScreenUtils.getScreenHeight())
    }

    fun setType(type: StableSaleType) = apply {
        this.showType = type
    }
}

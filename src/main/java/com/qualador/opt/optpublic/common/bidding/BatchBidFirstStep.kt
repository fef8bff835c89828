/*
 * Drives the first step of a batch bid bottom sheet. show() fills the step from a BidInfoRespV2:
 * it decides which of two option rows appear and which checkbox starts checked, and makes row taps
 * toggle the boxes. The two flag getters read that checkbox and visibility state, so they mean
 * something only after show().
 */
package com.qualador.opt.optpublic.common.bidding

import android.graphics.Color
import android.view.View
import android.widget.CheckBox

import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.net.model.supplyorder.BidInfoRespV2
import com.qualador.opt.optpublic.databinding.BatchBidFirstStepFragmentBinding
import com.qualador.opt.optpublic.databinding.BatchBidSheetBinding
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.span.CenterRelativeSizeSpan
import com.qualador.pjt.resource.extension.setSpannableSb

/**
 * @Description:第一步bid
 */

class BatchBidFirstStep(val bottomSheet: NiceBottomSheet, val batchBidSheetBinding: BatchBidSheetBinding) {
    val viewBinding: BatchBidFirstStepFragmentBinding = batchBidSheetBinding.firstStepView


    /**
     * Filled by show(). setChecked() treats these boxes as one mutually exclusive group.
     */
    private val alternativeBoxGroup = ArrayList<CheckBox>()

    /**
     * Recomputed from the views on each read, ignoring the stored field. It is true only when the
     * many-days box is checked and its row is visible, so a checked box in a hidden row reads
     * false.
     */
    var overDateFlag = false
        get() = if (viewBinding.saleManeDaysCheckbox.isChecked && viewBinding.saleManyDayLayout.visibility == View.VISIBLE) {
            true
        } else {
            false
        }

    /**
     * Same rule for the high-price option, but visibility comes from the count text view instead
     * of the row layout.
     */
    var saleHighFlag = false
        get() = if (viewBinding.lastHighPriceCheckbox.isChecked && viewBinding.lastHighPriceCountInfoTv.visibility == View.VISIBLE) {
            true
        } else {
            false
        }

    fun isShow() = viewBinding.root.visibility == View.VISIBLE


    /**
     * Compares by identity: the given box is checked and every other box in the group is
     * unchecked. A view outside the group leaves all boxes unchecked.
     */
    fun setChecked(box: View) {
        alternativeBoxGroup.forEach {
            it.isChecked = it == box
        }
    }

    fun show(inData: BidInfoRespV2) {
        viewBinding.root.visible()

        batchBidSheetBinding.firstStepView.highPriceBidLayout.visibility =
            if (inData.lastHighPricingCount > 0) View.VISIBLE else View.GONE

        viewBinding.saleManyDayLayout.visibility =
            if (inData.firstConfirmOver6DayCount > 0) View.VISIBLE else View.GONE


        // A positive high-price count preselects that box even when the over-six-day count is also
        // positive. With only the over-six-day count, both boxes stay unchecked. With neither
        // count, the step is hidden.
        when {
            inData.lastHighPricingCount > 0 -> {
                viewBinding.lastHighPriceCheckbox.isChecked = true
                viewBinding.saleManeDaysCheckbox.isChecked = false
            }

            inData.firstConfirmOver6DayCount > 0 -> {
                viewBinding.lastHighPriceCheckbox.isChecked = false
                viewBinding.saleManeDaysCheckbox.isChecked = false
            }

            else -> {
                viewBinding.lastHighPriceCheckbox.isChecked = false
                viewBinding.saleManeDaysCheckbox.isChecked = false
                hide()
            }
        }
        alternativeBoxGroup.add(viewBinding.lastHighPriceCheckbox)
        alternativeBoxGroup.add(viewBinding.saleManeDaysCheckbox)

        // Only the count substring gets the span, so a count of 3 styles just the "3" inside the
        // label.
        viewBinding.lastHighPriceCountInfoTv.setSpannableSb(
                CenterRelativeSizeSpan(textSize = 16, color = Color.parseColor("#333333")).apply {
                    this.rightPadding = dp2px(4f).toInt()
                    this.spanStyle = 2
                },
                "${inData.lastHighPricingCount}件物品", "${inData.lastHighPricingCount}"
        )


        viewBinding.saleManyDaysCountTv.setSpannableSb(
                CenterRelativeSizeSpan(textSize = 16, horizontalPadding = dp2px(4f).toInt(), color = Color.parseColor("#333333")).apply {
                    this.spanStyle = 2
                },
                "建议降价加速出售${inData.firstConfirmOver6DayCount}件物品",
                "${inData.firstConfirmOver6DayCount}"
        )


        // Tapping a row flips its checkbox without going through setChecked(), so both boxes can
        // be checked at once.
        viewBinding.highPriceBidLayout.setOnClickListener {
            viewBinding.lastHighPriceCheckbox.isChecked = !viewBinding.lastHighPriceCheckbox.isChecked
        }
        viewBinding.saleManyDayLayout.setOnClickListener {
            viewBinding.saleManeDaysCheckbox.isChecked = !viewBinding.saleManeDaysCheckbox.isChecked

        }
    }


    /**
     * Closes the whole bottom sheet, while hide() only collapses this step.
     */
    fun dismiss() {
        bottomSheet.dismiss()
    }

    fun hide() {
        viewBinding.root.gone()
    }


}

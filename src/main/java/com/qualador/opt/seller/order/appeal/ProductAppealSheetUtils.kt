/*
 * Shows a bottom sheet offering two appeal choices for a product and routes the chosen one to the
 * reason-selection screen. The content view is inflated and its two click handlers are wired
 * first. Then the sheet is created, given a title and that view, and shown through the fragment
 * manager. Each handler dismisses the sheet, then either starts ProductAppealReasonSelectActivity
 * with the matching reason code or shows a duplicate-appeal toast, depending on a flag on the
 * model.
 */
package com.qualador.opt.seller.order.appeal

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.appeal.models.ProductAppealApplyModel
import com.qualador.opt.seller.order.appeal.ui.ProductAppealReasonSelectActivity
import kotlin.jvm.internal.Ref

class ProductAppealSheetUtils private constructor() {

    companion object {

        @JvmStatic
        fun showBottomSheet(
            context: Context,
            fm: FragmentManager,
            appealModel: ProductAppealApplyModel
        ) {
            // Holds the sheet so the click handlers can dismiss it once it is shown
            val ref = Ref.ObjectRef<NiceBottomSheet>()

            val contentView =
                LayoutInflater.from(context)
                    .inflate(R.layout.product_appeal_bottom_sheet_layout, null, false)

            // The recheck option sends reason code 1 (CHECK_PRODUCT_RE_TYPE) and is gated by
            // canRecheck; if the view is absent from the layout, no handler is set.
            contentView.findViewById<TextView>(R.id.product_appeal_recheck)?.let {
                it.setOnClickListener {
                    ref.element?.dismiss()
                    if (appealModel.canRecheck) {
                        ProductAppealReasonSelectActivity.start(
                            context, appealModel, Constants.AppealApplyReason.CHECK_PRODUCT_RE_TYPE
                        )
                    } else {
                        ToastUtils.showToast(context.getString(R.string.appeal_duplicate))
                    }

                }
            }
            contentView.findViewById<TextView>(R.id.product_appeal_rephoto)?.let {
                it.setOnClickListener {
                    ref.element?.dismiss()
                    if (appealModel.canRephoto) {
                        ProductAppealReasonSelectActivity.start(
                            context, appealModel, Constants.AppealApplyReason.CHECK_PRODUCT_APPEAL_TYPE
                        )
                    } else {
                        ToastUtils.showToast(context.getString(R.string.appeal_duplicate))
                    }
                }
            }

            // ref.element is assigned only after showBySelfGrowthTag returns, so the handlers
            // above read it at click time, not when they are created.
            ref.element = NiceBottomSheet.newInstance()
                .setUpdateUIHandler { i: NiceBottomSheet ->
                    val sheet = i.configDefaultTitleView { _, titleView, _ ->
                        titleView.setText(context.getString(R.string.choose_appeal_please))
                    }

                    sheet.setContentView(contentView)
                }
                .showBySelfGrowthTag(fm)
        }
    }
}

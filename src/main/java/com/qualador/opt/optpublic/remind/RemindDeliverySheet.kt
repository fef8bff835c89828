/*
 * Shows a delivery remind bottom sheet built from a shared header layout and a content layout.
 * show() inflates both views and hands them to a NiceBottomSheet. It then makes the close and OK
 * buttons dismiss the sheet and shows the consultant button only when the UdeskConsultant has a
 * consultant. The sheet reference is kept so that dismiss() can close it later.
 */
package com.qualador.opt.optpublic.remind

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.share.ShareConsultantDialog
import com.qualador.opt.optpublic.udesk.UdeskConsultant

class RemindDeliverySheet(
    val context: FragmentActivity,
    private val udeskConsultant: UdeskConsultant,
    val reason: String?
) {

    /**
     * Stays null until show() runs, so a dismiss() before that does nothing because of the safe
     * call.
     */
    private var bottomSheet: NiceBottomSheet? = null

    fun show() {
        val toolbarView = LayoutInflater.from(context).inflate(R.layout.header_common_bottom_sheet_1, null)
        val contentView = View.inflate(context, R.layout.layout_remind_delivery_sheet, null)

        this.bottomSheet = NiceBottomSheet.newInstance()
            .setUpdateUIHandler { dlg ->
                dlg.setTitleView(toolbarView)
                    .setContentView(contentView)
                dlg.contentLayout?.setPadding(0,0,0,0)
            }.showBySelfGrowthTag(context.supportFragmentManager)

        // These lookups work on the views inflated above, so the listeners can be wired after the
        // sheet has been handed off.
        val close = toolbarView.findViewById<View>(R.id.bottom_sheet_close_btn)
        val contactAssuranceManagerBtn = contentView.findViewById<View>(R.id.btn_consultant)
        val okBtn  = contentView.findViewById<View>(R.id.btn_ok)

        close.setOnClickListener {
            dismiss()
        }

        okBtn.setOnClickListener {
            dismiss()
        }

        if (udeskConsultant.hasConsultant()) {
            contactAssuranceManagerBtn.visibility = View.VISIBLE
        } else {
            contactAssuranceManagerBtn.visibility = View.GONE
        }

        contactAssuranceManagerBtn.setOnClickListener {
            ShareConsultantDialog(context)
                .setConsultant(udeskConsultant)
                .show()
            dismiss()
        }
        // A null or empty reason leaves the layout's own text in tv_reason.
        if (!reason.isNullOrEmpty()) {
            contentView.findViewById<TextView>(R.id.tv_reason).text = reason
        }
    }

    fun dismiss() {
        bottomSheet?.dismiss()
    }
}

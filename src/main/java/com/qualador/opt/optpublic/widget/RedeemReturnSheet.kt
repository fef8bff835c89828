/*
 * Shows a bottom sheet with a prompt and three actions: close, confirm and contact a consultant.
 * show inflates the header and content, passes them to NiceBottomSheet, then wires the buttons.
 * Every button dismisses the sheet. Confirm first runs the callback stored by setOnConfirm, and
 * the consultant button first opens a ShareConsultantDialog.
 */
package com.qualador.opt.optpublic.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.share.ShareConsultantDialog
import com.qualador.opt.optpublic.udesk.UdeskConsultant

class RedeemReturnSheet(
    val context: FragmentActivity,
    val prompt: String,
    private val udeskConsultant: UdeskConsultant,
) {
    /**
     * Read only when confirm is clicked, so setting it after show still takes effect. If it is
     * null, confirm just dismisses.
     */
    private var onConfirm: (() -> Unit)? = null

    /**
     * Null until show runs, so dismiss before that does nothing. Each call to show replaces this
     * with a new sheet.
     */
    private var bottomSheet: NiceBottomSheet? = null

    fun setOnConfirm(onConfirm: (() -> Unit)? = null) {
        this.onConfirm = onConfirm
    }

    fun show() {
        val headerView = LayoutInflater.from(context).inflate(R.layout.header_common_bottom_sheet_1, null)
        val contentView = View.inflate(context, R.layout.layout_redeem_return_sheet, null)

        bottomSheet = NiceBottomSheet.newInstance()
            .setUpdateUIHandler {
                it.setTitleView(headerView).setContentView(contentView)
                it.contentLayout?.setPadding(0, 0, 0, 0)
            }
            .showBySelfGrowthTag(context.supportFragmentManager)

        val closeBtn = headerView.findViewById<View>(R.id.bottom_sheet_close_btn)
        val consultantBtn = contentView.findViewById<View>(R.id.btn_consultant)
        val okBtn = contentView.findViewById<View>(R.id.btn_ok)
        // The views already belong to the sheet, so filling them after it is shown still updates
        // what the user sees.
        contentView.findViewById<TextView>(R.id.tv_prompt).text = prompt

        closeBtn.setOnClickListener {
            dismiss()
        }
        okBtn.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
        consultantBtn.setOnClickListener {
            ShareConsultantDialog(context)
                .setConsultant(udeskConsultant)
                .show()
            dismiss()
        }
    }

    fun dismiss() {
        bottomSheet?.dismiss()
    }
}

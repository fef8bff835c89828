/*
 * Builds the risk-warning UI shown when confirming a sale. addConfirmRisk appends one risk row per
 * call to a caller-supplied container, and a row with tips opens a bottom sheet built by
 * showRiskDialog. That sheet waits on an asynchronous consultant lookup before it appears, and
 * getRiskText builds its body with an optional clickable link. showConfirmRiskDialog separately
 * gates a confirm action behind a dialog listing the risks, or runs it at once when there is
 * nothing to show.
 */
package com.qualador.opt.optpublic.confirmsale

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import app.dialog.AlertDialog2

import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.framelibrary.extension.visible
import com.qualador.libservice.ServiceManager
import com.qualador.luban.widget.span.ofIcon
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.tools.consult.ConsultTool
import com.qualador.opt.optpublic.udesk.UdeskService
import com.qualador.luban.kernel.utils.dp2px

object ConfirmRiskTool {

    fun addConfirmRisk(
        context: FragmentActivity,
        riskLayout: LinearLayout?,
        riskText: CharSequence?,
        title: String? = null,
        tips: String? = null,
    ) {
        // A null container makes the call a no-op, so nothing is inflated.
        riskLayout ?: return
        val riskView = View.inflate(context, R.layout.view_confirm_risk, null)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // Only rows after the first get a top margin, so stacked rows are spaced but the first
        // sits flush; on the third call, childCount is 2 and the row gets 4.5dp.
        if (riskLayout.childCount > 0) {
            layoutParams.topMargin = dp2px(4.5f).toInt()
        }
        riskView.layoutParams = layoutParams
        val tvRisk = riskView.findViewById<TextView>(R.id.tv_risk)
        tvRisk.text = riskText
        // Only non-blank tips add the help icon and make the row clickable; otherwise the row is
        // plain text.
        if (!tips.isNullOrBlank()) {
            tvRisk.ofIcon(endIcon = R.drawable.ic_help_red, width = 12f, margin = 4f)
            tvRisk.setOnClickListener {
                showRiskDialog(context, title, tips)
            }
        }
        riskLayout.addView(riskView)
        // The container is shown only once it holds at least one row.
        riskLayout.visible()
    }

    private fun showRiskDialog(context: FragmentActivity, title: String?, tips: String?) {
        // Declared before the async call so both the close button and the link callback read
        // whatever sheet exists at click time; a click before the callback assigns it does
        // nothing.
        var niceBottomSheet: NiceBottomSheet? = null
        val header1View =
            LayoutInflater.from(context).inflate(R.layout.header_common_bottom_sheet_1, null)
        header1View.setBackgroundResource(R.drawable.shape_bottom_sheet_title_bg_corner_16dp)
        header1View.findViewById<TextView>(R.id.bottom_sheet_title_tv).text = title
        // Loading UI is only shown and hidden for BaseActivity hosts; other activities get no
        // progress indicator while waiting.
        if (context is BaseActivity) {
            context.showProgressLoading()
        }
        ServiceManager.getService(UdeskService::class.java)
            .getConsultant(2, false) { result ->
                if (context is BaseActivity) {
                    context.hideProgressLoading()
                }
                // Only offer the consult link when a consultant is available
                val textView = if (result?.hasConsultant() == true) {
                    getRiskText(
                        context = context,
                        text = tips,
                        linkText = "了解更多平台收货规则",
                    ) {
                        ConsultTool.doConsult(context, ConsultTool.UdeskParam(null, null, null, 2))
                        niceBottomSheet?.dismiss()
                    }
                } else {
                    getRiskText(
                        context = context,
                        text = tips,
                    )
                }
                // The sheet is created and shown only inside the callback, so it never appears
                // unless the lookup responds.
                niceBottomSheet = NiceBottomSheet.newInstance()
                    .setUpdateUIHandler {
                        it.setTitleView(header1View)
                            .setContentView(textView)
                    }.showBySelfGrowthTag(context.supportFragmentManager)

            }
        // Wired before the sheet exists; it relies on niceBottomSheet being assigned later by the
        // callback.
        header1View.findViewById<ImageView>(R.id.bottom_sheet_close_btn)
            .setOnClickListener {
                niceBottomSheet?.dismiss()
            }
    }

    private fun getRiskText(
        context: FragmentActivity,
        text: String?,
        linkText: String? = null,
        onLinkClick: (() -> Unit)? = null,
    ): TextView {
        val textView = TextView(context)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.setTextColor(R.color.black3)
        val padding = dp2px(16f).toInt()
        textView.setTextColor(ContextCompat.getColor(context, R.color.black3))
        textView.setPadding(padding, 0, padding, 0)
        val spannableStringBuilder =
            SpannableStringBuilder().apply {
                // Null text counts as empty, so a link then spans from offset 0.
                val t = text ?: ""
                append(t)
                if (linkText != null) {
                    append(linkText)
                    // The link span covers exactly the appended link text; with text of length 10
                    // and a link of length 8, it covers 10 to 18.
                    val linkStart = t.length
                    val linkEnd = t.length + linkText.length
                    val clickableSpan = object : ClickableSpan() {
                        // Overrides the default link look with a fixed colour and no underline.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = Color.parseColor("#ff542a")
                            ds.isUnderlineText = false
                        }

                        override fun onClick(widget: View) {
                            onLinkClick?.invoke()
                        }
                    }
                    setSpan(clickableSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        // Assigns an immutable copy of the built text.
        textView.text = SpannedString(spannableStringBuilder)
        // Without LinkMovementMethod, the ClickableSpan would not receive touch clicks.
        textView.movementMethod = LinkMovementMethod.getInstance()
        return textView
    }

    fun showConfirmRiskDialog(
        context: FragmentActivity?,
        risks: List<String>?,
        onConfirmClickListener: () -> Unit,
    ) {
        // With no risks or no context, the action runs immediately and no dialog is shown.
        if (risks.isNullOrEmpty() || context == null) {
            onConfirmClickListener()
            return
        }
        val alertDialog = AlertDialog2(context)
        alertDialog.setTitle("交易风险提示")
        // Each risk gets its own paragraph, separated by a blank line.
        alertDialog.setMessage(risks.joinToString("\n\n"))
        alertDialog.setConfirmColor(R.color.color_1DB6F0)
        alertDialog.setConfirm("确认", object : AlertDialog2.ConfirmListener {
            override fun onClick(dialog: AlertDialog2) {
                // Dismisses before running the action, so the action never runs with the dialog
                // still open.
                dialog.dismiss()
                onConfirmClickListener()
            }
        })
        alertDialog.setCancel("取消", object : AlertDialog2.CancelListener {
            override fun onClick(dialog: AlertDialog2) {
                // Cancel only dismisses, so the confirm action is not run.
                dialog.dismiss()
            }

        })
        alertDialog.showDialog()
    }
}

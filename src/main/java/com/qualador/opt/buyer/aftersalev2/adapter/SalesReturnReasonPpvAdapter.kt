/*
 * Shows the selectable after-sale property values (ppvs) of one property group (ppn) as
 * RecyclerView rows, with status tags, a reason editor under the chosen row, and tip dialogs. The
 * current choice lives in selectPpv, which init seeds from the list's flags. A row click runs the
 * enable check, then preSelect's optional confirmation, then sets selectPpv and calls
 * notifyDataSetChanged. Every row then rebinds, and setItemSelected restyles it and reports the
 * selected row through selectPpvClick. Entries with a blank ppvId act as the group-level (AsPpn)
 * row, and a one-time help bubble is gated by a shared-preference flag and
 * showFirstPPVTipListener.
 */
package com.qualador.opt.buyer.aftersalev2.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.dialog.PopupAlert

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.luban.widget.actionlayout.PjtEditText
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev2.IAfterSaleView
import com.qualador.opt.buyer.aftersalev2.ui.PpnPpvDescShowHelper
import com.qualador.opt.net.model.aftersale.AfterSalePpnGroupResp
import com.qualador.opt.net.model.aftersale.PropertiesModel
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.getSharedPreferenceValue
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.setSharedPreferenceValue
import com.qualador.pjt.bubbleview.tips.BubbleTips
import com.qualador.pjt.bubbleview.tips.Builder
import com.qualador.pjt.bubbleview.tips.OnOkClickLisetner

class SalesReturnReasonPpvAdapter(
    val scrollview: IAfterSaleView?,
    val ppn: AfterSalePpnGroupResp.AfterSalePpn,
    val onlyOnePpb: Boolean,
    val ppvs: List<AfterSalePpnGroupResp.AfterSalePpv>,
    val hasDelivery: Boolean,
    val ppnPpvHelper: PpnPpvDescShowHelper,
    var showFirstPPVTipListener: IShowFirstTipListener
) : RecyclerView.Adapter<SalesReturnReasonPpvAdapter.PpvViewHolder>() {

    /**
     * Called from setItemSelected on every bind of a selected row, not only on clicks, with that
     * row's ppv and edit field. It is called with null from the group-level row while nothing is
     * selected. The default does nothing.
     */
    var selectPpvClick: (selectPpv: AfterSalePpnGroupResp.AfterSalePpv?, editText: PjtEditText) -> Unit =
        { _, _ -> }
    /**
     * Only consulted while selectPpv is null: a non-group row whose ppvId as an Int equals this
     * model's ppv is drawn as selected.
     */
    var selectPropertyModel: PropertiesModel? = null
    var selectPpv: AfterSalePpnGroupResp.AfterSalePpv? = null

    /**
     * Read once here and again on every bind. It stays true until the help bubble is dismissed,
     * which stores false under the same key.
     */
    var needShowFirstPpvTip = "show_ppv_first_tips".getSharedPreferenceValue(true)

    private val padding = dp2px(12f).toInt()

    /**
     * The first lastSelected entry wins and stops the loop. Otherwise the last originSelected
     * entry seen is kept, e.g. [A origin, B origin] gives B, and [A origin, C last] gives C.
     */
    init {
        for (ppv in ppvs) {
            if (ppv.lastSelected) {
                selectPpv = ppv
                break
            }
            if (ppv.originSelected) {
                selectPpv = ppv
            }
        }
    }

    /**
     * Returns how many pixels of this view lie off screen. It returns 0 when the whole measured
     * height is visible. It returns the full height when the view's top is closer to the screen
     * bottom than its height. Otherwise it returns measured minus visible height, e.g. 300 - 120 =
     * 180.
     */
    private fun View.coveredHeight(): Int {
        val rect = Rect()
        val vis = getGlobalVisibleRect(rect)
        if (vis && rect.height() >= measuredHeight) {
            return 0
        }

        val location = IntArray(2)
        getLocationOnScreen(location)
        if (ScreenUtils.getScreenHeight() - location[1] < measuredHeight) {
            return measuredHeight
        }

        return measuredHeight - rect.height()
    }

    /**
     * Shows only the tag view passed in and hides the other three. Passing null hides all four.
     */
    private fun setTagVisible(holder: PpvViewHolder, view: View?) {
        if (view == holder.originalSelect) {
            holder.originalSelect.visible()
        } else {
            holder.originalSelect.gone()
        }
        if (view == holder.lastedSelected) {
            holder.lastedSelected.visible()
        } else {
            holder.lastedSelected.gone()
        }
        if (view == holder.disallowAftersale) {
            holder.disallowAftersale.visible()
        } else {
            holder.disallowAftersale.gone()
        }
        if (view == holder.disableAfterSaleOnlyMakeUpDifferenceView) {
            holder.disableAfterSaleOnlyMakeUpDifferenceView.visible()
        } else {
            holder.disableAfterSaleOnlyMakeUpDifferenceView.gone()
        }
    }

    /**
     *
     * Asppn 规则点击前置逻辑
     *
     * @param context 上下文 用于弹窗
     * @param ppv data
     * @param callback 前置规则处理完成后 回调
     */
    private fun preSelect(context: Context, ppv: AfterSalePpnGroupResp.AfterSalePpv, callback: () -> Unit) {
        // Only a compensation-only row that is not already last- or origin-selected and not
        // disabled needs confirmation. The callback then runs only from the dialog's confirm
        // button. If the context is not a FragmentActivity, no dialog appears and the click has no
        // effect.
        if (ppv.onlyCompensation && !ppv.lastSelected && !ppv.originSelected && !ppv.disableProp) {
            showClickTipDialog(
                context,
                "${ppv.ppvName}不可退货",
                "查看完整的售后规则",
                "http://api.example/opt-content/platform-rule/page/527"
            ) {
                callback()
            }
            return
        }
        callback()
    }

    private fun setItemSelected(holder: PpvViewHolder, i: Int) {
        // selectPpv is compared by reference, so it matches only the very list element stored on
        // click or in init.
        if (((selectPpv == null) &&
                !isAsPPn(ppvs[i]) &&
                selectPropertyModel?.ppv == ppvs[i].ppvId.toInt()) ||
            selectPpv === ppvs[i]
        ) {
            holder.contentView.setBackgroundResource(R.drawable.after_sale_ppv_bg_selected)
            holder.ppvNameTv.setTextColor(Color.parseColor("#FF542A"))
            holder.ppvNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            // An origin-selected row never shows the reason editor.
            if (ppvs[i].originSelected) {
                holder.reasonEditView.gone()
            } else {
                // When the row is selected through selectPropertyModel, selectPpv is null, so the
                // field is cleared.
                holder.reasonEdit.editText.setText(selectPpv?.description)
                holder.reasonEditView.visible()
                // Posted so layout has run and measuredHeight and the visible rect are current
                // before the host is scrolled by the hidden amount.
                holder.reasonEditView.post {
                    val result = holder.reasonEditView.coveredHeight()
                    if (result > 0) {
                        scrollview?.scrollBy(result)
                    }
                }
            }
            selectPpvClick.invoke(ppvs[i], holder.reasonEdit)
        } else {
            holder.contentView.setBackgroundResource(R.drawable.after_sale_ppv_bg_normal)
            holder.ppvNameTv.setTextColor(Color.parseColor("#333333"))
            holder.ppvNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            holder.reasonEditView.gone()
            // With nothing selected, the group-level row reports a null selection so the listener
            // can reset its state.
            if (isAsPPn(ppvs[i]) && selectPpv == null) selectPpvClick.invoke(null, holder.reasonEdit)
        }
    }

    @SuppressLint("MissingInflatedId")
    private fun showClickTipDialog(
        context: Context,
        title: String,
        ruleText: String,
        ruleUrl: String,
        callback: () -> Unit
    ) {
        // Returns silently for any context that is not a FragmentActivity, so the callback is
        // never invoked.
        if (context !is FragmentActivity) {
            return
        }
        val windowView = PopupAlert(context)
        windowView.setConfirmColor(R.color.color_1DB6F0)
        val builder = LayoutInflater.from(context).inflate(R.layout.aftersale_disable_tip, null)
        builder.findViewById<TextView>(R.id.disable_aftersale_tip).apply {
            text = title
        }
        builder.findViewById<TextView>(R.id.check_disable_aftersale_rule).apply {
            text = ruleText
            setOnClickListener {
                ruleUrl.asUri()?.let {
                    it.launch(context)
                }
            }
        }
        windowView.setContent(builder)
        context.setFinishOnTouchOutside(false)
        // Confirming runs the callback first, then dismisses the popup.
        windowView.setConfirm("我知道了") {
            callback()
            it?.dismiss()
        }

        val decorView = context.window.decorView
        // A null window token means the decor view is not attached yet, so showing is deferred
        // with post until it is.
        if (decorView.windowToken != null) {
            windowView.showAtCenter(context.window.decorView)
        } else {
            decorView.post {
                windowView.showAtCenter(context.window.decorView)
            }
        }
    }

    /**
     * Uses the same layout as showClickTipDialog, but the title comes from disableRuleName and
     * confirming only dismisses, so no selection happens.
     */
    @SuppressLint("MissingInflatedId")
    private fun showDisAllowAfterSaleDialog(view: View, ppv: AfterSalePpnGroupResp.AfterSalePpv) {
        if (view.context !is FragmentActivity) {
            return
        }
        val activity = view.context as FragmentActivity
        val windowView = PopupAlert(view.context)
        windowView.setConfirmColor(R.color.color_1DB6F0)
        val builder = LayoutInflater.from(activity).inflate(R.layout.aftersale_disable_tip, null)
        builder.findViewById<TextView>(R.id.disable_aftersale_tip).apply {
            text = ppv.disableRuleName
        }
        builder.findViewById<TextView>(R.id.check_disable_aftersale_rule).apply {
            setOnClickListener {
                val ruleUrl = "https://api-app.example/opt-content/platform-rule/page/290"
                ruleUrl.asUri()?.let {
                    it.launch(activity)
                }
            }
        }
        windowView.setContent(builder)
        activity.setFinishOnTouchOutside(false)
        windowView.setConfirm("我知道了") {
            it?.dismiss()
        }
        val decorView = activity.window.decorView
        if (decorView.windowToken != null) {
            windowView.showAtCenter(activity.window.decorView)
        } else {
            decorView.post {
                windowView.showAtCenter(activity.window.decorView)
            }
        }
    }

    @SuppressLint("MissingInflatedId")
    private fun showPpvHelpTips(view: View) {
        // A bubble already showing for another row blocks this one, so binding several qualifying
        // rows shows one bubble.
        if (showFirstPPVTipListener.isTipShowing()) {
            return
        }
        // Marked before the post so rows bound in the same pass already see the guard.
        showFirstPPVTipListener.setShowing(true)
        view.post {
            val bubbleTips = Builder().apply {
                gravity = Gravity.BOTTOM
                width = dp2px(306f).toInt()
                floatOffset = dp2px(4f).toInt()
                boundOffsetX = dp2px(12f).toInt()
            }
                .build()

            bubbleTips.showOkTip(
                view,
                R.drawable.home_icon_robot,
                "点击属性项后面的问号可查看具体的属性值定义，以提高售后成功率",
                "知道了",
                object : OnOkClickLisetner {
                    override fun onClickOk(view: View, tips: BubbleTips) {
                        tips.dismiss()
                    }
                }
            )
                .setOnDismissListener {
                    "show_ppv_first_tips".setSharedPreferenceValue(false)
                    // Dismissal clears the guard. The stored false stops later binds from showing
                    // the bubble again.
                    showFirstPPVTipListener.setShowing(false)
                }
        }
    }

    override fun onBindViewHolder(viewHolder: PpvViewHolder, position: Int) {
        val ppv = ppvs[position]
        val asPPn = isAsPPn(ppv)
        // Group-level rows get padding on all sides, or horizontal only when onlyOnePpb is set.
        // Value rows get no top padding.
        if (asPPn) {
            //1级属性只有一个的时候，去除多余的padding
            if (!onlyOnePpb) {
                viewHolder.root.setPadding(padding, padding, padding, padding)
            } else {
                viewHolder.root.setPadding(padding, 0, padding, 0)
            }
        } else {
            viewHolder.root.setPadding(padding, 0, padding, padding)
        }
        viewHolder.ppvNameTv.text = ppvs[position].ppvName
        viewHolder.flIcHelp.setVisibility(if (ppv.showPpvDes) View.VISIBLE else View.GONE)
        viewHolder.flIcHelp.setOnClickListener {
            // The group-level row opens group help, and any other row opens help for its own
            // value.
            if (isAsPPn(ppv)) ppnPpvHelper.ppnHelpClick(ppn.ppnId, ppn.ppnName)
            else ppnPpvHelper.ppvHelpClick(ppn, ppv)
        }
        needShowFirstPpvTip = "show_ppv_first_tips".getSharedPreferenceValue(true)
        if (needShowFirstPpvTip && ppv.isFirstShowPpvDesItem && ppv.showPpvDes) {
            showPpvHelpTips(viewHolder.icHelp)
            showFirstPPVTipListener.setShowing(true)
        }

        // Tag priority is lastSelected, then originSelected, then disableProp, then
        // onlyCompensation. The lastSelected icon depends on hasDelivery.
        if (ppv.lastSelected) {
            setTagVisible(viewHolder, viewHolder.lastedSelected)
            if (!hasDelivery) {
                viewHolder.lastedSelected.setBackgroundResource(R.drawable.aftersale_first_selected_icon)
            } else {
                viewHolder.lastedSelected.setBackgroundResource(R.drawable.aftersale_latest_selected__icon)
            }
        } else if (ppv.originSelected) {
            setTagVisible(viewHolder, viewHolder.originalSelect)
        } else if (ppv.disableProp) {
            setTagVisible(viewHolder, viewHolder.disallowAftersale)
        } else if (ppv.onlyCompensation) {
            setTagVisible(viewHolder, viewHolder.disableAfterSaleOnlyMakeUpDifferenceView)
        } else {
            setTagVisible(viewHolder, null)
        }

        setItemSelected(viewHolder, position)

        // && binds tighter than ||, so a row is enabled when it is not disabled and has no rule
        // name, or whenever it is origin- or last-selected. For example, disableProp with
        // lastSelected is still enabled.
        val enable = !ppv.disableProp &&
                (ppv.disableRuleName == null || ppv.disableRuleName?.isNullOrBlank() == true) ||
                ppv.originSelected || ppv.lastSelected

        viewHolder.itemView.setOnClickListener {
            if (!enable) {
                showDisAllowAfterSaleDialog(it, ppv)
            } else {
                preSelect(viewHolder.contentView.context, ppv) {
                    // Clicking the group-level row while something is selected clears the choice.
                    // Any other click selects that row, including one already selected.
                    selectPpv = if (isAsPPn(ppv) && selectPpv != null) {
                        // 点击 AsPpn 项时，若已有选中项则清空选择
                        null
                    } else {
                        ppv
                    }
                    // Rebinding all rows is what restyles the previously selected row as normal.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PpvViewHolder(parent.context, R.layout.aftersale_ppv_item)

    override fun getItemCount() = ppvs.size

    /**
     * A null or blank ppvId marks the group-level entry.
     */
    private fun isAsPPn(ppv: AfterSalePpnGroupResp.AfterSalePpv) =
        ppv.ppvId.isNullOrBlank()

    /**
     * All child views are looked up once, when the holder is constructed.
     */
    class PpvViewHolder(context: Context, layoutId: Int) : ViewHolderBase(context, layoutId) {
        val root: View = getView(R.id.root)
        val contentView: View = getView(R.id.ppv_root)
        val ppvNameTv: TextView = getView(R.id.ppv_name_tv)
        val originalSelect: View = getView(R.id.ppv_flag_imgv)
        val lastedSelected: View = getView(R.id.ppv_lastselected_flag)
        val disallowAftersale: View = getView(R.id.ppv_aftersaale_disable_flag)
        val disableAfterSaleOnlyMakeUpDifferenceView: View =
            getView(R.id.ppv_aftersale_disable_flag)
        val reasonEditView: View = getView(R.id.ppv_reason_view)
        val reasonEdit: PjtEditText = getView(R.id.ppv_reason_edt)

        val icHelp: AppCompatImageView = getView(R.id.iv_ppv_help)
        val flIcHelp: FrameLayout = getView(R.id.fl_ic_help)
    }
}

/*
 * Drives the action buttons of an after-sale list entry. Most actions show a confirmation (a
 * PopupAlert anchored on rejectCompensationAnchorView, or an AlertDialog), call a request method
 * on a lazily built AfterSaleApplyV2ViewModel, and observe the returned LiveData with the context,
 * which must be a BaseActivity. Outcomes go back to the owner through the optional constructor
 * callbacks, and failures go to handleError where an error branch is wired. The loading indicator
 * is shown before a request and hidden in the handlers that call hideProgressLoading. The view
 * model's coroutine scope is cancelled only on ON_DESTROY, so the instance must be added as an
 * observer to a Lifecycle for that step to run.
 */
package com.qualador.opt.buyer.aftersalev1.adapter

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.PopupAlert
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.activity.ReturnGoodsListActivity
import com.qualador.opt.buyer.aftersalev1.entity.AfterSaleListResp
import com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleReturnAmountActivity
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2ViewModel
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleInterestsReq
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleHandler
import com.qualador.opt.buyer.aftersalev2.data.ConfirmApplyNoReasonReq
import com.qualador.opt.buyer.aftersalev2.data.ConfirmCompensationReq
import com.qualador.opt.buyer.aftersalev2.data.ReturnReason
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.showAskDialog
import kotlinx.coroutines.cancel

/**
 * Every method that observes LiveData casts context to BaseActivity, so any other Context throws
 * ClassCastException. The popups depend on rejectCompensationAnchorView: some methods return
 * silently when it is null, while showNoReasonDialog, doAppealNoReason's success popup and
 * showCancelDeliveryAppointConfirm use !! and throw instead. Unless a caller overrides it,
 * acceptCompensationFun opens the return-amount screen through defaultAcceptCompensation.
 */
class OperateButtonClickListener(
    val context: Context,
    val rejectCompensationAnchorView: View? = null,
    val rejectCompensationCB: ((returnOrderNo: String) -> Unit)? = null,
    val cancelAfterSaleSuccessCb: ((returnOrderNo: String, result: Boolean) -> Unit)? = null,
    val confirmRefuseReturnCb: ((returnOrderNo: String, result: Boolean) -> Unit)? = null,
    val acceptCompensationFun: ((returnOrderNo: String) -> Unit)? = {
        defaultAcceptCompensation(context, it)
    },
    val handleError: ((t: Result.Error) -> Unit)? = null,
    val applyNoReasonSuccessCb: (() -> Unit)? = null
) : LifecycleObserver {

    companion object {
        /**
         * Builds an explicit intent for ApplyAfterSaleReturnAmountActivity, with its extras
         * produced by that activity's own setArguments helper from the serial number.
         */
        fun defaultAcceptCompensation(context: Context, returnSerialNo: String) {
            context.startActivity(Intent(context, ApplyAfterSaleReturnAmountActivity::class.java).apply {
                putExtras(ApplyAfterSaleReturnAmountActivity.setArguments(returnSerialNo))
            })
        }
    }

    // The factory's create builds a new instance directly, so no ViewModelStore holds or clears
    // it. This is why onDestroy cancels viewModelScope by hand. Lazy creation means the first
    // action (or onDestroy) constructs it.
    private val viewModel by lazy { ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application).create(
        AfterSaleApplyV2ViewModel::class.java) }

    fun acceptCompensation(view: View, data: AfterSaleListResp) {
        // A missing quotation model or serial number becomes an empty string rather than skipping
        // the callback. The click is tracked after the callback runs.
        acceptCompensationFun?.invoke(data.baseQuotationReturnModel?.returnSerialNo ?: "")
        SensorsDataTrackUtils2.trackCustomDefinedClick(
            view,
            ReturnGoodsListActivity::class.java.simpleName,
            parameterNames = arrayOf(),
            clickName = "接受补差"
        )
    }

    fun applyAfterSale(data: AfterSaleListResp) {
        showProgressLoading()
        // Uses the order number, while every other action here keys on returnSerialNo. The two
        // boolean flags are passed as they stand to ApplyAfterSaleHandler.
        ApplyAfterSaleHandler.checkProcess(
            data.baseQuotationReturnModel?.orderNo ?: "",
            context as BaseActivity,
            viewModel,
            true,
            false
        )
    }

    fun applyNoReason(view: View, data: AfterSaleListResp) {
        showProgressLoading()
        val returnSerialNo = data.baseQuotationReturnModel?.returnSerialNo ?: ""
        val liveData = viewModel.queryAfterSaleInterests(AfterSaleInterestsReq(returnSerialNo))
        // The first lambda handles Result.Error and the second handles success. Both hide the
        // loading shown just above before doing anything else.
        liveData.observe(context as BaseActivity, context.safeResultObserver({
            hideProgressLoading()
            handleError?.invoke(it)
        }, {
            hideProgressLoading()
            // The remaining no-reason quota from the response becomes the count shown in the
            // dialog text.
            showNoReasonDialog(it.data.withoutReasonReturnCount, data.baseQuotationReturnModel?.returnSerialNo ?: "")
        }))
    }

    fun showNoReasonDialog(count: Int, returnSerialNo: String) {
        val popupAlert = PopupAlert(context)
        val builder = SpannableStringBuilder()
        // The builder is empty here, so start is 0 and the span covers only the first sentence.
        // The quota sentence is appended after setSpan. Because the end is exclusive, text added
        // at the end does not take the orange colour.
        val color = ForegroundColorSpan(Color.parseColor("#FF542A"))
        val start = builder.length
        builder.append("默认使用无理由退货并扣减无理由退货剩余额度，")
        builder.setSpan(color, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append("您当前无理由退货额度剩余${count}台，是否使用？")
        // Freezes the styled text into an immutable copy before handing it to the popup.
        val spannedString = SpannedString(builder)
        popupAlert.setTitle("申请无理由")
        popupAlert.setMessage(spannedString)
        popupAlert.setConfirm("确认使用", object : PopupAlert.PopupConfirmListener {
            override fun onClick(window: PopupWindow?) {
                window?.dismiss()
                showProgressLoading()
                // Loading is shown here and hidden by doAppealNoReason's result handlers.
                doAppealNoReason(returnSerialNo)
            }
        })
        popupAlert.setCancel("暂不使用", object : PopupAlert.PopupCancelListener {
            override fun onClick(window: PopupWindow?) {
                window?.dismiss()
            }
        })
        popupAlert.showAtCenter(rejectCompensationAnchorView!!)
    }

    private fun doAppealNoReason(returnSerialNo: String) {
        val liveData = viewModel.confirmApplyNoReason(ConfirmApplyNoReasonReq(returnSerialNo))
        liveData.observe(context as BaseActivity, context.safeResultObserver({
            hideProgressLoading()
            handleError?.invoke(it)
        }, {
            hideProgressLoading()
            // data is a success flag. On true, applyNoReasonSuccessCb runs only after the user
            // taps the reminder's button, not when the request returns.
            if (it.data) {
                val popupAlert = PopupAlert(context)
                popupAlert.setTitle("提醒")
                popupAlert.setMessage("无理由售后申请成功，您可去【待处理】页面或【售后成功】页面查看进度。")
                popupAlert.setConfirm("我知道了", object : PopupAlert.PopupConfirmListener {
                    override fun onClick(window: PopupWindow?) {
                        window?.dismiss()
                        applyNoReasonSuccessCb?.invoke()
                    }
                })
                popupAlert.showAtCenter(rejectCompensationAnchorView!!)
            } else {
                // When the flag is false and the message is empty, nothing is shown.
                if (it.resultMessage.isNullOrEmpty().not()) {
                    ToastUtils.showToast(it.resultMessage)
                }
            }
        }))
    }

    fun cancelAfterSale(data: AfterSaleListResp) {
        // With no anchor, the popup cannot be placed, so the whole action is skipped.
        if (rejectCompensationAnchorView == null) return
        val popupAlert = PopupAlert(context)
        popupAlert.setMessage("是否取消售后？")
        popupAlert.setConfirm("取消售后", object : PopupAlert.PopupConfirmListener {
            override fun onClick(window: PopupWindow?) {
                window?.dismiss()
                showProgressLoading()
                val liveData =
                    viewModel.cancelReturnAuditNew(data.baseQuotationReturnModel?.returnSerialNo ?: "")
                // Only a success handler is given. The callback receives the serial number and the
                // server's boolean, so the owner decides what a false result means.
                liveData.observe(context as BaseActivity, context.safeResultObserver {
                    cancelAfterSaleSuccessCb?.invoke(
                        data.baseQuotationReturnModel?.returnSerialNo ?: "",
                        it.data
                    )
                })
            }
        })
        popupAlert.setCancel("再想想", object : PopupAlert.PopupCancelListener {
            override fun onClick(window: PopupWindow?) {
                window?.dismiss()
            }
        })
        popupAlert.showAtCenter(rejectCompensationAnchorView)
    }

    fun confirmRefuseReturn(data: AfterSaleListResp) {
        // Uses an AlertDialog rather than PopupAlert, so this confirmation does not need the
        // anchor view.
        AlertDialog.Builder(context)
            .setMessage("确认拒退后，该物品将做售后失败处理，是否继续？")
            .setPositiveButton("是") { di, _ ->
                di.dismiss()
                showProgressLoading()
                val liveData =
                    viewModel.confirmRefuseReturnNew(
                        data.baseQuotationReturnModel?.returnSerialNo ?: ""
                    )
                // Like cancelAfterSale, this forwards the serial number and the boolean result
                // without inspecting it.
                liveData.observe(context as BaseActivity, context.safeResultObserver {
                    confirmRefuseReturnCb?.invoke(
                        data.baseQuotationReturnModel?.returnSerialNo ?: "",
                        it.data
                    )
                })
            }
            .setNegativeButton("否") { di, _ ->
                di.dismiss()
            }
            .show()
    }

    fun showEndSalePopup(data: AfterSaleListResp) {
        if (rejectCompensationAnchorView == null) return
        val popupAlert = PopupAlert(context)
        popupAlert.setTitle("结束售后")
        popupAlert.setMessage("结束后无法再次发起售后")
        popupAlert.setConfirm("确认", object : PopupAlert.PopupConfirmListener {
            override fun onClick(window: PopupWindow?) {
                window?.dismiss()
                // Ending the after-sale goes through confirmRefuseReturn, so the user confirms
                // twice: once here and once in its AlertDialog.
                confirmRefuseReturn(data)
            }
        })
        popupAlert.setCancel("取消", object : PopupAlert.PopupCancelListener {
            override fun onClick(window: PopupWindow?) {
                window?.dismiss()
            }
        })
        popupAlert.showAtCenter(rejectCompensationAnchorView)
    }

    fun showCancelDeliveryAppointConfirm(expressNo: String) {
        val popupAlert = PopupAlert(context)
        popupAlert.setMessage("如确认取消上门，相同快递单下的其他物品也会一并取消，若存在超时未发货的物品，将自动结束售后。")
        popupAlert.setConfirm("确认取消", object : PopupAlert.PopupConfirmListener {
            override fun onClick(window: PopupWindow?) {
                window?.dismiss()
                showProgressLoading()
                doCancelDeliveryAppoint(expressNo)
            }
        })
        popupAlert.setCancel("再想想", object : PopupAlert.PopupCancelListener {
            override fun onClick(window: PopupWindow?) {
                window?.dismiss()
            }
        })
        popupAlert.showAtCenter(rejectCompensationAnchorView!!)
    }

    fun doCancelDeliveryAppoint(expressNo: String) {
        val liveData =
            viewModel.cancelDeliverAppoint(expressNo)
        liveData.observe(context as BaseActivity, context.safeResultObserver(
            {
                hideProgressLoading()
                handleError?.invoke(it)
            },
            {
                if (it.data) {
                    ToastUtils.showToast("取消上门成功")
                    // This reuses the cancel-after-sale callback, but the first argument is the
                    // express number, not a return serial number. Owners sharing the callback must
                    // tell the two apart. It only runs when data is true.
                    cancelAfterSaleSuccessCb?.invoke(
                        expressNo,
                        it.data
                    )
                } else {
                    ToastUtils.showToast("取消上门失败")
                }
                // Loading is hidden after either toast, so both branches end with the indicator
                // cleared.
                hideProgressLoading()
            }
        ))
    }

    fun rejectCompensationReason(view: View, data: AfterSaleListResp) {
        showProgressLoading()

        val liveData =
            viewModel.rejectReason(data.baseQuotationReturnModel?.returnSerialNo ?: "")
        // Only successful results act. A non-empty reason list opens the selection dialog, and an
        // empty one falls back to the plain confirmation, which sends a null reason id.
        liveData.observe(context as BaseActivity, context.safeResultObserver {
            if (it.isSuccessful()) {
                val returnChange = it.data.isNotEmpty()
                val returnSerialNo = data.baseQuotationReturnModel?.returnSerialNo ?: ""
                if (returnChange) {
                    showReasonSelectDialog(returnSerialNo, it.data)
                } else {
                    rejectCompensationDialog(returnSerialNo)
                }
            }
        })
        SensorsDataTrackUtils2.trackCustomDefinedClick(
            view,
            ReturnGoodsListActivity::class.java.simpleName,
            parameterNames = arrayOf(),
            clickName = "拒绝补差"
        )
    }

    private fun showReasonSelectDialog(returnOrderNo: String, data: List<ReturnReason>) {
        // Copies each reason with its selected flag set to false, so the caller's list objects are
        // not changed. Order is preserved, so index i in the adapter matches data[i].
        val mData = ArrayList<ReturnReason>(data.size)
        data.forEach {
            mData.add(ReturnReason(it.rejectReasonId, it.rejectReasonName, false))
        }
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.dialog_select_return_reason, null)
        val rlReturnReasonList = rootView.findViewById<RecyclerView>(R.id.rl_return_reason_list)
        val tvConfirm = rootView.findViewById<TextView>(R.id.tv_confirm)
        val tvCancel = rootView.findViewById<TextView>(R.id.tv_cancel)
        val dialog = AlertDialog.Builder(context)
            .setView(rootView)
            .create()
        // Makes the window background transparent so only the inflated layout's own background is
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The adapter only receives names. The chosen position is mapped back to a ReturnReason
        // through the list's matching order.
        val adapter = ReturnReasonListAdapter(ArrayList<String>(mData.size).apply {
            mData.forEach {
                add(it.rejectReasonName)
            }
        })

        tvConfirm.setOnClickListener {
            // getOrNull returns null for any position outside 0 to data.size - 1. That keeps the
            // dialog open and shows a hint instead of sending a request.
            val selectData = data.getOrNull(adapter.selectPosition)
            if (selectData == null) {
                ToastUtils.showToast(context.getString(R.string.return_goods_reason_tips))
                return@setOnClickListener
            }
            dialog.dismiss()
            // Dismisses first, then sends the chosen reason id, so the dialog is gone while
            // loading shows.
            rejectCompensationSure(returnOrderNo, selectData.rejectReasonId)
        }

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        rlReturnReasonList.adapter = adapter
        rlReturnReasonList.layoutManager = LinearLayoutManager(context)
        rlReturnReasonList.isNestedScrollingEnabled = false
        rlReturnReasonList.setHasFixedSize(true)
        adapter.notifyDataSetChanged()
        dialog.show()
    }

    // rejectReasonId is null when the server offered no reasons (the rejectCompensationDialog
    // path) and otherwise is the id picked in the selection dialog.
    fun rejectCompensationSure(returnOrderNo: String, rejectReasonId: Int?) {
        showProgressLoading()

        val liveData =
            viewModel.rejectCompensationDetail(ConfirmCompensationReq(returnOrderNo, rejectReasonId))
        liveData.observe((context as BaseActivity), context.safeResultObserver({
            // the compensation is already closed: tell the user instead of the generic error handling
            if (it.code == 1000003) {
                (context as Activity).showAskDialog(
                    "补差已关闭",
                    it.msg, null, "我知道了"
                )
            } else {
                handleError?.invoke(it)
            }
        }, {
            // On success, only the order number is handed back. Refreshing or removing the entry
            // is left to rejectCompensationCB.
            rejectCompensationCB?.invoke(returnOrderNo)
        }))
    }

    private fun rejectCompensationDialog(returnOrderNo: String) {
        if (rejectCompensationAnchorView == null) return
        val popupAlert = PopupAlert(context)
        popupAlert.setMessage("拒绝退差需寄机器至运营中心重新验货。\n" + "是否确认拒绝退差？")
        popupAlert.setConfirm("确认", object : PopupAlert.PopupConfirmListener {
            override fun onClick(window: PopupWindow?) {
                window?.dismiss()
                rejectCompensationSure(returnOrderNo, null)
            }
        })
        popupAlert.setCancel("取消", object : PopupAlert.PopupCancelListener {
            override fun onClick(window: PopupWindow?) {
                window?.dismiss()
            }
        })
        popupAlert.showAtCenter(rejectCompensationAnchorView)
    }

    /**
     * type 2 urges the return of the goods (催退货); any other type urges the audit (催审核).
     */
    fun urgeAudit(data: AfterSaleListResp, type: Int) {
        val returnOrderNo = data.baseQuotationReturnModel?.returnSerialNo ?: ""
        // For example, type 2 calls urgeToReturnGoods, while 0, 1 or any other value calls
        // urgeToAudit, both with the same serial number.
        if (type == 2) urgeToReturnGoods(returnOrderNo) else urgeToAudit(returnOrderNo)
    }

    fun urgeToAudit(returnOrderNo: String) {
        // Only a success handler is attached, so the toast appears only when the request succeeds.
        val liveData = viewModel.urgeToAudit(returnOrderNo)
        liveData.observe((context as BaseActivity), context.safeResultObserver {
            ToastUtils.showToast("您的催单申请已收到，已加急为您处理")
        })
    }

    fun urgeToReturnGoods(returnOrderNo: String) {
        // Shows the same confirmation text as urgeToAudit, so the user cannot tell the two urges
        // apart from the toast.
        val liveData = viewModel.urgeToReturnGoods(returnOrderNo)
        liveData.observe((context as BaseActivity), context.safeResultObserver {
            ToastUtils.showToast("您的催单申请已收到，已加急为您处理")
        })
    }

    private fun showProgressLoading() {
        // Unlike the request methods, this checks the type instead of casting, so it does nothing
        // for a context that is not a BaseActivity.
        if (context is BaseActivity) context.showProgressLoading()
    }

    private fun hideProgressLoading() {
        if (context is BaseActivity) context.hideProgressLoading()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Cancelling the scope stops any coroutines the view model started. If no action ran
        // before destruction, the lazy property first builds the view model just for this call.
        viewModel.viewModelScope.cancel()
    }
}

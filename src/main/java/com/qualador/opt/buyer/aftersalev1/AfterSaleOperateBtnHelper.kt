/*
 * Drives the buyer's after-sale action buttons: accepting or rejecting a price difference,
 * applying for a no-reason return, cancelling the after-sale, opening shipping and cancelling a
 * courier pickup. Each action opens another screen, or shows a confirm popup and then makes a
 * view-model request whose LiveData is observed on the hosting BaseActivity. The helper shows and
 * hides that activity's progress loader around requests. It reports outcomes through the optional
 * operateButtonClickListener callbacks and then the constructor's onOperateSuccess. Because the
 * code casts context to BaseActivity and Activity throughout, it must be given a BaseActivity.
 */
package com.qualador.opt.buyer.aftersalev1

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
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dialog.PopupAlert

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.activity.ReturnGoodsDetailActivityV2
import com.qualador.opt.buyer.aftersalev1.adapter.OperateButtonClickListener
import com.qualador.opt.buyer.aftersalev1.adapter.ReturnReasonListAdapter
import com.qualador.opt.buyer.aftersalev1.entity.ReturnGoodsListEntity
import com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleReturnAmountActivity
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2ViewModel
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleInterestsReq
import com.qualador.opt.buyer.aftersalev2.data.ConfirmApplyNoReasonReq
import com.qualador.opt.buyer.aftersalev2.data.ConfirmCompensationReq
import com.qualador.opt.buyer.aftersalev2.data.ReturnQueryDetailResp
import com.qualador.opt.buyer.aftersalev2.data.ReturnReason
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.base.BaseActivity

/**
 * The context doubles as the LiveData lifecycle owner, loader host and popup anchor, so anything
 * other than a BaseActivity fails with a ClassCastException on the first request or popup.
 * onOperateSuccess runs after the listener callback once an action completes.
 */
class AfterSaleOperateBtnHelper(val context: Context, val onOperateSuccess: (() -> Unit)? = null) {
    /**
     * Calling create on the factory directly builds a new view model that is not kept in any
     * ViewModelStore, so it belongs to this helper alone and does not survive a configuration
     * change.
     */
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application)
            .create(AfterSaleApplyV2ViewModel::class.java)
    }

    /**
     * Optional sink for errors and per-action success callbacks; every call on it is null-safe, so
     * leaving it unset just skips those notifications.
     */
    var operateButtonClickListener: OperateButtonClickListener? = null

    /**
     * Only opens the return-amount screen with the serial number as its arguments; no request is
     * made here.
     */
    fun acceptDiff(returnSerialNo: String) {
        val intent = Intent(context, ApplyAfterSaleReturnAmountActivity::class.java)
        intent.putExtras(ApplyAfterSaleReturnAmountActivity.setArguments(returnSerialNo))
        context.startActivity(intent)
    }

    /**
     * First fetches the buyer's remaining no-reason quota, then shows it in a confirm dialog, so
     * the real application (doAppealNoReason) happens only after the user agrees.
     */
    fun applyNoReason(returnSerialNo: String) {
        showProgressLoading()
        // The first block hides the loader and forwards the failed result to handleError; the
        // second passes withoutReasonReturnCount to the dialog.
        viewModel.queryAfterSaleInterests(AfterSaleInterestsReq(returnSerialNo)).observe(context as BaseActivity, context.safeResultObserver({
            hideProgressLoading()
            operateButtonClickListener?.handleError?.invoke(it)
        }, {
            hideProgressLoading()
            showNoReasonDialog(it.data.withoutReasonReturnCount, returnSerialNo)
        }))


    }

    /**
     * Asks for confirmation before calling cancelReturnAuditNew; nothing is sent if the user picks
     * the cancel button.
     */
    fun cancelAfterSale(returnSerialNo: String) {

        PopupAlert(context).run {
            setMessage("是否取消售后？")
            setConfirm("取消售后", object : PopupAlert.PopupConfirmListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                    showProgressLoading()
                    viewModel.cancelReturnAuditNew(returnSerialNo).observe(context as BaseActivity, context.safeResultObserver {
                        // Callbacks fire only when the returned data is true; a false result
                        // leaves both callbacks untouched.
                        if (it.data) {
                            operateButtonClickListener?.cancelAfterSaleSuccessCb?.invoke(
                                returnSerialNo,
                                it.data
                            )
                            onOperateSuccess?.invoke()
                        }
                    })
                }
            })
            setCancel("再想想", object : PopupAlert.PopupCancelListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                }
            })
            // Anchored on the activity's decor view so the popup centres over the whole window.
            showAtCenter((context as Activity).window.decorView)
        }
    }

    /**
     * Opens the return-goods detail screen for one product; questId equal to 7 is passed as the
     * third argument (true), any other value as false.
     */
    fun gotoShip(questId: Int,
            returnSerialNo: String,
            returnProductDetail: ReturnQueryDetailResp.QuotationReturnProductDetailModel
    ) {
        val intent = Intent(context, ReturnGoodsDetailActivityV2::class.java)
        // A single-item list: a null productNo becomes an empty string and a null price becomes 0.
        val goods = mutableListOf<ReturnGoodsListEntity.ReturnGood>()
            .apply {
                add(
                    ReturnGoodsListEntity.ReturnGood(
                        returnProductDetail.productNo ?: "",
                        returnProductDetail.price ?: 0,
                        returnSerialNo
                    )
                )
            }
        intent.putExtras(
            ReturnGoodsDetailActivityV2.setArgument(
                goods,
                returnSerialNo,
                questId == 7
            )
        )
        context.startActivity(intent)
    }

    /**
     * Loads the rejection reasons first; a non-empty list lets the user pick one, an empty list
     * falls back to a plain confirm dialog that rejects with a null reason id.
     */
    fun rejectDiff(returnSerialNo: String) {
        showProgressLoading()
        viewModel.rejectReason(returnSerialNo).observe(context as BaseActivity, context.safeResultObserver {
            // Nothing is shown for an unsuccessful result.
            if (it.isSuccessful()) {
                if (it.data.isNotEmpty()) {
                    showReasonSelectDialog(returnSerialNo, it.data)
                } else {
                    rejectCompensationDialog(returnSerialNo)
                }
            }
        })
    }


    /**
     * Warns that cancelling the pickup also cancels the other items on the same courier waybill
     * before doCancelDeliveryAppoint runs.
     */
    fun showCancelDeliveryAppointConfirm(expressNo: String) {
        PopupAlert(context).run {
            setMessage("如确认取消上门，相同快递单下的其他物品也会一并取消，若存在超时未发货的物品，将自动结束售后。")
            setConfirm("确认取消", object : PopupAlert.PopupConfirmListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                    showProgressLoading()
                    doCancelDeliveryAppoint(expressNo)
                }
            })
            setCancel("再想想", object : PopupAlert.PopupCancelListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                }
            })
            showAtCenter((context as Activity).window.decorView)
        }
    }

    /**
     * Although named like a request, the argument is the express number passed straight to
     * cancelDeliverAppoint.
     */
    private fun doCancelDeliveryAppoint(cancelDeliveryAppointReq: String) {
        viewModel.cancelDeliverAppoint(cancelDeliveryAppointReq)
            .observe(context as BaseActivity, context.safeResultObserver({
                hideProgressLoading()
                ToastUtils.showToast("取消上门失败")
            }, {
                // On true the current activity is finished after the toast, so the caller's screen
                // closes; false only shows the failure toast and keeps the screen.
                if (it.data) {
                    ToastUtils.showToast("取消上门成功")
                    (context as Activity).finish()
                } else {
                    ToastUtils.showToast("取消上门失败")
                }
                hideProgressLoading()
            }))
    }

    /**
     * Builds a message whose first sentence is coloured and whose second embeds the remaining
     * quota, then applies on confirm.
     */
    fun showNoReasonDialog(times: Int, returnSerialNo: String) {
        PopupAlert(context).apply {
            val spannableStringBuilder = SpannableStringBuilder()
            val color = Color.parseColor("#FF542A")
            val finalTipForegroundColoSpan = ForegroundColorSpan(color)
            // The builder is still empty, so the span starts at 0 and ends at the length after the
            // first append, colouring only that first sentence.
            val finalTipStart = spannableStringBuilder.length
            spannableStringBuilder.append("默认使用无理由退货并扣减无理由退货剩余额度，")
            spannableStringBuilder.setSpan(
                finalTipForegroundColoSpan, finalTipStart,
                spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Appended after setSpan and outside the exclusive end, so it keeps the default
            // colour; with times = 3 the text reads "…剩余3台，是否使用？".
            spannableStringBuilder.append("您当前无理由退货额度剩余" + times + "台，是否使用？")
            val text = SpannedString(spannableStringBuilder)
            setTitle("申请无理由")
            setMessage(text)
            setConfirm("确认使用", object : PopupAlert.PopupConfirmListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                    showProgressLoading()
                    doAppealNoReason(returnSerialNo)
                }
            })
            setCancel("暂不使用", object : PopupAlert.PopupCancelListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                }
            })
            showAtCenter((context as Activity).window.decorView)
        }
    }

    /**
     * Sends the actual no-reason application; the loader was already shown by the dialog's confirm
     * button.
     */
    private fun doAppealNoReason(returnSerialNo: String) {
        viewModel.confirmApplyNoReason(ConfirmApplyNoReasonReq(returnSerialNo))
            .observe(context as BaseActivity, context.safeResultObserver({
                hideProgressLoading()
                operateButtonClickListener?.handleError?.invoke(it)
            }, {
                hideProgressLoading()
                // On true a reminder popup appears, and the success callbacks fire only when its
                // button is tapped, not when the request returns; on false a non-empty
                // resultMessage is toasted.
                if (it.data) {
                    PopupAlert(context).apply {
                        setTitle("提醒")
                        setMessage("无理由售后申请成功，您可去【待处理】页面或【售后成功】页面查看进度。")
                        setConfirm("我知道了", object : PopupAlert.PopupConfirmListener {
                            override fun onClick(window: PopupWindow?) {
                                window?.dismiss()
                                operateButtonClickListener?.applyNoReasonSuccessCb?.invoke()
                                onOperateSuccess?.invoke()
                            }
                        })
                        showAtCenter((context as Activity).window.decorView)
                    }
                } else if (!it.resultMessage.isNullOrEmpty()) {
                    it.resultMessage?.run {
                        ToastUtils.showToast(it.resultMessage)
                    }
                }
            }))
    }

    /**
     * Submits the rejection of the price difference with an optional reason id; null is used when
     * no reasons were offered.
     */
    private fun rejectCompensationSure(returnOrderNo: String, reasonId: Int?) {
        showProgressLoading()
        viewModel.rejectCompensationDetail(ConfirmCompensationReq(returnOrderNo, reasonId))
            .observe(context as BaseActivity, context.safeResultObserver({
                hideProgressLoading()
                // Error code 1000003 gets its own ask dialog showing the server message; every
                // other error goes to handleError.
                if (it.code == 1000003) {
                    (context as Activity).showAskDialog(
                        "补差已关闭",
                        it.msg,
                        null,
                        "我知道了"
                    )
                } else {
                    operateButtonClickListener?.handleError?.invoke(it)
                }
            }, {
                hideProgressLoading()
                // Success reports the return order number to the listener before the generic
                // onOperateSuccess.
                operateButtonClickListener?.rejectCompensationCB?.invoke(returnOrderNo)
                onOperateSuccess?.invoke()
            }))
    }


    /**
     * Fallback for rejectDiff when the server returns no reasons; confirming calls
     * rejectCompensationSure with a null reason id.
     */
    private fun rejectCompensationDialog(returnSerialNo: String) {
        PopupAlert(context).apply {
            setMessage("拒绝退差需寄机器至运营中心重新验货。\n是否确认拒绝退差？")
            setConfirm("确认", object : PopupAlert.PopupConfirmListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                    rejectCompensationSure(returnSerialNo, null)
                }
            })
            setCancel("取消", object : PopupAlert.PopupCancelListener {
                override fun onClick(window: PopupWindow?) {
                    window?.dismiss()
                }
            })
            showAtCenter((context as Activity).window.decorView)
        }
    }


    /**
     * Shows a custom dialog with a single-choice list of reasons; confirming submits the chosen
     * reason's id.
     */
    private fun showReasonSelectDialog(returnSerialNo: String, reasons: List<ReturnReason>) {
        // Copies each reason with its selected flag false; only the names reach the adapter, and
        // the selection is read back through selectPosition.
        val rejectReasonTemps = reasons.map {
            ReturnReason(it.rejectReasonId, it.rejectReasonName, false)
        }
        val dialog = LayoutInflater.from(context)
            .inflate(R.layout.dialog_select_return_reason, null)
        val rvReturnReason = dialog.findViewById<RecyclerView>(R.id.rl_return_reason_list)
        val btConfirm = dialog.findViewById<TextView>(R.id.tv_confirm)
        val btCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val alertDialog = AlertDialog.Builder(context).setView(dialog).create()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val listAdapter =
            ReturnReasonListAdapter(rejectReasonTemps.map { it.rejectReasonName })
        btConfirm.setOnClickListener {
            // The selected index is looked up in the original reasons list, which has the same
            // order as the names; an index outside the list shows a tip toast and keeps the dialog
            // open.
            val theReason = reasons.getOrNull(listAdapter.selectPosition) ?: run {
                ToastUtils.showToast(context.getString(R.string.return_goods_reason_tips))
                return@setOnClickListener
            }
            alertDialog.dismiss()
            rejectCompensationSure(returnSerialNo, theReason.rejectReasonId)

        }
        btCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        rvReturnReason.adapter = listAdapter
        rvReturnReason.layoutManager = LinearLayoutManager(context)
        rvReturnReason.isNestedScrollingEnabled = false
        rvReturnReason.setHasFixedSize(true)
        listAdapter.notifyDataSetChanged()
        alertDialog.show()
    }

    /**
     * Both loader helpers delegate to the hosting BaseActivity and rely on the same cast as the
     * rest of the class.
     */
    private fun hideProgressLoading() {
        (context as BaseActivity).hideProgressLoading()
    }

    private fun showProgressLoading() {
        (context as BaseActivity).showProgressLoading()
    }
}

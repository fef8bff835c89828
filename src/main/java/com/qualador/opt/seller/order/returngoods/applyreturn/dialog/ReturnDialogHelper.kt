/*
 * Drives a seller's return-goods flow on top of two presenters, acting as the view for both a pay
 * presenter and a return-eligibility presenter. A successful payment triggers the eligibility
 * check, and its result feeds showCanReturnDialog. That method first runs
 * checkHighProbabilityReturn, which may show a fee warning popup and continues only on the user's
 * confirmation. The flow then reaches the fraud, appointment or direct-launch branches, which end
 * in ApplyReturnGoodsActivity or the wallet. beforeReturnDialog is a separate gate that may offer
 * a consultant sheet before calling finish, and onStop stops both presenters and closes the
 * loading dialog.
 */
package com.qualador.opt.seller.order.returngoods.applyreturn.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.widget.PopupWindow

import androidx.fragment.app.FragmentActivity

import app.dialog.AlertDialog2
import app.dialog.PopupAlert
import app.dialog.PopupAlert.PopupCancelListener
import app.dialog.PopupAlert.PopupConfirmListener

import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.model.supplyorder.NJudgeReturnRspModel
import com.qualador.opt.net.model.supplyorder.NJudgeReturnRspModel.ReturnRateLevel
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.optpublic.udesk.UdeskService
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.formatPrice
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.widget.RedeemReturnSheet
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.JudgeReturnGoodsContract
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.PayReturnGoodsContract
import com.qualador.opt.seller.order.returngoods.applyreturn.presenter.JudgeReturnGoodsPresenter
import com.qualador.opt.seller.order.returngoods.applyreturn.presenter.PayReturnGoodsPresenter
import com.qualador.opt.seller.order.returngoods.applyreturn.ui.ApplyReturnGoodsActivity
import com.qualador.opt.seller.order.sellerenum.ProductStatusEnum
import com.qualador.pjt.loading.MyProgressDialog

import java.math.BigDecimal

/**
 * context is a mutable property: the popup paths cast it to Activity and beforeReturnDialog checks
 * it for FragmentActivity, so it is expected to be an activity.
 */
class ReturnDialogHelper(var context: Context) : PayReturnGoodsContract.View, JudgeReturnGoodsContract.View {

    /**
     * Both presenters are lazy, but init dereferences them through attachView, so they are built
     * when the helper is constructed.
     */
    private val payReturnGoodsPresenter: PayReturnGoodsContract.Presenter by lazy { PayReturnGoodsPresenter() }
    private val judgeReturnPresenter by lazy {
        JudgeReturnGoodsPresenter()
    }
    /**
     * Created on the first showLoading and reused afterwards; it is null until then.
     */
    private var progressDialog: MyProgressDialog? = null


    /**
     * Once attached here, presenter callbacks such as payReturnGoodsSuccess can reach this helper;
     * onStop is the matching teardown.
     */
    init {
        payReturnGoodsPresenter.attachView(this)
        judgeReturnPresenter.attachView(this)
    }

    override fun showLoading() {
        // Built with the context current at first use; later calls reuse that instance even if
        // context has been reassigned since.
        if (progressDialog == null) {
            progressDialog = MyProgressDialog(context)
        }
        progressDialog!!.let {
            // A second showLoading while the dialog is visible is a no-op.
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    override fun hideLoading() {
        // Does nothing before the first showLoading, since the dialog is still null.
        progressDialog?.let {
            if (it.isShowing)
                progressDialog?.dismiss()
        }
    }

    override fun toastMsg(msg: String?) {
    }

    /**
     * Stops both presenters and dismisses the loading dialog; the instance is kept, so a later
     * showLoading shows it again.
     */
    fun onStop() {
        payReturnGoodsPresenter.onStop()
        judgeReturnPresenter.onStop()

        progressDialog?.dismiss()
    }

    override fun payReturnGoodsFailed(e: Throwable) {
        ToastUtils.showToast(R.string.deduction_failed)
    }

    /**
     * The payment succeeded, so the eligibility check runs next with the same serial number and
     * item; its result arrives in judgeReturnGoodsSuccess or judgeReturnGoodsFailed.
     */
    override fun payReturnGoodsSuccess(productSerialNo: String, itemModel: ProductItem) {
        ToastUtils.showToast(R.string.deduction_success)
        judgeReturnPresenter.judgeReturnGoods(productSerialNo, itemModel)
    }

    /**
     * Forwards the eligibility result unchanged into the dialog flow.
     */
    override fun judgeReturnGoodsSuccess(productSerialNo: String, canReturn: Boolean, accountAmount: Double, creditAmount: Double, data: NJudgeReturnRspModel, itemModel: ProductItem) {
        showCanReturnDialog(productSerialNo, canReturn, accountAmount, creditAmount, data, itemModel)
    }

    override fun judgeReturnGoodsFailed(e: Throwable) {
        // Shows the exception's message, which may be null for exceptions created without one.
        ToastUtils.showToast(e.message)
    }

    /**
     * Decides whether a fee warning must come before onContinue, across four cases: positive or
     * non-positive creditAmount, each with a NORMAL or other rate level. Only non-positive credit
     * with NORMAL level calls onContinue directly. The other three show a PopupAlert whose confirm
     * slot only dismisses and whose cancel slot, labeled to confirm the return, calls onContinue.
     * The popup is anchored to the Activity's decor view, so context must be an Activity.
     */
    private fun checkHighProbabilityReturn(productSerialNo: String, canReturn: Boolean, accountAmount: Double, creditAmount: Double, data: NJudgeReturnRspModel, itemModel: ProductItem, onContinue: (String, Boolean, Double, Double, NJudgeReturnRspModel, ProductItem) -> Unit) {
        if (data.creditAmount > 0) {
            // Non-NORMAL level: a prepayment line, an optional inspection fee and an optional
            // logistics line under a return-rate warning headline.
            if (data.getRateLevelEnum() != ReturnRateLevel.NORMAL) {

                var pop = PopupAlert(context)
                pop.setTitle("退货提示")
                val message = SpannableStringBuilder()
                message.append("退货需支付预付款")
                val foregroundCol = ForegroundColorSpan(Color.parseColor("#ff542a"))
                // start marks where the amount begins, so only the ¥ amount is colored and the
                // preceding label is not.
                val start = message.length
                message.append("¥${formatPrice(BigDecimal(data.creditAmount))}")
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later at the span's end, such as
                // the inspection fee label below, out of the colored range.
                message.setSpan(foregroundCol, start, message.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

                // The inspection fee is added only for HIGH level with a positive
                // highBeforeReturnFee, and a null fee counts as zero. Example: creditAmount 50,
                // HIGH, fee 10 gives one line with the prepayment amount 50 and then the fee
                // amount 10, each amount colored.
                if (data.getRateLevelEnum() == ReturnRateLevel.HIGH && (data.highBeforeReturnFee
                                ?: BigDecimal.ZERO) > BigDecimal.ZERO) {
                    message.append("，质检服务费")
                    val foregroundCol = ForegroundColorSpan(Color.parseColor("#ff542a"))
                    val start = message.length
                    message.append("¥${formatPrice((data.highBeforeReturnFee ?: BigDecimal.ZERO))}")
                    message.setSpan(foregroundCol, start, message.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // Freezes the builder into an immutable SpannedString for the popup.
                val sp = SpannedString(message)
                var logisticsMessage: SpannedString? = null
                // Built only when returnLogisticsServiceFee is positive; otherwise null is passed
                // to setMultiMessage.
                if (data.returnLogisticsServiceFee > 0) {
                    val messageTranslates = SpannableStringBuilder()
                    messageTranslates.append("物品寄回需支付")
                    val foregroundCol = ForegroundColorSpan(Color.parseColor("#ff542a"))
                    val start = messageTranslates.length
                    // The 元 suffix is appended before setSpan, so it is colored with the amount,
                    // while the trailing label appended after is not.
                    messageTranslates.append("¥${formatPrice(BigDecimal(data.returnLogisticsServiceFee))}" + "元")
                    messageTranslates.setSpan(foregroundCol, start, messageTranslates.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                    messageTranslates.append("物流费")
                    logisticsMessage = SpannedString(messageTranslates)
                }

                pop.setMultiMessage("平台识别到您最近上拍前退货率异常，详情可咨询客服", sp, logisticsMessage)
                // The confirm slot is the decline action: it only dismisses, and onContinue never
                // runs.
                pop.setConfirm("暂不退货", object : PopupConfirmListener {
                    override fun onClick(window: PopupWindow?) {
                        window?.dismiss()
                    }
                })
                // The cancel slot carries the proceed action; onContinue runs before the window is
                // dismissed.
                pop.setCancel("确认退货", object : PopupCancelListener {
                    override fun onClick(window: PopupWindow?) {
                        onContinue(productSerialNo, canReturn, accountAmount, creditAmount, data, itemModel)
                        window?.dismiss()
                    }
                })
                pop.showAtCenter((context as Activity).window.decorView)
            } else {
                val pop = PopupAlert(context)
                pop.setTitle("退货提示")

                val message = SpannableStringBuilder()
                message.append("退货需支付预付款")
                val foregroundCol = ForegroundColorSpan(Color.parseColor("#ff542a"))
                val start = message.length
                message.append("¥${formatPrice(BigDecimal(data.creditAmount))}")
                message.setSpan(foregroundCol, start, message.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)

                val sp = SpannedString(message)
                pop.setMultiMessage(sp)
                pop.setConfirm("暂不退货", object : PopupConfirmListener {
                    override fun onClick(window: PopupWindow?) {
                        window?.dismiss()
                    }
                })
                pop.setCancel("确认退货", object : PopupCancelListener {
                    override fun onClick(window: PopupWindow?) {
                        onContinue(productSerialNo, canReturn, accountAmount, creditAmount, data, itemModel)
                        window?.dismiss()
                    }
                })
                pop.showAtCenter((context as Activity).window.decorView)
            }
        } else {
            // No positive creditAmount: a popup still appears for non-NORMAL levels, though its
            // fee line is null unless the level is HIGH with a positive fee.
            if (data.getRateLevelEnum() != ReturnRateLevel.NORMAL) {

                var pop = PopupAlert(context)
                pop.setTitle("退货提示")

                var sp: SpannedString? = null
                // Same HIGH-and-positive-fee rule as above, but here the inspection fee forms the
                // whole fee line because there is no prepayment.
                if (data.getRateLevelEnum() == ReturnRateLevel.HIGH && (data.highBeforeReturnFee
                                ?: BigDecimal.ZERO) > BigDecimal.ZERO) {
                    val message = SpannableStringBuilder()
                    message.append("退货需支付质检服务费")
                    val foregroundCol = ForegroundColorSpan(Color.parseColor("#ff542a"))
                    val start = message.length
                    message.append("¥${formatPrice((data.highBeforeReturnFee ?: BigDecimal.ZERO))}")
                    message.setSpan(foregroundCol, start, message.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                    sp = SpannedString(message)

                }

                var logisticsMessage: SpannedString? = null
                if (data.returnLogisticsServiceFee > 0) {
                    val messageTranslates = SpannableStringBuilder()
                    messageTranslates.append("物品寄回需支付")
                    val foregroundCol = ForegroundColorSpan(Color.parseColor("#ff542a"))
                    val start = messageTranslates.length
                    messageTranslates.append("¥${formatPrice(BigDecimal(data.returnLogisticsServiceFee))}" + "元")
                    messageTranslates.setSpan(foregroundCol, start, messageTranslates.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                    messageTranslates.append("物流费")
                    logisticsMessage = SpannedString(messageTranslates)
                }
                pop.setMultiMessage("平台识别到您最近上拍前退货率异常，详情可咨询客服", sp, logisticsMessage)

                pop.setConfirm("暂不退货", object : PopupConfirmListener {
                    override fun onClick(window: PopupWindow?) {
                        window?.dismiss()
                    }
                })
                pop.setCancel("确认退货", object : PopupCancelListener {
                    override fun onClick(window: PopupWindow?) {
                        onContinue(productSerialNo, canReturn, accountAmount, creditAmount, data, itemModel)
                        window?.dismiss()
                    }
                })
                pop.showAtCenter((context as Activity).window.decorView)
            } else {
                // NORMAL level and no prepayment: proceed without any popup.
                onContinue(productSerialNo, canReturn, accountAmount, creditAmount, data, itemModel)
            }
        }
    }

    /**
     * Gate before a return starts. finish runs at once unless the item needs confirmation and is
     * in one of two statuses. In that case a consultant lookup may show a RedeemReturnSheet whose
     * confirm calls finish.
     */
    fun beforeReturnDialog(itemModel: ProductItem, finish: () -> Unit) {
        // Each of the two statuses gets its own prompt; any other combination, including
        // needConfirm false, yields null.
        val prompt = when {
            itemModel.needConfirm && itemModel.status == ProductStatusEnum.STATUS_HAD_INSPECTED.status -> "价格不满意？找顾问试一试"
            itemModel.needConfirm && itemModel.status == ProductStatusEnum.STATUS_IN_DAIPAI.status -> "找顾问想想办法"
            else -> null
        }
        if (prompt == null) {
            finish.invoke()
            return
        }

        // The result arrives through the labeled lambda, so return@call leaves only this callback.
        ServiceManager.getService(UdeskService::class.java).getConsultant(2, false) call@{ consultant ->
            val context = context
            // When the activity's state is already saved, the callback returns without showing
            // anything and without calling finish.
            if (context is FragmentActivity && context.supportFragmentManager.isStateSaved) {
                return@call
            }
            // The sheet appears only with an available consultant and a FragmentActivity; every
            // other case calls finish, so the return continues without a prompt.
            if (consultant != null && consultant.hasConsultant() && context is FragmentActivity) {
                RedeemReturnSheet(context, prompt, consultant).apply {
                    setOnConfirm {
                        finish.invoke()
                    }
                }.show()
            } else {
                finish.invoke()
            }
        }
    }

    /**
     * Entry point for an eligibility result. After the warning step lets it through, nothing
     * happens when data.flag is false. With flag set, a fraud item gets an AlertDialog2 showing
     * the per-unit fee. Otherwise the item gets an appointment popup or opens
     * ApplyReturnGoodsActivity directly. Every launch passes the serial number, a null second
     * argument and the item through setArguments.
     */
    fun showCanReturnDialog(productSerialNo: String, canReturn: Boolean, accountAmount: Double,
                            creditAmount: Double, data: NJudgeReturnRspModel, itemModel: ProductItem) {
        // The lambda parameters shadow the outer ones and carry the same values, since
        // checkHighProbabilityReturn passes its arguments back unchanged.
        checkHighProbabilityReturn(productSerialNo, canReturn, accountAmount, creditAmount, data, itemModel) { productSerialNo, canReturn, accountAmount, creditAmount, data
                                                                                                              , itemModel ->
            if (data.flag) {
                if (data.fraud) {
                    val message = "该物品为异常物品，退货需要支付${data.fraudAmount.formatMoney()}元/台的平台服务成本。"
                    // Confirming opens the return form with the same arguments as the non-fraud
                    // path.
                    if (data.enoughBalance) { // 余额充足
                        AlertDialog2(context).apply {
                            setMessage(message)
                            val confirm = context.getString(R.string.repayment_return01)
                            setConfirm(confirm, object : AlertDialog2.ConfirmListener {
                                override fun onClick(dialog: AlertDialog2) {
                                    context.startActivity(Intent(context, ApplyReturnGoodsActivity::class.java).apply {
                                        putExtras(ApplyReturnGoodsActivity.setArguments(productSerialNo, null, itemModel))
                                    })
                                    dialog.dismiss()
                                }
                            })
                            val cancel = context.getString(R.string.cancel)
                            setCancel(cancel, object : AlertDialog2.CancelListener {
                                override fun onClick(dialog: AlertDialog2) {
                                    dialog.dismiss()
                                }
                            })
                        }.showDialog()
                    } else { // 余额不足
                        // The message gains a recharge note, and confirming opens the wallet deep
                        // link instead of the return form.
                        AlertDialog2(context).apply {
                            setMessage("$message\n${context.getString(R.string.recharge_return_msg)}")
                            val confirm = context.getString(R.string.recharge_return)
                            setConfirm(confirm, object : AlertDialog2.ConfirmListener {
                                override fun onClick(dialog: AlertDialog2) {
                                    // If asUri yields null, nothing is launched, but the dialog is
                                    // still dismissed.
                                    DeepLinkContract.reactNativeWallet().asUri()?.launch()
                                    dialog.dismiss()
                                }
                            })
                            val cancel = context.getString(R.string.cancel)
                            setCancel(cancel, object : AlertDialog2.CancelListener {
                                override fun onClick(dialog: AlertDialog2) {
                                    dialog.dismiss()
                                }
                            })
                        }.showDialog()
                    }
                } else {
                    // The popup says the return takes effect after today's auction ends and lapses
                    // if the item sells; unlike the warning popups, here the confirm slot
                    // proceeds.
                    if (itemModel.needAppointmentOperator) {

                        var pop = PopupAlert(context)
                        pop.setTitle("预约退货")
                        pop.setMultiMessage("物品正在处于竞拍中，预约退货将于今日竞拍结束后生效，是否确认预约退货？", null, "*如物品成功售出则预约退货失效")
                        pop.setConfirmColor(R.color.btn_confirm)
                        pop.setConfirm("确认", object : PopupConfirmListener {
                            override fun onClick(window: PopupWindow?) {
                                // Dismisses before starting the activity, the reverse of the order
                                // used in the warning popups.
                                window?.dismiss()
                                context.startActivity(Intent(context, ApplyReturnGoodsActivity::class.java).apply {
                                    putExtras(ApplyReturnGoodsActivity.setArguments(productSerialNo, null, itemModel))
                                })
                            }
                        })
                        pop.setCancel("取消", object : PopupCancelListener {
                            override fun onClick(window: PopupWindow?) {
                                window?.dismiss()
                            }
                        })
                        pop.showAtCenter((context as Activity).window.decorView)

                    } else {
                        // No appointment needed: opens the return form without another prompt.
                        context.startActivity(Intent(context, ApplyReturnGoodsActivity::class.java).apply {
                            putExtras(ApplyReturnGoodsActivity.setArguments(productSerialNo, null, itemModel))
                        })
                    }
                }
            }
        }
    }


    /**
     * A refusal is reported only as a toast of msg, which may be null.
     */
    fun showRefuseReturnDialog(msg: String?) {
        ToastUtils.showToast(msg)
    }
}

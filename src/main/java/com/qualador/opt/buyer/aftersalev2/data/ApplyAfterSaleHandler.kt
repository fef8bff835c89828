/*
 * Runs the buyer-side after-sale entry flows as chains of view-model requests, each observed on
 * the calling activity. An application goes from checkProcess to canbeApply and then
 * checkGreenChannel. That step either opens the after-sale form at once or asks the user to spend
 * a green-channel use through applyGreenChannel first. reApplyAfterSale checks whether a re-review
 * is allowed. When a fee may apply, it shows a confirmation dialog whose text depends on freeType
 * before running the caller's callback. Each step starts only inside the previous observer's
 * success block, and all state lives in the passed activity and view model.
 */
package com.qualador.opt.buyer.aftersalev2.data

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.buyer.aftersalev2.ApplyAfterSaleActivityV2
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.sublitDemical
import com.qualador.pjt.resource.extension.formatMoney
import com.qualador.pjt.resource.extension.formatSpannableString

import org.greenrobot.eventbus.EventBus

/**
 * Keeps no state of its own; every method works on the activity and view model passed to it.
 */
object ApplyAfterSaleHandler {
    /**
     * 进行申请售后资格校验
     * @param orderNo 订单号
     */
    fun checkProcess(orderNo: String, activity: BaseActivity, viewModel: AfterSaleApplyV2ViewModel, isAfterSaleTime: Boolean, notAllow: Boolean = false) {
        // The loading indicator is shown before the eligibility request, and this method does not
        // hide it itself.
        activity.showProgressLoading()
        viewModel.canBeBjkReturn(orderNo)
            .observe(activity, activity.safeResultObserver(errorBlock = { error ->
                ToastUtils.showToast(error.msg)
            }, block = {
                if (it.data.canBeApplyReturn) {
                    canbeApply(orderNo, activity, viewModel, isAfterSaleTime, notAllow)
                } else {
                    ToastUtils.showToast("无法申请售后")
                }
            }))
    }

    private fun checkGreenChannel(orderNo: String, activity: BaseActivity, viewModel: AfterSaleApplyV2ViewModel, isAfterSaleTime: Boolean, notAllow: Boolean = false, callback: ((Boolean) -> Unit)? = null) {

        // Inside the after-sale time window the form opens with no further request; the
        // green-channel status is fetched only outside it.
        if (isAfterSaleTime) {
            activity.startActivity(ApplyAfterSaleActivityV2.getIntent(activity, orderNo))
            return
        }

        viewModel.checkApplyAfterSale(orderNo).observe(activity, activity.safeResultObserver(block = {
            if (!it.dataIsEmpty) {
                val checkRsp = it.data
                // The dialog states the buyer level and the remaining green-channel count. The
                // sentence warning that applying deducts a use immediately is given the colour
                // span, so it stands out in the text.
                if (checkRsp.canGreenChannel) {
                    val desc = "您当前的买家等级为${checkRsp.buyerLevelId}，售后绿通剩余${checkRsp.greenChannelCount}次，点击申请将立即扣减售后绿通剩余次数，确定申请?"
                    val showDesc = formatSpannableString(desc, arrayOf(ForegroundColorSpan(Color.parseColor("#FF592F"))
                    ), listOf("点击申请将立即扣减售后绿通剩余次数"))

                    activity.showAskDialog(msg = showDesc, cancel = "暂不申请", confirm = "申请") {
                        applyGreenChannel(orderNo, activity, viewModel, checkRsp, callback)
                    }
                } else {
                    // notAllow only changes the toast: a fixed "application window exceeded"
                    // message instead of the server's resultMessage.
                    if (notAllow) {
                        ToastUtils.showToast("抱歉，已超过申请售后时效")
                    } else {
                        ToastUtils.showToast(it.resultMessage)
                    }
                }
            } else {
                ToastUtils.showToast(it.resultMessage)
            }
        }))
    }

    private fun applyGreenChannel(orderNo: String, activity: BaseActivity, viewModel: AfterSaleApplyV2ViewModel, greenChannelStatus: CheckApplyAfterSaleResp, callback: ((Boolean) -> Unit)? = null) {
        // On true the form opens and ApplyGreenChannelEvent is posted on the default EventBus for
        // subscribers. On false the callback gets false, and the server message is toasted only
        // when no callback was given. checkGreenChannel calls this without a callback, so that
        // path always toasts.
        viewModel.applyGreenChannel(orderNo).observe(activity, activity.safeResultObserver(block = {
            if (it.data) {
                activity.startActivity(ApplyAfterSaleActivityV2.getIntent(activity, orderNo))
                //通知售后绿通申请成功
                EventBus.getDefault().post(ApplyGreenChannelEvent())
            } else {
                callback?.invoke(false) ?: ToastUtils.showToast(it.resultMessage)
            }
        }))
    }

    /**
     * Forwards to checkGreenChannel with the same arguments and no callback.
     */
    private fun canbeApply(orderNo: String, activity: BaseActivity, viewModel: AfterSaleApplyV2ViewModel, isAfterSaleTime: Boolean, notAllow: Boolean = false) {
        checkGreenChannel(orderNo, activity, viewModel, isAfterSaleTime, notAllow)
    }

    /**
     * Reads the configured tip for this key through OptCaseManager and falls back to the built-in
     * message when the entry or its value is null.
     */
    fun getJdbjkTips(): String
            = OptCaseManager.getKeyValue("jd_beijianku_tips_android")?.value ?: "该物品来源于京东备件库，若在线审核通过，仅可补差。您可以保留物品，无需退货"

    /**
     * 申请重审
     * @param returnSerialNo 售后单号
     * @param activity 页面
     * @param viewModel viewModel
     * @param positiveButton 申请重审的文字
     */
    fun reApplyAfterSale(
        returnSerialNo: String,
        activity: BaseActivity,
        viewModel: AfterSaleApplyV2ViewModel,
        positiveButton: String = "申请重审",
        callback: (() -> Unit)? = null
    ) {
        viewModel.reApplyAfterSale(returnSerialNo)
            .observe(activity, activity.safeResultObserver(block = { response ->
            if (response.isSuccessful()) {
                val data = response.data
                //校验是否可重审
                if (!data.canAppeal) {
                    ToastUtils.showToast("该物品无法申请重审")
                    return@safeResultObserver
                }

                if (!data.needPayFee) {
                    callback?.invoke()
                    return@safeResultObserver
                }

                // freeType chooses the dialog text. 2 shows the remaining exemptions and the items
                // under re-review, and 1 says both outcomes are exempt from the fee. Any other
                // value says this month's benefits are used up and names the fee. Every branch
                // does nothing on cancel and runs the callback on confirm.
                when(data.freeType) {
                    2 ->  {
                        val leftNums =  data.remainAppealTimes.toString()
                        val nums = (data.appealCount?:0).toString()
                        // A null fee becomes 0 before formatMoney, and sublitDemical is applied
                        // only when the price is placed in the text.
                        val price = (data.inspectionServiceFee ?: 0).formatMoney()
                        // The span array and phrase list both have four entries: each of the two
                        // phrases is listed twice, matching two colour spans and then two bold
                        // spans. Example: with 3 exemptions left and 2 items under review, the
                        // phrases built are "3次豁免权益" and "2台重审中物品".
                        val showDesc = formatSpannableString(
                            "当前有${leftNums}次豁免权益，${nums}台重审中物品，重审失败将自动扣减豁免权益，超出部分平台将收取${price.sublitDemical()}元二次售后质检费，实际以审核结果为准，是否继续重审？",
                            arrayOf(ForegroundColorSpan(Color.parseColor("#FF542A")),
                                ForegroundColorSpan(Color.parseColor("#FF542A")),
                                StyleSpan(Typeface.BOLD),
                                StyleSpan(Typeface.BOLD)
                            ), listOf("${leftNums}次豁免权益","${nums}台重审中物品","${leftNums}次豁免权益","${nums}台重审中物品")
                        )

                        activity.showAskDialog(
                            msg = showDesc,
                            cancel = "暂不提交",
                            cancelColor = R.color.black9E,
                            confirm = positiveButton,
                            click = {

                            },
                            clickConfirm = {
                                callback?.invoke()
                            })
                    }
                    1 -> {

                        // One phrase is listed twice, once for the colour span and once for the
                        // bold span.
                        val showDesc = formatSpannableString(
                            "您当前为优质商家，物品重审成功与否均豁免二次售后质检费，请您放心申请",
                            arrayOf(
                                ForegroundColorSpan(Color.parseColor("#FF542A")),
                                StyleSpan(Typeface.BOLD)
                            ), listOf("均豁免", "均豁免")
                        )
                        activity.showAskDialog(
                            msg = showDesc,
                            cancel = "暂不提交",
                            cancelColor = R.color.black9E,
                            confirm = positiveButton,
                            click = {

                            },
                            clickConfirm = {
                                callback?.invoke()
                            }
                        )
                    }
                    else -> {// 非2 ,非1
                        // The formatted price is built once and used in both the message and the
                        // highlighted phrase, so the phrase text matches the message exactly.
                        val price = (data.inspectionServiceFee ?: 0).formatMoney().sublitDemical()
                        val showDesc = formatSpannableString(
                            "本月权益已使用完毕，若本次重审失败，平台将收取${price}元二次售后质检费，是否继续重审？审核通过不收费，实际以审核结果为准",
                            arrayOf(
                                ForegroundColorSpan(Color.parseColor("#FF542A")),
                                ForegroundColorSpan(Color.parseColor("#FF542A")),
                                StyleSpan(Typeface.BOLD),
                                StyleSpan(Typeface.BOLD)
                            ), listOf("本次重审失败","平台将收取${price}元","本次重审失败","平台将收取${price}元")
                        )
                        activity.showAskDialog(
                            msg = showDesc,
                            cancel = "暂不提交",
                            cancelColor = R.color.black9E,
                            confirm = positiveButton,
                            click = {

                            },
                            clickConfirm = {
                                callback?.invoke()
                            })
                    }
                }
            }
        }))
    }
}

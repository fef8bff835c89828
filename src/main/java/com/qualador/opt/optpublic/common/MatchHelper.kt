/*
 * Runs a price-confirmation ("match") flow for items of any type T. doMatch shows a popup with the
 * item's details, and confirming it sends a match request through MatchViewModel. The reply
 * decides the next step. If a new current price comes back, the caller is told and asked to accept
 * it, which loops back into another request. If the match is confirmed, onMatched fires. Otherwise
 * a failure dialog appears. refuseMatch can refuse through the view model or return to doMatch,
 * and every finished outcome sets needRefresh and posts a ProductListRefreshEvent.
 */
package com.qualador.opt.optpublic.common

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Space
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData

import org.greenrobot.eventbus.EventBus

import app.dialog.PopupAlert


import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.model.pop.HandleMatchReq
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.common.events.ProductListRefreshEvent
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2

class MatchHelper<T>(
    val activity: BaseActivity,
    private val matchViewModel: MatchViewModel,
    private val matchCallback: MatchCallback<T>
) {
    /**
     * currentHighPrice is mutable because doNextMatch overwrites it with the newer price before
     * the request is retried, so the caller's instance keeps that change.
     */
    data class MatchDataInfo(
        val levelName: String,
        val productName: String?,
        val skuName: String,
        var currentHighPrice: Int,
        var productNo: String,
        val matchId: String?
    )

    /**
     * Lets the owner update its own copy of the item after each outcome. onPriceChanged always
     * runs before the new-price dialog opens.
     */
    interface MatchCallback<T> {

        fun onMatched(item: T)
        fun onRefused(item: T)
        fun onPriceChanged(item: T, price: Int)
    }

    /**
     * Inflated once with no parent and reused by every doMatch call, which is why doMatch detaches
     * it before reattaching it.
     */
    private val matchView by lazy { LayoutInflater.from(activity).inflate(R.layout.view_confirm_match, null) }

    /**
     * Builds the request from matchData's current price, so after a price change the retry sends
     * the updated amount.
     */
    private fun doMatchReq(item: T, matchData: MatchDataInfo) {
        activity.showProgressLoading()
        val handleMatchReq =
            HandleMatchReq(matchData.currentHighPrice, matchData.matchId, matchData.productNo, matchViewModel.type)
        // Each call registers a fresh observer bound to the activity's lifecycle. The loading
        // indicator is hidden only when this block runs.
        matchViewModel.matchSync(handleMatchReq).asLiveData().observe(activity, activity.safeResultObserver(block = {
            activity.hideProgressLoading()
            if (it.data!!.currentPrice > 0) {
                matchCallback.onPriceChanged(item, it.data!!.currentPrice)
                matchViewModel.needRefresh.value = true
                notifyRefresh()
                // The same item and matchData are passed on, so a confirmation there re-enters
                // doMatchReq with the mutated object.
                doNextMatch(item, matchData, handleMatchReq, it.data!!.currentPrice)
            } else if (it.data!!.confirmSuccess) {
                matchViewModel.needRefresh.value = true
                notifyRefresh()
                matchCallback.onMatched(item)
            } else {
                // Shows the failed amount as the formatted price of the request that was just
                // sent.
                matchFailed(handleMatchReq.acceptPrice.formatMoney())
            }
        }))
    }

    private fun doNextMatch(
        item: T,
        matchData: MatchDataInfo,
        handleMatchReq: HandleMatchReq,
        currentPrice: Int
    ) {
        // The message quotes both the old and the new price, and getSpannableSb colours those two
        // numbers. Only the confirm action continues the flow.
        activity.showAskDialog(
            "确认新报价",
            getSpannableSb(
                "抱歉，${handleMatchReq.acceptPrice}元的报价已被其他卖家抢先成交，当前最高报价为${currentPrice}元，请尽快确认！",
                handleMatchReq.acceptPrice.toString(), currentPrice.toString()
            ),
            clickConfirm = {
                matchData.currentHighPrice =
                    currentPrice
                doMatchReq(item, matchData)
            }
        )

    }

    private fun doRefuseMatch(
        item: T,
        handleMatchReq: HandleMatchReq
    ) {
        activity.showProgressLoading()
        matchViewModel.refuseMatchSync(handleMatchReq).asLiveData().observe(activity, activity.safeResultObserver(block = {
            activity.hideProgressLoading()
            matchCallback.onRefused(item)
            matchViewModel.needRefresh.value = true
            notifyRefresh()
            ToastUtils.showToastLong("已放弃议价")
        }))
    }

    // Highlights each fragment in turn, searching only after the previous highlighted one.
    private fun getSpannableSb(text: String, vararg textSpan: String): SpannableStringBuilder {
        // Example: for text "a 10 b 20" with spans "10" and "20", "10" is found at 2 and coloured
        // at 2..4, and the offset becomes 4. "20" is then found at 3 within " b 20" and coloured
        // at 7..9.
        val spanBuilder: SpannableStringBuilder = SpannableStringBuilder(text)
        var textTotalIndex = 0
        for (span in textSpan) {
            val indexOf = text.subSequence(textTotalIndex, text.length).indexOf(span)
            // A fragment that is not found is skipped and leaves the offset unchanged, so later
            // fragments are still searched from the same point.
            if (indexOf >= 0) {
                spanBuilder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_btn_stress_text
                        )
                    ), indexOf + textTotalIndex, indexOf + textTotalIndex + span.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                textTotalIndex += indexOf + span.length
            }
        }
        return spanBuilder

    }

    private fun notifyRefresh() {
        // Carries the view model's type so that subscribers can tell which list to reload.
        EventBus.getDefault().post(ProductListRefreshEvent(matchViewModel.type))
    }


    /**
     * Expects price already formatted and adds only the currency sign.
     */
    private fun setMatchInfoView(levelName: String, productName: String?, skuName: String, price: String) {

        matchView.findViewById<TextView>(R.id.tv_level).text = levelName
        matchView.findViewById<TextView>(R.id.tv_product_title).text = productName
        matchView.findViewById<TextView>(R.id.tv_product_desc).text = skuName
        matchView.findViewById<TextView>(R.id.tv_price).text = "¥$price"

    }

    /**
     * Public entry point. It fills the shared matchView with the current data and shows it in a
     * centred popup whose confirm action starts the request.
     */
    fun doMatch(item: T, matchData: MatchDataInfo) {
        val popupAlert = PopupAlert(activity)
        popupAlert.setTitle("确认议价")
        setMatchInfoView(
            levelName = matchData.levelName,
            productName = matchData.productName,
            skuName = matchData.skuName,
            price = matchData.currentHighPrice.formatMoney()
        )
        // A View can belong to only one parent, so the reused view must be removed from the
        // previous popup before setContent.
        matchView.parent?.apply {
            (this as ViewGroup).removeView(matchView)
        }
        popupAlert.setContent(matchView)
        activity.setFinishOnTouchOutside(false)
        // Cancelling only closes the popup and records a tracking click, and no request is sent.
        popupAlert.setCancel("取消", object : PopupAlert.PopupCancelListener {
            override fun onClick(window: PopupWindow?) {
                popupAlert.dismiss()

                SensorsDataTrackUtils2.trackCustomDefinedClick(
                    Space(activity),
                    activity::class.java.simpleName,
                    SensorsPublishExt.createSensorPublishExt(false, activity.intent).toTypedArray<Pair<String, Any?>>(),
                    clickName = "确认议价二次取消"
                )
            }
        })
        popupAlert.setConfirm("确认", object : PopupAlert.PopupConfirmListener {
            override fun onClick(window: PopupWindow?) {
                popupAlert.dismiss()
                doMatchReq(item, matchData)
                SensorsDataTrackUtils2.trackCustomDefinedClick(
                    Space(activity),
                    activity::class.java.simpleName,
                    SensorsPublishExt.createSensorPublishExt(false, activity.intent).toTypedArray<Pair<String, Any?>>(),
                    clickName = "确认议价二次确认"
                )
            }
        })
        popupAlert.showAtCenter(activity.window.decorView)
        // Records that the confirmation popup was shown, separately from the clicks on its
        // buttons.
        SensorSet.track(Space(activity), "确认议价")

    }

    /**
     * Single-button dialog, since cancel is null. Acknowledging it triggers the same refresh as a
     * successful outcome.
     */
    fun matchFailed(price: String) {
        activity.showAskDialog(
            "成交失败",
            getSpannableSb(
                "抱歉，$price" + "元的报价已被其他卖家抢先成交，当前无其他价格可以确认。", price
            ),
            cancel = null,
            confirm = "我知道了",
            clickConfirm = {
                matchViewModel.needRefresh.value = true
                notifyRefresh()
                SensorsDataTrackUtils2.trackCustomDefinedClick(
                    Space(activity),
                    SensorsPublishExt.createSensorPublishExt(false, activity.intent).toTypedArray<Pair<String, Any?>>(),
                    clickName = "成交失败我知道了"
                )
            }
        )
    }

    /**
     * The currentHighPrice parameter is not read here, and the shown price and the refusal request
     * both use matchData.currentHighPrice.
     */
    fun refuseMatch(
        item: T,
        currentHighPrice: Int?,
        matchData: MatchDataInfo
    ) {
        activity.showAskDialog(
            "放弃议价",
            getSpannableSb(
                "错过¥" + matchData.currentHighPrice.formatMoney() + "最高报价物品将会流拍，建议成交",
                "¥" + matchData.currentHighPrice.formatMoney()
            ),
            cancel = "确认放弃",
            confirm = "去议价",
            confirmColor = R.color.color_1DB6F0,
            click = {
                val handleMatchReq = HandleMatchReq(
                    matchData.currentHighPrice,
                    matchData.matchId,
                    matchData.productNo,
                    matchViewModel.type
                )
                doRefuseMatch(item, handleMatchReq)
                SensorsDataTrackUtils2.trackCustomDefinedClick(
                    Space(activity),
                    SensorsPublishExt.createSensorPublishExt(false, activity.intent).toTypedArray<Pair<String, Any?>>(),
                    clickName = "放弃议价二次确认"
                )
            },
            clickConfirm = {
                SensorsDataTrackUtils2.trackCustomDefinedClick(
                    Space(activity),
                    SensorsPublishExt.createSensorPublishExt(false, activity.intent).toTypedArray<Pair<String, Any?>>(),
                    clickName = "放弃议价再想想"
                )
                doMatch(item, matchData)
            }
        )
        // Tracked when the dialog opens, before either choice is made.
        SensorSet.track(Space(activity), "放弃议价")
    }

}

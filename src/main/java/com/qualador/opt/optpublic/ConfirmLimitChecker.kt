/*
 * Turns a Result.Error code into follow-up UI for buyer and seller flows. A known code shows a
 * dialog, opens a screen or deep link, or, for code 1015, sends a confirmation request. Any other
 * code goes to BaseErrorHandler. Seller callers pass onCancelClick and onConfirmBack so their own
 * flow carries on after the dialog.
 */
package com.qualador.opt.optpublic

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.OptContentService
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseErrorHandler
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.maincategory.SelectMainCategoryActivity
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.WebApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ConfirmLimitChecker {

    /**
     * Created on first use, then reused by every later confirmation request.
     */
    private val optContentApi by lazy {
        MyRetrofit.createService(OptContentService::class.java)
    }

    /**
     * Picks the reaction from error.code alone; where a dialog is shown, error.msg is its text.
     */
    fun buyerCheck(activity: ComponentActivity, error: Result.Error) {
        when (error.code) {
            10004 -> {
                activity.showAskDialog(
                    title = "温馨提示",
                    msg = error.msg,
                    confirm = "去购买"
                ) {
                    // The deep link opens only if asUri returns a non-null Uri; otherwise
                    // confirming does nothing more.
                    DeepLinkContract.reactNativeBlindAuction()
                        .asUri()
                        ?.launch()
                }
            }
            10003180 -> {
                activity.showAskDialog(
                    title = null,
                    msg = error.msg,
                    cancel = "暂不处理",
                    confirm = "去缴纳",
                ) {
                    DeepLinkContract.reactRiskEarnestMoney()
                        .asUri()
                        ?.launch()
                }
            }
            100110114 -> {
                activity.showAskDialog(
                    title = null,
                    msg = error.msg,
                    cancel = null,
                    confirm = "去处理",
                ) {
                    DeepLinkContract.toReactNativeFineList(true)
                }
            }

            // Informational only: there is a single confirm button and no action is attached to
            // it.
            3004 -> {
                activity.showAskDialog(
                    title = "温馨提示",
                    msg = error.msg,
                    cancel = null,
                    confirm = "确定"
                )
            }
            // No dialog here; the category picker is started at once.
            10002 -> {
                SelectMainCategoryActivity.launch(activity)
            }

            else -> {
                BaseErrorHandler.handleError(error.exception)
            }
        }
    }

    /**
     * Both callbacks default to no-ops. onCancelClick also runs for unmatched codes. onConfirmBack
     * runs only after the 1014 deep link reports a result or the 1015 request finishes.
     */
    fun sellerCheck(
        activity: ComponentActivity,
        error: Result.Error,
        onCancelClick: () -> Unit  = {},
        onConfirmBack: () -> Unit = {}
    ) {
        when (error.code) {
            1013 -> {
                activity.showAskDialog(
                    title = null,
                    msg = error.msg,
                    cancel = null,
                    confirm = "确认",
                    clickConfirm = onCancelClick,
                )
            }
            // onConfirmBack is passed to launch as its onResult callback rather than run at once.
            1014 -> {
                activity.showAskDialog(
                    title = null,
                    msg = error.msg,
                    cancel = "暂不处理",
                    confirm = "去缴纳",
                    click = onCancelClick,
                    clickConfirm = {
                        DeepLinkContract.reactRiskEarnestMoney()
                            .asUri()
                            ?.launch(onResult = { onConfirmBack() })
                    }
                )
            }
            1015 -> { //重新签署成交规则
                val title = "温馨提示"
                // Builds a plain sentence followed by a tappable link. SPAN_INCLUSIVE_EXCLUSIVE
                // covers only the appended link text.
                val content = SpannableStringBuilder().apply {
                    append("凡在星购平台交易的物品，平台将收取交易服务费、质检服务费、具体收费标准详见")
                    append("《星购卖家端交易规范规则》", object : ClickableSpan() {
                        // Colours the link and removes the underline that ClickableSpan draws by
                        // default.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = Color.parseColor("#1DB6F0")
                            ds.isUnderlineText = false
                        }
                        override fun onClick(widget: View) {
                            WebApi.sellerTransactionRole.asUri()?.launch()
                        }
                    }, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                activity.showAskDialog(
                    title = title,
                    msg = SpannedString(content),
                    cancel = "不同意",
                    confirm = "同意",
                    click = onCancelClick,
                    clickConfirm = {
                        if (activity is BaseActivity) {
                            // The loader is shown and hidden only when the activity is a
                            // BaseActivity; other activities show no progress.
                            activity.showProgressLoading()
                        }
                        activity.lifecycleScope.launch {
                            // The emitted values are ignored; only the flow's completion matters
                            // before the loader is hidden and onConfirmBack runs. If
                            // lifecycleScope is cancelled, for example when the activity is
                            // destroyed, both steps are skipped.
                            flowOfResult { optContentApi.optConfirmDelegate(6) }
                                .collect()
                            // Hides the loader and resumes the caller on the main thread.
                            withContext(Dispatchers.Main) {
                                if (activity is BaseActivity) {
                                    activity.hideProgressLoading()
                                }
                                onConfirmBack()
                            }
                        }
                    }
                )
            }
            else -> {
                // Reports the error, then treats it like a cancel so the caller's flow is not left
                // waiting.
                BaseErrorHandler.handleError(error.exception)
                onCancelClick()
            }
        }
    }

    /**
     * True only for 1013 and 1014; code 1015 is handled by sellerCheck but is not counted here.
     */
    fun isSellerLimitCode(code: Int): Boolean = code == 1013 || code == 1014

}

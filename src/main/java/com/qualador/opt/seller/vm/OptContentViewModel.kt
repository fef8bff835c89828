/*
 * Asks the server whether the user must first accept a set of terms, and if so shows a consent
 * dialog that links to the rules page before letting the caller continue. checkIfNeedConfirm
 * drives the flow: it shows a loading indicator, then observes optDelegateIfNeedConfirm. When the
 * answer is true it builds the dialog text. On agreement it reports true and sends
 * optDelegateConfirm. Both requests pass the same fixed value 6 to the repository.
 */
package com.qualador.opt.seller.vm

import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.repo.OptContentRepo
import com.qualador.opt.net.service.OptContentService
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.web.WebApi

/**
 * Description:代客委托
 */
class OptContentViewModel : ViewModel() {

    private val optContentRepo by lazy {
        OptContentRepo(MyRetrofit.createService(OptContentService::class.java))
    }

    /**
     * onContinue receives false from safeResultObserver's first callback, and also when the
     * server's answer is not true. It receives true only from the dialog's callback.
     */
    fun checkIfNeedConfirm(
        baseActivity: BaseActivity, onContinue: (needSign: Boolean) -> Unit
    ) {
        baseActivity.showProgressLoading()
        // Each call builds a new LiveData, so each check sends a fresh request, observed for the
        // lifetime of the activity.
        optDelegateIfNeedConfirm().observe(
            baseActivity, baseActivity.safeResultObserver({
                onContinue(false)
            }) {
                // Comparing with true makes a null data value count as no confirmation needed.
                if (it.data == true) {
                    val spanableInfo = SpannableStringBuilder()
                    spanableInfo.append("凡在星河汇平台交易的物品，平台将收取交易服务费、质检服务费、具体收费标准详见")
                    spanableInfo.append("《星河汇卖家端交易规范规则》")

                    // Colours the link text and removes its underline. A tap opens the rules page
                    // in PjtWebActivity with navigation shown.
                    val clickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = Color.parseColor("#1DB6F0")
                            ds.isUnderlineText = false
                        }

                        override fun onClick(view: View) {
                            baseActivity.startActivity(
                                Intent(baseActivity, PjtWebActivity::class.java)
                                    .also { intent ->
                                        val arguments = PjtWebActivity.setArguments(
                                            "星河汇卖家端交易规范规则", WebApi.sellerTransactionRole,
                                            showNavigation = true
                                        )
                                        intent.putExtras(arguments)
                                    }
                            )
                        }
                    }
                    // the link starts right after the 38-character lead-in text
                    spanableInfo.setSpan(
                        clickableSpan,
                        38,
                        spanableInfo.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // The dialog has no title. Its message is the spannable built above, so the
                    // rules link inside it stays tappable.
                    baseActivity.showAskDialog(
                        null, spanableInfo, "不同意", "同意"
                    ) {
                        // onContinue runs before the confirmation request is sent and does not
                        // wait for its result. That result goes to an empty handler.
                        onContinue(true)
                        optDelegateConfirm().observe(
                            baseActivity, baseActivity.safeResultObserver {}
                        )
                    }
                } else {
                    onContinue(false)
                }
            }
        )
    }

    fun optDelegateConfirm(): LiveData<Result<BaseResponse<Any>>> =
        optContentRepo.optConfirm(6).asLiveData()

    /**
     * Uses the same value 6 as optDelegateConfirm, so the check and the confirmation refer to the
     * same item.
     */
    fun optDelegateIfNeedConfirm(): LiveData<Result<BaseResponse<Boolean>>> =
        optContentRepo.optIfNeedConfirm(6).asLiveData()
}

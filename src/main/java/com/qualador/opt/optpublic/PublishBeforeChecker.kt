/*
 * Runs pre-publish checks against remote services and turns each outcome into a dialog or a direct
 * callback. Every public check shows a loading indicator and converts a result flow to LiveData
 * observed on the activity. The observer sends errors to onCheckError, settlement-extension
 * results to onExtension or ExtensionUtil, and data to onCheckResult or straight to success.
 * onCheckResult passes the model's toastType to showCheckDialog, whose buttons call back into the
 * fail, success or retry lambdas that the caller supplied.
 */
package com.qualador.opt.optpublic

import androidx.core.os.bundleOf
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.confirmsale.ConfirmCheckModel
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.pop.PopCheckApi
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.jdx.net.JdxApi
import com.qualador.opt.optpublic.jdx.net.JdxServiceRepo
import com.qualador.opt.optpublic.utils.ExtensionUtil
import com.qualador.opt.optpublic.utils.SettledExtensionModel
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch

/**
 * Holds the activity that hosts all dialogs, loading indicators and observers, so LiveData
 * subscriptions follow that activity's lifecycle.
 */
class PublishBeforeChecker(val activity: BaseActivity) {
    /**
     * Created lazily on first use, so building the Retrofit service waits until a check is
     * actually run.
     */
    private val repo by lazy { MyRetrofit.getClient().create(PopCheckApi::class.java) }
    private val jdxRepo by lazy { JdxServiceRepo(MyRetrofit.getClient().create(JdxApi::class.java)) }

    //流程检查
    fun checkByItemNo(
        itemNo: String?,
        auctionWayCode: Int,
        fail: (() -> Unit)? = null,
        success: () -> Unit,
    ) {
        activity.showProgressLoading()
        // A null itemNo is sent as an empty string; errors and extensions here are blocking and
        // get no retry lambda, so onCheckResult never sets needRetry on this path.
        flowOfResult { repo.checkPublishByItemNo(itemNo.orEmpty(), auctionWayCode) }
            .asLiveData()
            .observe(
                activity,
                activity.safeResultObserver(
                    { onCheckError(it, true,null, fail, success) },
                    { onExtension(it, true, null, fail, success) },
                    { onCheckResult(it.data, fail = fail, success = success) },
                ),
            )
    }

    //结算器校验
    fun checkByJdxOpt(
        fail: (() -> Unit)? = null,
        success: () -> Unit
    ) {
        activity.showProgressLoading()
        // Error and extension handlers retry by calling this method again with the same callbacks;
        // a data result ignores its payload and goes straight to success.
        jdxRepo.checkOptPublish().asLiveData()
            .observe(
                activity,
                activity.safeResultObserver(
                    { onCheckError(it, true, { checkByJdxOpt(fail, success) }, { fail?.invoke() }, success) },
                    { onExtension(it, true, { checkByJdxOpt(fail, success) }, { fail?.invoke() }, success) },
                    { _ -> success() },
                ),
            )
    }

    //流程检查
    fun checkByJdxCode(
        jdxNo: String?,
        fail: ((isRetry: Boolean) -> Unit)? = null,
        success: () -> Unit,
    ) {
        activity.showProgressLoading()
        flowOfResult { repo.checkPublishByJdxCode(jdxNo.orEmpty()) }
            .asLiveData()
            .observe(
                activity,
                activity.safeResultObserver(
                    {
                        // A seller-limit code makes the error blocking; fail then receives false,
                        // while any other code receives true.
                        val limitCode = ConfirmLimitChecker.isSellerLimitCode(it.code)
                        onCheckError(
                            it,
                            limitCode,
                            { checkByJdxCode(jdxNo, fail, success) },
                            { fail?.invoke(!limitCode) },
                            success
                        )
                    },
                    {
                        // Uses isPurchase = true; after a signing return the whole check runs
                        // again, while the positive button fails with false.
                        ExtensionUtil.checkSettled(
                            activity,
                            it,
                            isPurchase = true,
                            onPositiveClick = { fail?.invoke(false) },
                            onSignBack = { checkByJdxCode(jdxNo, fail, success) }
                        )
                    },
                    {
                        // Passing a retry here lets toastType 2, 3 or 7 re-run the check after the
                        // payment page returns.
                        onCheckResult(
                            it.data,
                            { checkByJdxCode(jdxNo, fail, success) },
                            { fail?.invoke(false) },
                            success
                        )
                    },
                ),
            )
    }

    private fun onCheckError(
        e: Result.Error,
        isBlock: Boolean,
        retry: (() -> Unit)? = null,
        fail: (() -> Unit)? = null,
        success: () -> Unit,
    ) {
        // isBlock picks the outcome of the first callback: fail when blocking, otherwise success;
        // the second lambda is the retry path.
        ConfirmLimitChecker.sellerCheck(activity, e, { if (isBlock) fail?.invoke() else success() }) { retry?.invoke() }
    }

    private fun onCheckResult(
        model: ConfirmCheckModel?,
        retry: (() -> Unit)? = null,
        fail: (() -> Unit)? = null,
        success: () -> Unit
    ) {
        // A missing model means nothing to report, so publishing goes ahead.
        if (model == null) {
            success()
            return
        }
        //缴纳保证金返回后，可重试时重新检查
        val needRetry = (model.toastType == 2 || model.toastType == 3 || model.toastType == 7) && retry != null
        // onFailClick still calls success when the model is not blocking, so "fail" means
        // declining the dialog, not necessarily stopping.
        showCheckDialog(
            model.toastType,
            model.message,
            model.unpaidDepositType,
            onFailClick = {
                if (model.isBlock) fail?.invoke()
                else success()
            },
            onPaymentBack = {
                if (needRetry) retry?.invoke()
                else if (model.isBlock) fail?.invoke()
                else success()
            },
            onSuccessClick = { success() }
        )
    }

    private fun onExtension(
        model: SettledExtensionModel?,
        isBlock: Boolean,
        retry: (() -> Unit)? = null,
        fail: (() -> Unit)? = null,
        success: () -> Unit,
    ) {
        ExtensionUtil.checkSettled(activity,
            model,
            onSignBack = { retry?.invoke() },
            isPurchase = if (model?.values?.sceneId == "paipai_jm_check_jm_contract") {
                false
            } else {
                null
            },
            onPositiveClick = { if (isBlock) fail?.invoke() else success() }
        )
    }

    /**
     * Chooses a dialog layout from the toastType and wires its buttons to the three callbacks;
     * type values are matched exactly.
     */
    private fun showCheckDialog(
        type: Int?,
        message: String?,
        unpaidDepositType: Int,
        onPaymentBack: (() -> Unit)? = null,
        onFailClick: (() -> Unit)? = null,
        onSuccessClick: () -> Unit
    ) {
        when (type) {
            // No dialog for type 0 or a missing type; the return ends the method right away.
            0, null -> {//直接发布
                onSuccessClick()
                return
            }
            // The left button declines; the right button opens a deposit page picked by
            // unpaidDepositType.
            2 -> {//补缴保证金
                activity.showAskDialog(
                    null,
                    message.orEmpty(),
                    "我知道了",
                    "去缴纳保证金",
                    R.color.black9E,
                    click = {
                        onFailClick?.invoke()
                    },
                    clickConfirm = {
                        when (unpaidDepositType) {
                            // POP maps to comboType=1, BEAUTIFUL to comboType=4, and 0 to the
                            // security-deposit screen; any other value yields null, so nothing
                            // opens and no callback fires.
                            ConfirmCheckModel.PopPublishUnpaidDepositType.POP.type -> {
                                "phtapp://popMarginDetailScreen?comboType=1&isUpshift=true".asUri()
                            }
                            ConfirmCheckModel.PopPublishUnpaidDepositType.BEAUTIFUL.type -> {
                                "phtapp://popMarginDetailScreen?comboType=4&isUpshift=true".asUri()
                            }
                            0 -> {
                                "phtapp://popSecurityDeposit".asUri()
                            }
                            else -> null
                        }?.launch(
                            onResult = {
                                onPaymentBack?.invoke()
                            })
                    })
            }
            // The confirm button is the only path to success here; the left button goes through
            // onFailClick.
            1 -> {//确认发布弹框
                activity.showAskDialog(
                    null,
                    message.orEmpty(),
                    "我知道了",
                    "确认发布",
                    R.color.black9E,
                    click = {
                        onFailClick?.invoke()
                    },
                    clickConfirm = {
                        onSuccessClick()                    })
            }
            // Swaps the roles of type 2: the left button continues publishing, and the right opens
            // the same deposit pages with the same unpaidDepositType mapping.
            3, 7 -> {//可继续发布或去缴纳保证金
                activity.showAskDialog(
                    null,
                    message.orEmpty(),
                    "继续发布",
                    "去缴纳保证金",
                    R.color.black9E,
                    click = {
                        onSuccessClick()
                    },
                    clickConfirm = {
                        when (unpaidDepositType) {
                            ConfirmCheckModel.PopPublishUnpaidDepositType.POP.type -> {
                                "phtapp://popMarginDetailScreen?comboType=1&isUpshift=true".asUri()
                            }
                            ConfirmCheckModel.PopPublishUnpaidDepositType.BEAUTIFUL.type -> {
                                "phtapp://popMarginDetailScreen?comboType=4&isUpshift=true".asUri()
                            }
                            0 -> {
                                "phtapp://popSecurityDeposit".asUri()
                            }
                            else -> null
                        }?.launch(onResult = {
                            onPaymentBack?.invoke()
                        })
                    })
            }
            4 -> {
                //可发布 但是显示提示
                val rule = OptCaseManager.getKeyValue("pop_publish_tips_rule_url_android")?.value
                activity.showAskDialog(
                    null,
                    message.orEmpty(),
                    "我知道了",
                    "查看规则",
                    R.color.black9E,
                    click = {
                        onFailClick?.invoke()
                    },
                    clickConfirm = {
                        rule?.asUri()?.launch(bundle = bundleOf("WEB_TITLE_KEY" to "查看规则"), onResult = {
                            onFailClick?.invoke()
                        })
                    }
                )
            }
            // One button only, so the dialog can end only through onFailClick.
            5, 6 -> {//仅提示
                activity.showAskDialog(
                    null,
                    message.orEmpty(),
                    null,
                    "我知道了",
                    clickConfirm = {
                        onFailClick?.invoke()
                    },
                )
            }
            else -> {//阻断弹窗
                // Any unlisted type gets the same one-button dialog as types 5 and 6.
                activity.showAskDialog(
                    null,
                    message.orEmpty(),
                    null,
                    "我知道了",
                    clickConfirm = {
                        onFailClick?.invoke()
                    },
                )
            }
        }
    }
}

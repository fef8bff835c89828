/*
 * Maps a server error code to a recovery flow for the user: a face check, an SMS check or a block
 * puzzle that can yield a token for retrying the request, or alerts and navigation that return
 * nothing. handleByCode waits until a top activity exists and then picks a flow by code. The three
 * token flows suspend the caller on a cancellable coroutine, and a UI callback resumes it with a
 * NetworkRetryModel. A shared retryState, set to VERIFYING under a lock, lets only one
 * verification run at a time, and callers that arrive meanwhile poll it in waitRetryVerify. Every
 * UI step is posted with runOnUiThread on the top activity.
 */
package com.qualador.opt.optpublic.captcha.error

import androidx.fragment.app.FragmentActivity
import app.dialog.AlertDialog2
import com.qualador.framelibrary.utils.showToast
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.base.alert.AlertButton
import com.qualador.opt.optpublic.base.alert.AlertWindowData
import com.qualador.opt.optpublic.base.alert.show
import com.qualador.opt.optpublic.captcha.widget.BlockPuzzleDialog
import com.qualador.opt.optpublic.captcha.widget.InquirySmsVerifyDialog
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.faceid.FaceVerifyTool
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.utils.ExtensionUtil
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.safeResume
import com.qualador.opt.optpublic.web.WebApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

class NetworkErrorHandler {

    /**
     * Marked volatile so the polling loop in waitRetryVerify sees writes made from UI callbacks on
     * the main thread. Outside tryStartVerify it is written without the lock. It stays SUCCESS
     * after a successful check, which does not block the next round.
     */
    @Volatile
    private var retryState = NetworkRetryState.IDLE

    /**
     * The synchronized block makes the read and the write a single step, so of two concurrent
     * callers only one gets true. It returns false only while VERIFYING; from IDLE or SUCCESS it
     * starts a new round.
     */
    private fun tryStartVerify(): Boolean = synchronized(this) {
        if (retryState == NetworkRetryState.VERIFYING) false
        else { retryState = NetworkRetryState.VERIFYING; true }
    }


    private suspend fun getFaceCoroutine(msg: String?): NetworkRetryModel {

        // If another verification is running, no second dialog is shown and this caller takes the
        // outcome of the running one.
        if (!tryStartVerify()) {
            return waitRetryVerify()
        }

        return suspendCancellableCoroutine { cont ->

            val activity = ActivityController.getTopActivity() ?: run {
                // The activity can vanish between waitTopActivity and this lookup. The state is
                // reset to IDLE so that waiting callers stop polling and return FAIL.
                cont.safeResume(NetworkRetryModel(NetworkRetryResult.CANCEL))
                retryState = NetworkRetryState.IDLE
                return@suspendCancellableCoroutine
            }

            activity.runOnUiThread {

                // If msg is null, showErrorAlert runs onNegativeClick at once, so the result is
                // CANCEL with the retry toast and no dialog is shown.
                showErrorAlert(
                    title = "温馨提示",
                    content = msg,
                    negativeText = "暂不处理",
                    positiveText = "去认证",
                    onNegativeClick = {
                        showRetryToast()
                        cont.safeResume(
                            NetworkRetryModel(NetworkRetryResult.CANCEL)
                        )
                        retryState = NetworkRetryState.IDLE
                    },
                    onPositiveClick = {

                        if (activity !is FragmentActivity) {
                            // FaceVerifyTool.start takes a FragmentActivity. Any other activity
                            // ends as CANCEL, without the toast.
                            cont.safeResume(NetworkRetryModel(NetworkRetryResult.CANCEL))
                            retryState = NetworkRetryState.IDLE
                            return@showErrorAlert
                        }

                        FaceVerifyTool.start(
                            activity,
                            {
                                // The three callbacks are positional. Judged by what they resume
                                // with, the first is treated as a cancel and shows the retry
                                // toast.
                                showRetryToast()
                                cont.safeResume(
                                    NetworkRetryModel(NetworkRetryResult.CANCEL)
                                )
                                retryState = NetworkRetryState.IDLE
                            },
                            {
                                // The second ends as FAIL with no toast. Resetting to IDLE also
                                // makes waiting callers return FAIL.
                                cont.safeResume(
                                    NetworkRetryModel(NetworkRetryResult.FAIL)
                                )
                                retryState = NetworkRetryState.IDLE
                            },
                            {
                                // The value from the third callback is returned under the key
                                // bizToken in the model's map. Waiting callers see SUCCESS but
                                // receive no token.
                                cont.safeResume(
                                    NetworkRetryModel(
                                        NetworkRetryResult.SUCCESS,
                                        mapOf("bizToken" to it)
                                    )
                                )
                                retryState = NetworkRetryState.SUCCESS
                            }
                        )
                    }
                )
            }
        }
    }

    /**
     * Has the same shape as the face flow, but the code is passed to the dialog and the token
     * comes back as a header pair.
     */
    private suspend fun getInquirySmsCodeCoroutine(code: Int): NetworkRetryModel {

        if (!tryStartVerify()) {
            return waitRetryVerify()
        }

        return suspendCancellableCoroutine { cont ->

            val activity = ActivityController.getTopActivity()
            ?: run {
                cont.safeResume(NetworkRetryModel(NetworkRetryResult.CANCEL))
                retryState = NetworkRetryState.IDLE
                return@suspendCancellableCoroutine
            }

            activity.runOnUiThread {

                // Checked again on the UI thread because the activity may finish between the
                // lookup and the posted block. No dialog is shown in that case and the result is
                // CANCEL.
                if (activity.isFinishing || activity.isDestroyed) {
                    cont.safeResume(NetworkRetryModel(NetworkRetryResult.CANCEL))
                    retryState = NetworkRetryState.IDLE
                    return@runOnUiThread
                }

                // The dismiss listener reads this flag, so a dismissal after a result does not
                // also show the toast, resume with CANCEL or put the state back to IDLE.
                var success = false

                InquirySmsVerifyDialog(activity, code).apply {

                    // The token is returned as the header pair Sms-Token. The lambda's true return
                    // value is read by the dialog.
                    mOnResultsListener = {

                        success = true

                        cont.safeResume(
                            NetworkRetryModel(
                                NetworkRetryResult.SUCCESS,
                                header = "Sms-Token" to it
                            )
                        )

                        retryState = NetworkRetryState.SUCCESS
                        true
                    }

                    // A dismissal with no result counts as a cancel.
                    setOnDismissListener {
                        if (!success) {
                            showRetryToast()
                            cont.safeResume(
                                NetworkRetryModel(NetworkRetryResult.CANCEL)
                            )
                            retryState = NetworkRetryState.IDLE
                        }
                    }

                }.show()
            }
        }
    }

    /**
     * Mirrors the SMS flow, with a block puzzle dialog and the header name Captcha_Token.
     */
    private suspend fun getParseCodeCoroutine(): NetworkRetryModel {

        //防止重复验证
        if (!tryStartVerify()) {
            return waitRetryVerify()
        }

        return suspendCancellableCoroutine { cont ->

            val activity = ActivityController.getTopActivity()
            ?: run {
                cont.safeResume(NetworkRetryModel(NetworkRetryResult.CANCEL))
                retryState = NetworkRetryState.IDLE
                return@suspendCancellableCoroutine
            }

            activity.runOnUiThread {


                if (activity.isFinishing || activity.isDestroyed) {
                    cont.safeResume(NetworkRetryModel(NetworkRetryResult.CANCEL))
                    retryState = NetworkRetryState.IDLE
                    return@runOnUiThread
                }

                // Set before resuming, so the dismiss listener skips the cancel path once a result
                // exists.
                var hasResult = false

                BlockPuzzleDialog(activity).apply {

                    mOnResultsListener = { result ->
                        hasResult = true
                        cont.safeResume(
                            NetworkRetryModel(
                                NetworkRetryResult.SUCCESS,
                                header = "Captcha_Token" to result
                            )
                        )
                        retryState = NetworkRetryState.SUCCESS
                    }

                    setOnDismissListener {

                        // Reached when the dialog is dismissed without a result. It shows the
                        // toast, resumes with CANCEL and frees the lock state.
                        if (!hasResult) {
                            showRetryToast()
                            cont.safeResume(
                                NetworkRetryModel(NetworkRetryResult.CANCEL)
                            )
                            retryState = NetworkRetryState.IDLE
                        }
                    }

                }.show()
            }
        }
    }

    /**
     * Does not touch retryState and returns nothing to the caller. The message is shown only as a
     * toast before the login deep link (argument 0) is opened.
     */
    private fun getRiskSmsCoroutine(msg: String?) {

        val activity = ActivityController.getTopActivity() ?: return

        activity.runOnUiThread {
            // 1️⃣ 先弹提示
            if (!msg.isNullOrEmpty()) {
                showToast(msg)
            }

            // The toast is still shown for a finishing activity; only the navigation is skipped.
            if (activity.isFinishing || activity.isDestroyed) return@runOnUiThread

            DeepLinkContract.loginUri(0).asUri()?.launch()
        }
    }

    /**
     * Unlike the other alert flows, this one has no check for a finishing activity. Example: code
     * 3005 with a null msg shows the 3005 default text, the confirm label for 3005 and a single
     * button. Code 3002 shows the other text and label and adds a cancel button.
     */
    private fun getSettledCodeCoroutine(code: Int, msg: String? = null) {

        val activity = ActivityController.getTopActivity() ?: return

        activity.runOnUiThread {
            val realMsg = when {
                // A caller message wins when it is non-blank; a whitespace-only message falls back
                // to the text chosen by code.
                !msg.isNullOrBlank() -> msg

                code == 3005 -> {
                    "请完成入驻后，再继续出价"
                }

                else -> {
                    "您已达到出价上限，与平台签约后可继续出价"
                }
            }

            val confirmText =
                if (code == 3005) "去处理"
                else "去签约"

            // Although it is named leftButton, it is passed as the positive button.
            val leftButton = AlertButton(
                buttonText = confirmText,
                callback = {


                    if (code == 3002) {
                        "phtapp://personal-service/business-contract"
                            .asUri()
                            ?.launch()
                    } else {
                        // From handleByCode, only code 3005 reaches this branch.
                        WebApi.getExtensionHomeUrl().asUri()?.launch()
                    }
                }
            )

            val rightButton = when (code) {
                // For 3005 the alert offers only the confirm action.
                3005 -> null
                else -> AlertButton(
                    buttonText = "取消"
                )
            }
            val alertData = AlertWindowData(
                title = "温馨提示",
                message = realMsg,
                positiveButton = leftButton,
                negativeButton = rightButton
            )

            alertData.show(activity)
        }
    }


    /**
     * The confirm button dismisses the dialog and then opens a native sign URL built with the
     * supplier-contract sign type. Cancel only dismisses.
     */
    private fun getUnSignCodeCoroutine() {

        val activity = ActivityController.getTopActivity() ?: return

        activity.runOnUiThread {

            if (activity.isFinishing || activity.isDestroyed) {
                return@runOnUiThread
            }

            AlertDialog2(activity).apply {

                // The message is read through a fresh getTopActivity call, not through the
                // captured activity.
                setMessage(
                    ActivityController.getTopActivity()!!.getString(R.string.inquiry_seller_unsign)
                )

                setConfirmColor(R.color.color_1DB6F0)

                setConfirm("去签约", object : AlertDialog2.ConfirmListener {
                    override fun onClick(dialog: AlertDialog2) {
                        dialog.dismiss()
                        ExtensionUtil.generateNativeUrlWithSignTypes(
                            "user_center_business_sign",
                            ExtensionUtil.SignType.SUPPLIER_CONTRACT.type
                        ).asUri()?.launch()
                    }
                })

                setCancel("取消", object : AlertDialog2.CancelListener {
                    override fun onClick(dialog: AlertDialog2) {
                        dialog.dismiss()
                    }
                })

            }.showDialog()
        }
    }


    /**
     * Has the same layout as the unsign alert, but confirm leads to the enquiry VIP screen.
     */
    private fun getVipUnOpenCodeCoroutine() {

        val activity = ActivityController.getTopActivity() ?: return

        activity.runOnUiThread {

            if (activity.isFinishing || activity.isDestroyed) {
                return@runOnUiThread
            }

            AlertDialog2(activity).apply {

                setMessage(
                    activity.getString(R.string.inquiry_vip_unopen)
                )

                setConfirmColor(R.color.color_1DB6F0)

                setConfirm("去开通", object : AlertDialog2.ConfirmListener {
                    override fun onClick(dialog: AlertDialog2) {
                        dialog.dismiss()
                        DeepLinkContract.navigateToEnquiryVipScreen()
                    }
                })

                setCancel("取消", object : AlertDialog2.CancelListener {
                    override fun onClick(dialog: AlertDialog2) {
                        dialog.dismiss()
                    }
                })

            }.showDialog()
        }
    }





    /**
     * A null content is treated as a decline: onNegativeClick runs at once and no dialog is shown.
     * The dialog is shown on the current top activity, which may differ from the caller's. If
     * there is none, neither callback runs.
     */
    internal fun showErrorAlert(
        title: String? = null,
        content: String?  ,
        positiveText: String,
        negativeText: String?,
        onNegativeClick: () -> Unit = {},
        onPositiveClick: () -> Unit = {}
    ) {

        if (content == null) {
            onNegativeClick()
            return
        }
        ActivityController.getTopActivity()?.showAskDialog(
            title = title,
            msg = content,
            confirm = positiveText,
            cancel = negativeText,
            click = onNegativeClick,
            clickConfirm = onPositiveClick
        )
    }

    /**
     * Polls every 500 ms while another caller holds VERIFYING. IDLE means that run ended without
     * success, so this caller gets FAIL. SUCCESS gives a result with no token data. delay is
     * cancellable, so cancelling the caller ends the loop.
     */
    private suspend fun waitRetryVerify(): NetworkRetryModel {

        while (true) {

            when (retryState) {

                NetworkRetryState.IDLE ->
                    return NetworkRetryModel(NetworkRetryResult.FAIL)

                NetworkRetryState.SUCCESS ->
                    return NetworkRetryModel(NetworkRetryResult.SUCCESS)

                NetworkRetryState.VERIFYING ->
                    delay(500)

                else ->{}
            }
        }
    }

    /**
     * Has no timeout: it suspends until some activity is on top, checking every 500 ms.
     */
    private suspend fun waitTopActivity() {

        while (ActivityController.getTopActivity() == null) {
            delay(500)
        }
    }









    internal fun showRetryToast() {
        showToast("您的行为存在异常，请刷新页面后按提示操作解除异常")
    }

    /**
     * Returns a model only from the three verification flows. Alert-only codes and unmatched codes
     * return null right away. The predicate checks run first, so a code they match never reaches
     * the literal code checks below.
     */
    suspend fun handleByCode(code: Int, msg: String?): NetworkRetryModel? {

        // Waiting first lets the flows' own lookups normally find an activity, though the top
        // activity can still change before they run.
        waitTopActivity()

        return when {

            isBlockRetryCode(code) -> {
                getParseCodeCoroutine()
            }

            isFaceRetryCode(code) -> {
                getFaceCoroutine(msg)
            }

            isSmsRetryCode(code) -> {
                getInquirySmsCodeCoroutine(code)
            }

            // The alert is posted to the UI thread and may appear after null has already been
            // returned.
            code == 3002 || code == 3005 -> {
                getSettledCodeCoroutine(code, msg)
                null
            }
            code == 10001100 || code == 24404001 -> {
                getUnSignCodeCoroutine()
                null
            }

            code == 10001200 || code == 24404002 -> {
                getVipUnOpenCodeCoroutine()
                null
            }

            code == 37100003 -> {
                getRiskSmsCoroutine(msg)
                null
            }

            else -> null
        }
    }
}

/*
 * Turns a WAF rejection into a retry decision by showing a verification UI on the top activity and
 * suspending until it reports success, failure or cancel. The first of several concurrent callers
 * claims the verifying flag and runs the UI. Later callers poll every 500 ms until the flag
 * clears, then reuse the shared result.
 */
package com.qualador.opt.optpublic.captcha.error

import com.qualador.opt.net.alisdk.AliSdkSignUtils
import com.qualador.opt.net.exceptions.WafException
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.utils.safeResume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

class WafErrorHandler {

    /**
     * True while one caller owns the verification; a callback clears it, or the missing-activity
     * path does.
     */
    @Volatile
    private var onWafVerifying = false

    @Volatile
    private var wafVerifyResult: NetworkRetryResult = NetworkRetryResult.CANCEL

    private suspend fun waitTopActivity() {
        // Polls with no time limit; only cancelling the calling coroutine ends the wait early.
        while (ActivityController.getTopActivity() == null) {
            delay(500L)
        }
    }

    private suspend fun waitWafVerify(): NetworkRetryResult {
        while (onWafVerifying) {
            delay(500L)
        }
        return wafVerifyResult
    }

    suspend fun handleByCode(e: WafException): NetworkRetryResult {
        waitTopActivity()
        // The check-and-set runs under the lock, so only one simultaneous caller becomes the
        // owner.
        val isFirst = synchronized(this) {
            if (onWafVerifying) false else { onWafVerifying = true; true }
        }
        if (isFirst) {
            wafVerifyResult = NetworkRetryResult.CANCEL
            val activity = ActivityController.getTopActivity() ?: run {
                onWafVerifying = false
                return wafVerifyResult
            }
            return suspendCancellableCoroutine { cont ->
                activity.runOnUiThread {
                    AliSdkSignUtils.cptBuild(activity, e,
                        { _: String ->
                            cont.safeResume(NetworkRetryResult.SUCCESS)
                            // The result is stored before the flag clears, so pollers that see the
                            // flag drop read this round's value.
                            wafVerifyResult = NetworkRetryResult.SUCCESS
                            onWafVerifying = false
                        },
                        { _: String ->
                            cont.safeResume(NetworkRetryResult.FAIL)
                            wafVerifyResult = NetworkRetryResult.FAIL
                            onWafVerifying = false
                        },
                        { _: Int ->
                            cont.safeResume(NetworkRetryResult.CANCEL)
                            wafVerifyResult = NetworkRetryResult.CANCEL
                            onWafVerifying = false
                        }
                    )
                }
            }
        } else {
            // Another verification is in progress; wait for its result
            return waitWafVerify()
        }
    }
}

/*
 * Fetches a target-dialog response and shows it as a single home dialog. loadData stores the
 * response in resultData and reports whether one arrived. notify later reads that shared field, so
 * loadData must run before it. notify suspends until the dialog is clicked or dismissed, and
 * either path sends an agreement confirmation through confirmAgreement.
 */
package com.qualador.opt.notice

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.onError
import com.qualador.opt.net.net.onSuccess
import com.qualador.opt.optpublic.UpgradeUnlockDialog
import com.qualador.opt.optpublic.home.main.HomeAlertApi
import com.qualador.opt.optpublic.home.main.HomeAlertRepo
import com.qualador.opt.optpublic.home.main.TargetDialogResp
import com.qualador.opt.optpublic.home.notice.IHomeNotice
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.safeResume
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine

class NoviceLevelNotify : IHomeNotice {
    private val repo by lazy {
        HomeAlertRepo(
            MyRetrofit.client.create(
                HomeAlertApi::class.java
            )
        )
    }

    override fun getScope(): Int = 20

    var resultData: TargetDialogResp? = null

    override suspend fun loadData(index: Int): Boolean {
        repo.getTargetDialog().first().also { result ->
            result.onError {
                // Clearing on error means a failed reload drops any earlier response, so loadData
                // returns false and notify shows nothing.
                resultData = null
            }
            result.onSuccess {
                resultData = it.data
            }
        }
        return resultData != null
    }


    override suspend fun notify(activity: FragmentActivity, index: Int) {
        // Nothing is shown when no response is held or its need flag is false; notify then returns
        // at once.
        resultData?.takeIf { it.need }?.run {
            suspendCancellableCoroutine<Boolean> { cont ->
                UpgradeUnlockDialog(activity).let { dialog ->
                    var confirmed = false
                    dialog.setOnClickListener {
                        resultData?.jumpLink?.asUri()?.launch()
                        // Set before confirmAgreement so that, if the dismiss() below reaches the
                        // dismiss listener, that listener does not confirm a second time.
                        confirmed = true
                        confirmAgreement()
                        dialog.dismiss()
                        cont.safeResume(true)
                    }
                    dialog.setOnDismissListener {
                        if (!confirmed) confirmAgreement()
                        dialog.dismiss()
                        // Both listeners resume the suspended notify, so the caller waits until
                        // the dialog closes whichever way it closes.
                        cont.safeResume(true)
                    }
                    dialog.show()
                }
            }
        }

    }

    private fun confirmAgreement() {
        // Observing on the process lifecycle rather than the activity keeps the request collected
        // after the dialog's activity is gone; the type falls back to 8 when no response is held.
        val confirmApi = repo.confirmAgreement(resultData?.type ?: 8).asLiveData()
        // Stop observing once the first result arrives
        confirmApi.observe(ProcessLifecycleOwner.get()) {
            confirmApi.removeObservers(ProcessLifecycleOwner.get())
        }
    }

}

/*
 * Home notice that acts on a stored UpdateRsp. On Wi-Fi with an IGNORE-type update, it queues a
 * background APK download unless a file with the expected MD5 is already on disk. Any other case
 * may show an update dialog, and notify waits for that dialog's answer. Each call to notify ends
 * by removing the update limit registered for HomeActivity.
 */
package com.qualador.opt.notice

import android.net.ConnectivityManager
import androidx.core.app.JobIntentService
import androidx.fragment.app.FragmentActivity
import com.qualador.opt.net.model.UpdateRsp
import com.qualador.opt.optpublic.home.main.HomeActivity
import com.qualador.opt.optpublic.home.notice.IHomeNotice
import com.qualador.opt.optpublic.update.ApkDownloadService
import com.qualador.opt.optpublic.update.AppInstallTool
import com.qualador.opt.optpublic.update.AppUpdateCacheDataSP
import com.qualador.opt.optpublic.update.AppUpdateTool
import com.qualador.opt.optpublic.update.ShowUpdateTip
import com.qualador.opt.optpublic.update.UpdateType
import com.qualador.opt.optpublic.utils.md5
import com.qualador.opt.optpublic.utils.safeResume
import com.qualador.opt.optpublic.utils.NetWorkInfoUtils
import kotlinx.coroutines.suspendCancellableCoroutine

class AppUpdateNotify : IHomeNotice {

    private var updateResult: UpdateRsp? = null

    override fun getScope(): Int = IHomeNotice.NOTICE_SCOPE_APP_CHECK

    /**
     * Callers awaiting this stay suspended until their coroutine is cancelled.
     */
    override suspend fun loadData(type: Int): Boolean = suspendCancellableCoroutine {
        // Never resumed: this notice does not load the update result itself
    }

    override suspend fun notify(activity: FragmentActivity, type: Int) {
        // Copied to a local because a mutable property cannot be smart-cast after the null check.
        val updateResult = updateResult
        val updatedUrl = updateResult?.updatedUrl
        if (updateResult != null && !updatedUrl.isNullOrBlank()) {
            val isWifi = NetWorkInfoUtils.getAPNType(activity.applicationContext) == ConnectivityManager.TYPE_WIFI
            // Only IGNORE updates on Wi-Fi download silently; any other type, or IGNORE off Wi-Fi,
            // goes to the dialog branch.
            if (updateResult.updatedType == UpdateType.IGNORE.value && isWifi) {
                val file = AppInstallTool.getApkFile(activity.applicationContext, updateResult.appVersion)
                val path = file.path
                // An earlier complete download is reused; the download runs only when the file is
                // missing or its MD5 differs from updatedMd5.
                if (!file.exists() || file.md5() != updateResult.updatedMd5) {
                    JobIntentService.enqueueWork(
                        activity.applicationContext,
                        ApkDownloadService::class.java, 100,
                        ApkDownloadService.createIntent(
                            updateResult.updatedUrl,
                            path,
                            updateResult.updatedMd5,
                            updateResult.updatedType
                        )
                    )
                }
            } else {
                AppUpdateCacheDataSP.checkUpdateModeChanged(1)
                // Suspends so removeUpdateLimit runs only after the dialog reports; the Boolean
                // result itself is discarded.
                suspendCancellableCoroutine<Boolean> { cont ->
                    if (AppUpdateCacheDataSP.isShowUpdateDialog(updateResult.updatedType, updateResult.appVersion)) {
                        ShowUpdateTip(activity).showUpdate(
                            updateResult.updatedType, updateResult.updatedUrl,
                            updateResult.updatedRemark, updateResult.appVersion, updateResult.updatedMd5,
                            1, updateResult.usedMinAppVersion, updateResult.updatedRemarkUrl
                        ) {
                            cont.safeResume(it)
                        }
                    } else {
                        // Resumes at once when isShowUpdateDialog rejects this type and version,
                        // so notify does not stay suspended.
                        cont.safeResume(false)
                    }
                }
            }
        }
        // Reached on every path, including when no update is stored or its URL is blank.
        removeUpdateLimit()
    }


    private fun removeUpdateLimit() {
        AppUpdateTool.removeLimitActivity(HomeActivity::class.java)
    }


}

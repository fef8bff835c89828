/*
 * Downloads an update APK on the service's worker thread and reports each download status.
 * onHandleWork reads the extras that createIntent packs and passes each status through
 * handelDownload, which drives the progress notification, checks the MD5 and starts the install,
 * and can turn a Success into an Error. Each status is then posted on the EventBus, and collection
 * ends at the first status that is not Downloading. Exceptions in this chain, and a failed
 * install, open a download page in the browser instead.
 */
package com.qualador.opt.optpublic.update

import android.content.Intent
import android.net.Uri
import androidx.annotation.WorkerThread
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.asFlow
import com.qualador.opt.ahs_kernel.tracking.TrackEvent
import com.qualador.opt.ahs_kernel.tracking.TrackManager
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.download.DownloadManager
import com.qualador.opt.optpublic.utils.md5
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class ApkDownloadService : JobIntentService() {

    /**
     * Cancels the id that showNotify posts under, so the progress bar is removed once the download
     * ends.
     */
    private fun dismissNotify() {
        NotificationManagerCompat.from(this).cancel(10087621)
    }

    /**
     * With no url the fixed download page opens; FLAG_ACTIVITY_NEW_TASK is needed because a
     * service has no activity task to start into.
     */
    private fun goToBrowser(url: String? = null) {
        val uri = Uri.parse(url ?: "https://www.apphost.example/public/download.html")
        val intent = Intent(Intent.ACTION_VIEW, uri).apply{
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    private var job: Job? = null

    @Suppress("BlockingMethodInNonBlockingContext")
    override fun onHandleWork(intent: Intent) {
        // Without a url or path nothing is downloaded and nothing is tracked.
        val url = intent.getStringExtra("UPDATE_URL")
        val path = intent.getStringExtra("UPDATE_PATH")
        val md5 = intent.getStringExtra("UPDATE_MD5")
        val updateType = intent.getIntExtra("UPDATE_TYPE", 0)
        if (url != null && path != null) {
            val performance = TrackManager.get().performance
            val updateTrace = performance?.newTrace("update_app")
            TrackManager.get().track(TrackEvent("update_app_start", "UpdateActivity"))
            updateTrace?.start()
            var downloadSucceeded = false
            // runBlocking waits for the launched job, so the trace below spans the whole download.
            runBlocking {
                job = launch {
                    try {
                        DownloadManager.download(url, path).asFlow()
                            .map { handelDownload(it, md5 ?: "", updateType) }
                            .onEach {
                                EventBus.getDefault().post(it)
                                downloadSucceeded = it is DownloadManager.DownloadStatus.Success
                            }
                            .takeWhile { it is DownloadManager.DownloadStatus.Downloading }
                            .collect()
                    } catch (e: Exception) {
                        // Also catches exceptions thrown inside handelDownload, such as from the
                        // MD5 hash or the notification calls.
                        goToBrowser()
                    }
                }
            }
            updateTrace?.stop()
            if (downloadSucceeded) {
                TrackManager.get().track(TrackEvent("update_app_success", "UpdateActivity"))
            }
        }
    }

    /**
     * Each call rebuilds the notification and replaces the previous one under the shared id.
     */
    private fun showNotify(progress: Int) {
        val builder = NotificationCompat.Builder(this, "download")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("示例商城新版本下载")
            .setContentText("正在下载")
            .setOngoing(true)
            .setOnlyAlertOnce(false)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        val manager = NotificationManagerCompat.from(this)
        builder.setProgress(100, progress, false)
        manager.notify(10087621, builder.build())
    }

    @WorkerThread
    private fun handelDownload(
        it: DownloadManager.DownloadStatus,
        md5: String,
        updateType: Int
    ): DownloadManager.DownloadStatus {
        Timber.d("download $it")
        when (it) {
            is DownloadManager.DownloadStatus.Downloading -> {
                // With updateType 3 there is no notification, and a Success skips the MD5 check
                // and install, so it passes through unchanged.
                if (updateType != 3) {
                    // progress is taken as a fraction: 0.456 gives (45.6).toInt() = 45 percent.
                    showNotify((it.progress * 100).toInt())
                }
            }
            is DownloadManager.DownloadStatus.Error -> {
                if (updateType != 3) {
                    dismissNotify()
                }
            }
            is DownloadManager.DownloadStatus.Success -> {
                if (updateType != 3) {
                    dismissNotify()
                    // When md5 is empty the check is skipped; otherwise case is ignored, so an
                    // expected "AB12" matches a computed "ab12".
                    if (md5.isNotEmpty() && !md5.equals(
                            it.file.md5(),
                            ignoreCase = true
                        )
                    ) {
                        it.file.delete()
                        // The returned Error replaces Success, so onHandleWork posts an error and
                        // does not track success.
                        return DownloadManager.DownloadStatus.Error(
                            -555000,
                            "md5校验失败"
                        )
                    }
                    try {
                        // 下载成功并且MD5校验成功，直接installApk
                        AppInstallTool.installApk(this, it.file)
                    } catch (e: Exception) {
                        goToBrowser()
                    }
                }
            }
        }
        return it
    }

    companion object {
        fun createIntent(
            url: String,
            path: String,
            md5: String?,
            type: Int
        ): Intent {
            // These keys must match the ones read in onHandleWork; a null md5 is read back as null
            // there and means no check.
            return Intent().apply {
                putExtra("UPDATE_URL", url)
                putExtra("UPDATE_PATH", path)
                putExtra("UPDATE_MD5", md5)
                putExtra("UPDATE_TYPE", type)
            }
        }
    }
}

/*
 * Shows an app update prompt, downloads the new APK in the background and reports progress, then
 * installs or re-prompts. A caller starts it through one of the two launch functions. Each stores
 * the update's mode, version and minimum version in AppStatus and skips the start when the same
 * update has already popped. On create or new intent, onPreStart reads ARG_UPDATE_MODE, marks
 * AppStatus.isUpdateIng and shows the prompt dialog. Its download button either installs a cached
 * APK whose md5 matches or enqueues ApkDownloadService. Progress, success and error then come back
 * as DownloadManager.DownloadStatus events on the main thread, and finish clears the isUpdateIng
 * flag.
 */
package com.qualador.opt.optpublic.update

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.format.Formatter
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.JobIntentService
import androidx.fragment.app.FragmentActivity

import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.ahs_kernel.tracking.TrackEvent
import com.qualador.opt.ahs_kernel.tracking.TrackManager
import com.qualador.opt.optpublic.AppStatus
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.databinding.ActivityUpdateBinding
import com.qualador.opt.optpublic.databinding.BgLayoutUpdateDialogBinding
import com.qualador.opt.optpublic.databinding.DialogDownloadBinding
import com.qualador.opt.optpublic.download.DownloadManager
import com.qualador.opt.optpublic.launchForOneResult
import com.qualador.opt.optpublic.update.appmarket.UpdateAppAtAppMarketClient
import com.qualador.opt.optpublic.utils.AppInfoUtil
import com.qualador.opt.optpublic.utils.md5
import com.qualador.opt.optpublic.web.PjtWebActivity


import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/**
 * Holds two dialogs: the prompt in dialog, rebuilt per updateNormal call, and the progress dialog
 * updateDialog, built once and fed by EventBus download events.
 */
class UpdateActivity : BaseActivity() {

    private lateinit var binding: ActivityUpdateBinding
    private var dialog: AlertDialog? = null


    private val updateAppAtAppMarketClient: UpdateAppAtAppMarketClient by lazy {
        UpdateAppAtAppMarketClient(this)
    }

    /**
     * Inflated once; updateDialog shows this view and onDownloadEvent writes progress into the
     * same instance.
     */
    private val updateDialogView: DialogDownloadBinding by lazy {
        DialogDownloadBinding.inflate(LayoutInflater.from(this))
    }

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Built on first use, so isForce() is read only once here. AlertDialog hides a button whose
     * text is empty, so a forced update leaves the progress dialog with no button, and it cannot
     * be cancelled.
     */
    private val updateDialog: AlertDialog by lazy {
        val dialog = AlertDialog.Builder(this)
        dialog.setView(updateDialogView.root)
        dialog.setCancelable(false)
        dialog.setPositiveButton(
            if (isForce()) "" else "隐藏至后台更新"
        ) { dialog, which ->
            dialog.dismiss()
            AppUpdateCacheDataSP.notTipVersion(updateVersion)
            finish()
        }
        dialog.create()
    }

    /**
     * Each extra is read on first access and kept for the activity's life, even after onNewIntent
     * replaces the intent.
     */
    private val mode by lazy {
        intent.getIntExtra("ARG_INT_MODE", 0)
    }
    private val downloadUrl by lazy {
        intent.getStringExtra("ARG_STRING_DOWNLOAD_URL") ?: ""
    }
    private val updateContent by lazy {
        intent.getStringExtra("ARG_STRING_UPDATE_CONTENT") ?: ""
    }
    private val updateVersion by lazy {
        intent.getStringExtra("arg_string_update_version") ?: ""
    }
    private val md5Code by lazy {
        intent.getStringExtra("ARG_STRING_UPDATE_MD5") ?: ""
    }
    private val miniVersion by lazy {
        intent.getStringExtra("ARG_STRING_UPDATE_MINI_VERSION") ?: ""
    }

    /**
     * 更新说明页面地址
     */
    private val updatedRemarkUrl by lazy {
        intent.getStringExtra("ARG_UPDATED_REMARK_URL") ?: ""
    }

    // -1 表示未传入更新模式
    private var updateMode: Int = -1

    /**
     * Uses "download" as both channel id and name. Creating a channel whose id already exists does
     * not add a second one, so repeated calls from onPreStart are harmless.
     */
    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "download"
            val descriptionText = "Acme 下载通知"
            val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
            val channel: NotificationChannel = NotificationChannel(name, name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system
            val notificationManager: NotificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * A null url falls back to the fixed download page; the view intent is started on the UI
     * thread.
     */
    private fun goToBrowser(url: String? = null) {
        try {
            runOnUiThread {
                val uri: Uri = Uri.parse(url ?: "https://app-download.example/afl-advert/download-app")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    /**
     * Forced when the mode extra equals FORCE, or when compareVersions(installed, miniVersion) is
     * negative. For example, an installed "1.2" checked against a miniVersion of "1.3" gives a
     * negative result and counts as forced.
     */
    private fun isForce(): Boolean {
        return mode == UpdateType.FORCE.value || AppInfoUtil.compareVersions(
            AppInfoUtil.getVersionName(this).toString(),
            miniVersion
        ) < 0
    }

    /**
     * Runs from both onCreate and onNewIntent. A missing or -1 update mode closes the page before
     * any flag or dialog is set.
     */
    private fun onPreStart() {

        updateMode = intent?.getIntExtra("ARG_UPDATE_MODE", -1)
            ?: -1

        if (updateMode == -1) {
            finish()
            return
        }

        // Cleared again in the finish override, so every exit path resets it.
        AppStatus.isUpdateIng = true

        updateVersion()
        createNotificationChannel()
    }

    /**
     * The target file path is derived only from the version, which is the same file updateNormal
     * checks for a cached APK. Every call enqueues with job id 100.
     */
    private fun startDownload(
        downloadUrl: String,
        updateVersion: String,
        md5Code: String,
        mode: Int,
        hideDialog: Boolean = false,
    ) {
        // With hideDialog set, the download runs without the progress dialog, and Downloading
        // events are then ignored.
        if (!updateDialog.isShowing && !hideDialog)
            updateDialog.show()

        val target = AppInstallTool.getApkFile(this, updateVersion).path
        JobIntentService.enqueueWork(
            this,
            ApkDownloadService::class.java,
            100,
            ApkDownloadService.createIntent(downloadUrl, target, md5Code, mode)
        )
    }

    /**
     * The early return keeps a second onPreStart from stacking another prompt on top of a visible
     * one.
     */
    private fun updateNormal(hideDialog: Boolean = false) {
        if (dialog?.isShowing == true) {
            return
        }

        val binding = BgLayoutUpdateDialogBinding.inflate(LayoutInflater.from(this))
        dialog = AlertDialog.Builder(this)
            .setView(binding.root)
            .setCancelable(false)
            .create()
        // Transparent, so only the inflated layout's own background is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Showing a dialog on a finishing or destroyed activity would fail, so the whole setup is
        // skipped in that state.
        if (!isFinishing && !isDestroyed) {
            dialog?.show()

            // Hidden on forced updates. The click closes the page without calling notTipVersion,
            // unlike the progress dialog's button.
            binding.skipThisVersion.apply {
                Log.d("UpdateActivityTag", "isForce==${isForce()}")
                visibility = if (isForce()) View.GONE else View.VISIBLE
                setOnClickListener {
                    dialog?.dismiss()
                    finish()
                }
            }

            /**
             * 设置 TextView 可以滚动并移动内容
             */
            binding.updateContent.apply {
                text = updateContent
                movementMethod = ScrollingMovementMethod.getInstance()
                // Opens the remark page only when a URL was passed; otherwise the click does
                // nothing.
                setOnClickListener {
                    if (!TextUtils.isEmpty(updatedRemarkUrl)) {
                        val intent = Intent(context, PjtWebActivity::class.java)
                        intent.putExtras(PjtWebActivity.setArguments("", updatedRemarkUrl))
                        startActivity(intent)
                    }
                }
            }

            if (!TextUtils.isEmpty(updateVersion)) {
                binding.updateVersion.text = updateVersion
            }

            if (hideDialog) {
                binding.downloadNewVersion.text = "立即更新"
            }

            binding.downloadNewVersion.setOnClickListener {
                val target = AppInstallTool.getApkFile(this, updateVersion)
                // A file already downloaded for this version with a matching md5 is installed
                // directly, with no new download.
                if (target.exists() && target.md5() == md5Code) {
                    AppInstallTool.installApk(this, target)
                    return@setOnClickListener
                }
                // Only URLs ending in ".apk" are downloaded, always with ORDINARY mode. The prompt
                // is dismissed but kept in the field, so the success and error handlers can show
                // it again.
                if (downloadUrl.endsWith(".apk")) {
                    startDownload(downloadUrl, updateVersion, md5Code, UpdateType.ORDINARY.value)
                    dialog?.dismiss()
                } else {
                    ToastUtils.showToast("更新失败")
                }
            }
        }
    }

    override fun finish() {
        AppStatus.isUpdateIng = false
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before onPreStart so the subscription exists even if onPreStart finishes at
        // once; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        onPreStart()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Handles all three DownloadStatus cases on the main thread, because they touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(evt: DownloadManager.DownloadStatus) {
        Timber.d("Download evt:$evt")
        when (evt) {
            is DownloadManager.DownloadStatus.Downloading -> {
                // Skipped when the progress dialog was never shown or was hidden to the
                // background.
                if (!updateDialog.isShowing) return
                // Progress is a fraction: 0.42 becomes 42, the bar reaches 42 of 100 and the text
                // reads "42%".
                val progressPercentage = (evt.progress * 100).toInt()
                with(updateDialogView.pbDownload) {
                    max = 100
                    progress = progressPercentage
                }
                updateDialogView.tvProgress.text = String.format("%d%%", progressPercentage)
                // Both sizes are formatted in short form, for example "12 MB/48 MB".
                val downloadSize = Formatter.formatShortFileSize(this, evt.currentSize)
                val totalSize = Formatter.formatShortFileSize(this, evt.total)
                updateDialogView.tvProgressSize.text = "$downloadSize/$totalSize"
            }

            is DownloadManager.DownloadStatus.Success -> {
                updateDialog.dismiss()
                // A non-forced update simply closes. A forced one shows the prompt again after 500
                // ms, and a tap there finds the downloaded file and goes to install.
                if (!isForce()) {
                    finish()
                    return
                }
                handler.postDelayed({
                    dialog?.show()
                }, 500)
            }

            is DownloadManager.DownloadStatus.Error -> {
                updateDialog.dismiss()
                // 下载文件校验失败
                if (evt.code == -555000) {
                    AlertDialog.Builder(this)
                        .setMessage("版本校验失败，请重新下载")
                        .setCancelable(true)
                        .setPositiveButton("重新下载") { dialog, _ ->
                            startDownload(downloadUrl, updateVersion, md5Code, mode)
                            dialog.dismiss()
                        }
                        .setNegativeButton("取消") { dialog, _ ->
                            dialog.dismiss()
                            handler.postDelayed({
                                // Qualified because the lambda's own dialog parameter shadows the
                                // activity field.
                                this@UpdateActivity.dialog?.show()
                            }, 500)
                        }
                        .show()
                } else {
                    // Any other error code is tracked and sends the user to the browser, followed
                    // by the same close-or-reprompt choice as success.
                    TrackManager.get().track(TrackEvent("update_app_fail"))
                    goToBrowser()
                    if (!isForce()) {
                        finish()
                        return
                    }

                    handler.postDelayed({
                        dialog?.show()
                    }, 500)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent lets onPreStart read the new ARG_UPDATE_MODE; the lazy extras keep their first
        // values.
        setIntent(intent)
        onPreStart()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume; launch reads it to skip a repeat start for an update already
        // popped.
        AppStatus.isPopUpdateWindow = true
    }

    /**
     * Shares its name with the updateVersion property; it just shows the prompt with default
     * arguments.
     */
    private fun updateVersion() {
        updateNormal()
    }

    companion object {

        /**
         * For activity callers; the callback runs when the started page returns a result.
         */
        @JvmStatic
        fun launch(
            context: FragmentActivity,
            mode: Int,
            downloadUrl: String,
            updateContent: String,
            updateVersion: String,
            updateMD5: String,
            updateMode: Int,
            miniVersion: String,
            updatedRemarkUrl: String,
            callback: (() -> Unit)? = null
        ) {
            val updateStatus = AppStatus
            // Skips only when the window has popped and all three of mode, version and minimum
            // version match the stored values. Any difference stores the new values and starts the
            // page.
            if (updateStatus.isPopUpdateWindow &&
                updateStatus.updateModel == updateMode &&
                updateStatus.updateVersion == updateVersion &&
                updateStatus.miniVersion == miniVersion
            ) {
                return
            }
            updateStatus.updateModel = updateMode
            updateStatus.updateVersion = updateVersion
            updateStatus.miniVersion = miniVersion
            // An installed version below miniVersion is a forced update; the page opens for it
            // and isForce() hides the skip button.
            val intent = Intent(context, UpdateActivity::class.java)
                .apply {
                    putExtras(
                        setArguments(
                            mode,
                            downloadUrl,
                            updateContent,
                            updateVersion,
                            updateMD5,
                            updateMode,
                            miniVersion,
                            updatedRemarkUrl
                        )
                    )
                }
            context.launchForOneResult(ActivityResultContracts.StartActivityForResult(), intent) {
                callback?.invoke()
            }

        }

        /**
         * For callers holding any Context, so no result callback is offered.
         */
        @JvmStatic
        fun launch(
            context: Context,
            mode: Int,
            downloadUrl: String,
            updateContent: String,
            updateVersion: String,
            updateMD5: String,
            updateMode: Int,
            miniVersion: String,
            updatedRemarkUrl: String,
        ) {
            val updateStatus = AppStatus
            if (updateStatus.isPopUpdateWindow &&
                updateStatus.updateModel == updateMode &&
                updateStatus.updateVersion == updateVersion &&
                updateStatus.miniVersion == miniVersion
            ) {
                return
            }
            updateStatus.updateModel = updateMode
            updateStatus.updateVersion = updateVersion
            updateStatus.miniVersion = miniVersion

            val intent = Intent(context, UpdateActivity::class.java)
                .apply {
                    putExtras(
                        setArguments(
                            mode,
                            downloadUrl,
                            updateContent,
                            updateVersion,
                            updateMD5,
                            updateMode,
                            miniVersion,
                            updatedRemarkUrl
                        )
                    )
                    // Needed when the context is not an activity. Assigning flags replaces any
                    // flags set earlier.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            context.startActivity(intent)
        }

        @JvmStatic
        private fun setArguments(
            mode: Int,
            downloadUrl: String,
            updateContent: String,
            updateVersion: String,
            updateMD5: String,
            updateMode: Int,
            miniVersion: String,
            updatedRemarkUrl: String
        ): Bundle {
            // Keys must match the ones read by the activity's lazy properties and onPreStart,
            // including the lowercase update-version key.
            val bundle = Bundle()
            bundle.putInt("ARG_INT_MODE", mode)
            bundle.putString("ARG_STRING_DOWNLOAD_URL", downloadUrl)
            bundle.putString("ARG_STRING_UPDATE_CONTENT", updateContent)
            bundle.putString("arg_string_update_version", updateVersion)
            bundle.putString("ARG_STRING_UPDATE_MD5", updateMD5)
            // The one key whose value onPreStart checks; passing -1 here makes the page close at
            // once.
            bundle.putInt("ARG_UPDATE_MODE", updateMode)
            bundle.putString("ARG_STRING_UPDATE_MINI_VERSION", miniVersion)
            bundle.putString("ARG_UPDATED_REMARK_URL", updatedRemarkUrl)
            return bundle
        }
    }
}

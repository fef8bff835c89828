/*
 * Connects the evidence kit to the app's service lifecycle. On init it sets up logging,
 * initializes EvidenceKit with storage paths, encryption parameters and a server callback, then
 * pushes the current merchant ID. On logout it disconnects and clears the stored connection
 * record. When user info changes, it pushes the merchant ID again.
 */
package com.qualador.opt.opt_evidence

import android.app.Application
import android.content.Context
import com.qualador.libservice.ServiceManager
import com.qualador.opt.ahs_kernel.log.AhsLogger
import com.qualador.opt.ahs_kernel.log.DefaultAhsLoggerImpl
import com.qualador.opt.ahs_kernel.log.model.AhsLoggerConfig
import com.qualador.opt.http_server.EvidenceBus
import com.qualador.opt.http_server.OnServerCallback
import com.qualador.opt.http_server.util.EvidenceServerCache
import com.qualador.opt.http_server.util.MTConfig
import com.qualador.opt.http_server.util.MTLogan
import com.qualador.opt.opt_evidence.eventbus.VideoDeleteEvent
import com.qualador.opt.optpublic.base.BaseErrorHandler
import com.qualador.opt.optpublic.utils.runInMain
import com.qualador.opt.user.OptUserService
import org.greenrobot.eventbus.EventBus
import java.io.File

class EvidenceServiceImpl : EvidenceService {

  private fun initEvidenceKit(context: Context) {
    // Only works when handed an Application; onInit passes its application here.
    val app = context as Application
    AhsLogger.init(
        DefaultAhsLoggerImpl(
            AhsLoggerConfig(
                logDirName = "ahs_log",
                isDebug = false
            )
        )
    )
    EvidenceKit.get()
        .init(
            context,
            MTConfig(
                path = app.filesDir.absolutePath,
                cachePath = "${app.getExternalFilesDir(null)?.absolutePath ?: ""}${File.separator}mtLogan",
                encryptIV16 = "PLACEHOLDER_KEY1",
                encryptKey16 = "PLACEHOLDER_KEY1"
            ),
            serverCallback = object : OnServerCallback {
              override fun onFinishVideoRecord(
                  videoId: String,
                  isDelete: Boolean
              ) {
                // Both callbacks run their work through runInMain, so finishing the preview,
                // posting events and handling errors happen on the main thread.
                runInMain {
                  EvidenceKit.finishServerPreview(videoId)
                  // A delete event is posted only when the recording was deleted; the preview is
                  // finished either way.
                  if (isDelete) {
                    EventBus.getDefault()
                        .post(VideoDeleteEvent(videoId))
                  }
                }
              }

              override fun onNetworkError(exception: Exception) {
                runInMain {
                  BaseErrorHandler.handleError(exception)
                }
              }
            }
        )
  }

  private fun refreshMerchantId() {
    val optUserService = ServiceManager.getService(OptUserService::class.java)
    // A null merchant ID skips the cache update, the log line and the broadcast.
    optUserService.merchantBaseInfo.merchantId
        ?.let {
          // Example: ID 1024 is stored as "1024", then logged with the merchant name and
          // broadcast.
          EvidenceServerCache.get().merchantId = "$it"
          MTLogan.writeByType("刷新商家ID：$it，商家名称：${optUserService.merchantBaseInfo.merchantName}")
          EvidenceBus.get().sendMerchantIdChangeBroadCast("$it")
        }
  }

  override fun onInit(application: Application) {
    super.onInit(application)
    initEvidenceKit(application)
    // Runs after initEvidenceKit, so the kit is set up before the ID is written and broadcast.
    refreshMerchantId()
  }

  override fun onLoginStatusChanged(isLogin: Boolean) {
    super.onLoginStatusChanged(isLogin)
    // Logging in does nothing here; on logout the kit disconnects before clearing the local
    // connection record.
    if (!isLogin) {
      EvidenceKit.get()
          .disconnectDirectly()
      EvidenceKit.get()
          .clearLocalConnectRecord()
    }
  }

  override fun onUserBaseInfoChanged() {
    super.onUserBaseInfoChanged()
    refreshMerchantId()
  }

}

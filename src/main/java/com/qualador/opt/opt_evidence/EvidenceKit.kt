/*
 * Manages this device's role in a paired recording session: it can control another device's server
 * as a client, act as the recording server, or be in neither role. One lazily created instance
 * observes both EvidenceBus and EvidenceClient. Its update method turns their broadcasts and HTTP
 * results into changes of the shared isClient state, sound cues and result screens. init has to
 * run first, because update plays sounds through a lateinit reminder that only init assigns.
 * connect, disconnect and disconnectDirectly then move isClient between its three values, and most
 * other methods branch on it.
 */
package com.qualador.opt.opt_evidence

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Size

import androidx.appcompat.app.AppCompatActivity

import com.qualador.mediarecoder.CameraType
import com.qualador.mediarecoder.MediaRecorderManager
import com.qualador.mediarecoder.MediaRecorderModel
import com.qualador.mediarecoder.RecorderStatus
import com.qualador.mediarecoder.camerax.CameraXRecorderActivity
import com.qualador.mediarecoder.camerax.CameraXRecorderV2Activity
import com.qualador.mediarecoder.natario.NatarioRecorderActivity
import com.qualador.opt.ahs_kernel.remind.HardwareReminderSource
import com.qualador.opt.ahs_kernel.remind.IHardwareReminder
import com.qualador.opt.ahs_kernel.remind.SoundPoolReminder
import com.qualador.opt.ahs_kernel.util.NetworkUtil
import com.qualador.opt.ahs_kernel.util.SpUtil
import com.qualador.opt.http_client.EvidenceClient
import com.qualador.opt.http_client.EvidenceClientCache
import com.qualador.opt.http_client.error.DisconnectException
import com.qualador.opt.http_client.model.HttpResult
import com.qualador.opt.http_client.model.error
import com.qualador.opt.http_client.model.success
import com.qualador.opt.http_server.EvidenceBroadcast
import com.qualador.opt.http_server.EvidenceBus
import com.qualador.opt.http_server.EvidenceServerManager
import com.qualador.opt.http_server.EvidenceServerStatus
import com.qualador.opt.http_server.OnServerCallback
import com.qualador.opt.http_server.db.EvidenceDBManager
import com.qualador.opt.http_server.service.model.api.ConnectResp
import com.qualador.opt.http_server.service.model.api.QrCodeResp
import com.qualador.opt.http_server.service.model.api.StatusResp
import com.qualador.opt.http_server.service.model.api.VideoStatus
import com.qualador.opt.http_server.util.EvidenceServerCache
import com.qualador.opt.http_server.util.MTConfig
import com.qualador.opt.http_server.util.MTLogan
import com.qualador.opt.opt_evidence.ui.UploadResultActivity
import com.qualador.opt.opt_evidence.util.AlertData
import com.qualador.opt.opt_evidence.util.showCenterAlert
import com.qualador.opt.optpublic.base.ActivityController

import java.util.HashMap
import java.util.Observable
import java.util.Observer

import kotlinx.coroutines.launch

class EvidenceKit : Observer {
    /**
     * Registration happens in the constructor, so the single instance from get() receives every
     * notification from both sources; nothing in this class ever removes it.
     */
    init {
        EvidenceBus.get().addObserver(this)
        EvidenceClient.get().addObserver(this)
    }

    /**
     * true:客户端在主动的网络请求中，或者客户端正在自由能检；false:服务端；null:客户端断连了
     */
    var isClient: Boolean? = null

    /**
     * 拍摄端是否正在录制
     */
    var isServerRecording: Boolean = false
        get() = if (isClient == false) field else false
        /**
         * Only update assigns the backing field, from successful status responses; callers always
         * read false unless isClient is false.
         */
        private set

    companion object {
        /**
         * SYNCHRONIZED makes racing first calls to get() on different threads still share one
         * instance.
         */
        private val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EvidenceKit() }

        fun get(): EvidenceKit = INSTANCE

        /**
         * Closes the top activity only if every check passes: this device is the server, the top
         * activity is one of the three recorder activities, it is neither finishing nor destroyed,
         * and the recorder is PREVIEWING the same videoId. For example, passing "a" while the
         * recorder previews "b" leaves the screen open.
         */
        fun finishServerPreview(videoId: String) {
            if (get().isClient == false) {
                val activity = ActivityController.getTopActivity()
                if (activity?.javaClass == CameraXRecorderActivity::class.java ||
                    activity?.javaClass == CameraXRecorderV2Activity::class.java ||
                    activity?.javaClass == NatarioRecorderActivity::class.java
                ) {
                    if (ActivityController.getTopActivity()?.isFinishing != true &&
                        ActivityController.getTopActivity()?.isDestroyed != true
                    ) {
                        if (MediaRecorderManager.currentStatus == RecorderStatus.PREVIEWING &&
                            MediaRecorderManager.videoInfo.videoId == videoId
                        ) {
                            ActivityController.getTopActivity()?.finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Stays null until init, so hasUsed returns false and the marking branch of startServer never
     * starts anything before then.
     */
    private var spUtil: SpUtil? = null

    fun clearLocalConnectRecord() {
        // When no role is known, both caches are cleared, because either one may hold a stale
        // record.
        when (isClient) {
            true -> EvidenceClientCache.get().clear()
            false -> EvidenceServerCache.get().clear()
            else -> {
                EvidenceClientCache.get().clear()
                EvidenceServerCache.get().clear()
            }
        }
    }

    fun connect(
        qrCodeResp: QrCodeResp,
        connectResp: ConnectResp,
        onLoading: () -> Unit,
        onError: (Throwable) -> Unit,
        onSuccess: (ConnectResp?) -> Unit
    ) {
        // The QR code is bound before connecting, so the client already knows its target when
        // connect starts.
        EvidenceClient.get().bindServerQrCode(qrCodeResp)
        EvidenceClient.get().connect(connectResp, onLoading, onError) {
            // The client role is set only in the success callback. The response is cached only
            // when it is non-null, but onSuccess is still called with null.
            isClient = true
            if (it != null) {
                EvidenceClientCache.get().save(qrCodeResp, it)
            }
            onSuccess(it)
        }
    }

    /**
     * 本地体检
     */
    fun connectLocalhost() {
        // Points the client at this device's own server port for the local check, then applies the
        // default camera config.
        EvidenceClient.get().connectLocalHost(EvidenceServerManager.get().port)
        refreshCameraConfig()
    }

    fun disconnect(
        activity: AppCompatActivity,
        onLoading: (() -> Unit)? = null,
        onError: ((Throwable?) -> Unit)? = null,
        onSuccess: (() -> Unit)? = null
    ) {
        // A client needs the user's confirmation before disconnecting. A server disconnects
        // immediately, and with no role only the state is reset and onSuccess is called.
        when (isClient) {
            true -> {
                val resp = EvidenceClient.get().statusResp
                // The dialog is refused only while the remote video is recording or previewing. If
                // statusResp is null, both comparisons are true and the confirmation is offered.
                if (resp?.videoStatus != VideoStatus.RECORDING.status &&
                    resp?.videoStatus != VideoStatus.PREVIEWING.status
                ) {
                    //在线模式点击断开连接时
                    AlertData("是否断开本设备连接","断开","取消").showCenterAlert(activity, onPositiveClick =  {
                        EvidenceClient.get().disconnect(
                            onLoading,
                            {
                                // The role is cleared even on error, and the error is logged as a
                                // failure reply that still ended in a disconnect.
                                isClient = null
                                MTLogan.writeByType(
                                    "收到服务端失败信息--${it?.message}，但是断开连接成功",
                                    MTLogan.LogRowType.EXCEPTION
                                )
                                onError?.invoke(it)
                            }, {
                                isClient = null
                                onSuccess?.invoke()
                            })
                    })
                } else {
                    AlertData("请先关闭正在录制的视频，再断开设备连接","我知道了", null).showCenterAlert(activity, onPositiveClick = {})
                }
            }
            false -> {
                EvidenceServerManager.get().disconnect()
                isClient = null
                onSuccess?.invoke()
            }
            else -> {
                isClient = null
                onSuccess?.invoke()
            }
        }
    }

    fun disconnectDirectly() {
        // Unlike disconnect, this skips the dialog and the recording check. On the client path
        // isClient stays true until one of the callbacks clears it.
        when (isClient) {
            true -> {
                EvidenceClient.get().disconnect(onError = { isClient = null }, onSuccess = { isClient = null })
            }
            false -> {
                EvidenceServerManager.get().disconnect()
                isClient = null
            }
            else -> {
                isClient = null
            }
        }
    }

    /**
     * Returns the client cache when controlling, the connecting client's info when serving, and
     * null otherwise.
     */
    fun getCacheConnectResp(): ConnectResp? = if (isClient == true) {
        EvidenceClientCache.get().connectResp
    } else if (isClient == false) EvidenceServerCache.get().clientConnectInfo else null

    /**
     * Label used to tag log rows with the current role: controller, shooter, or local recording.
     */
    fun getMTLoganType(): String = if (isClient == true) {
        "协同录制，控制端"
    } else if (isClient == false) {
        "协同录制，拍摄端"
    } else {
        "本机录制"
    }

    fun init(
        app: Application,
        mtLogConfig: MTConfig,
        serverCallback: OnServerCallback
    ) {
        // The server, client and floating manager are set up before the network callback is
        // registered, because that callback can call connectLocalhost at once.
        EvidenceServerManager.get().init(app, "1.0.0", mtLogConfig, serverCallback)
        EvidenceClient.get().init(app)
        EvidenceFloatingMgr.get().init(app)
        //初始化之后视频状态全部重置
        EvidenceDBManager.get().scope.launch {
            EvidenceDBManager.get().repo.resetAllStatus()
        }
        spUtil = SpUtil(app, "pjt_evidence_config", 0)
        maxRecorderTimeMillis = maxRecorderTimeMillis

        hardwareReminder = SoundPoolReminder(app)
        val map = HashMap<String, HardwareReminderSource>()
        // These keys must match the strings passed to play in update.
        map["connect"] = HardwareReminderSource(R.raw.audio_guide_connected)
        map["dis_connect"] = HardwareReminderSource(R.raw.audio_guide_wraped)
        map["cannot_connect"] = HardwareReminderSource(R.raw.audio_guide_lostcontrol)
        hardwareReminder.load(map)
        val connectivityManager =
            app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkRequest =
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
        connectivityManager.registerNetworkCallback(networkRequest, object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // With no role, the device runs the local check. As a client, it restarts status
                // polling after the network returns. As a server, nothing happens.
                if (isClient == null) {
                    //客端&&服务端都没有连接时才连本地检测
                    connectLocalhost()
                } else if (isClient == true) {//重新连接上wifi时，判断重连一次长链接
                    tryLoop()
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // Disconnects only if this device is a client and is no longer on Wi-Fi, so losing
                // another network while Wi-Fi stays up keeps the session. The empty callback
                // leaves isClient unchanged here.
                if (isClient == true && !NetworkUtil.isWifi(app)) {//断开wifi一次时，才执行断开操作
                    EvidenceClient.get().disconnect {}
                }
            }
        })
    }

    fun startServer(isFromMainActivity: Boolean) {
        // Once used, the server starts. If not yet used and called from the main activity, nothing
        // happens. Otherwise the used flag is written first, and the server starts only if that
        // write reports success.
        when {
            hasUsed() -> {
                startServer()
            }
            isFromMainActivity -> {
            }
            else -> {
                if (spUtil?.put("evidence_has_used", true) == true) {//sp标记
                    startServer()
                }
            }
        }
    }

    fun tryLoop() {
        // Polling runs only in the client role, because its results feed update through the
        // EvidenceClient observer.
        if (isClient == true) {
            EvidenceClient.get().loopGetStatus()
        }
    }

    private fun startServer() {
        // The isServerAlive guard makes repeated calls harmless to an already running server.
        if (!EvidenceServerManager.get().isServerAlive) {
            EvidenceServerManager.get().startServer()
        }
    }

    fun hasUsed(): Boolean {
        // Returns false when spUtil is still null or the flag was never written.
        return spUtil?.get("evidence_has_used", Boolean::class.java, false) ?: false
    }

    // <editor-fold desc="响应长链接断开，或者录制结束的通知">
    private lateinit var hardwareReminder: IHardwareReminder

    private var maxRecorderTimeMillis = 0

    override fun update(o: Observable?, arg: Any?) {
        // Only two argument types are handled; any other notification is ignored.
        when (arg) {
            is EvidenceBroadcast -> {
                // The camera config is refreshed and the sound played before the role switches to
                // server.
                if (arg.serverStatus == EvidenceServerStatus.CONNECTED) {
                    //更新配置
                    refreshCameraConfig()
                    hardwareReminder.play("connect")
                    isClient = false
                }
                if (arg.serverStatus == EvidenceServerStatus.DISCONNECTED) {
                    if (isClient == false) {
                        // The disconnect sound plays only if this device was serving; a broadcast
                        // in another role just clears the state.
                        hardwareReminder.play("dis_connect")
                    }
                    isClient = null
                }
                if (arg.serverStatus == EvidenceServerStatus.VIDEO_UPLOAD) {
                    // Nothing opens when there is no top activity; otherwise the result screen
                    // opens on top of whatever is shown.
                    ActivityController.getTopActivity()?.let {
                        it.startActivity(
                            Intent(
                                it,
                                UploadResultActivity::class.java
                            ).apply {
                                putExtras(
                                    UploadResultActivity.setArguments(
                                        "视频正在上传中",
                                        "视频已在后台为您上传，您可以点击查看按钮了解上传进度，也可同时录制其他视频"
                                    )
                                )
                            })
                    }
                }
                if (arg.serverStatus == EvidenceServerStatus.VIDEO_SAVE) {
                    ActivityController.getTopActivity()?.let {
                        it.startActivity(
                            Intent(
                                it,
                                UploadResultActivity::class.java
                            ).apply {
                                putExtras(
                                    UploadResultActivity.setArguments(
                                        "视频已保存在本地",
                                        "请在客服指导后上传，您可同时录制其他视频"
                                    )
                                )
                            })
                    }
                }
                // This check runs after the status checks on every broadcast, so even a CONNECTED
                // broadcast with an empty merchantId ends with isClient null.
                if (arg.merchantId.isNullOrEmpty()) {
                    isClient = null
                }
            }
            is HttpResult<*> -> {
                arg.error {
                    // Only DisconnectException drops the role; other errors are logged and the
                    // current role is kept.
                    when (it) {
                        is DisconnectException -> {
                            isClient = null
                        }
                        else -> {
                            MTLogan.writeByType(
                                "${EvidenceKit::class.java.simpleName}更新状态失败：${it.message}",
                                MTLogan.LogRowType.EXCEPTION
                            )
                        }
                    }
                }.success {
                    // Any success that is not a StatusResp, or a status other than recording, sets
                    // the flag to false.
                    isServerRecording = (it as? StatusResp)?.videoStatus == VideoStatus.RECORDING.status
                }
            }
        }
    }

    /**
     * Replaces the global recorder config on each call. It is reached from connectLocalhost and
     * from a CONNECTED broadcast, so both roles record with the same settings.
     */
    private fun refreshCameraConfig() {
        // videoBitRate 2097152 is 2 × 1024 × 1024. maxTime 3600000 is 60 × 60 × 1000, one hour if
        // counted in milliseconds. maxFileSize needs the L suffix because 4000000000 is
        // larger than Int.MAX_VALUE (2147483647).
        MediaRecorderManager.videoConfig =
            MediaRecorderModel(
                CameraType.CAMERAX,
                videoBitRate = 2097152,
                videoResolution = Size(720, 1080),
                maxTime = 3600000,
                maxFileSize = 4000000000L
            )
    }
    // </editor-fold>
}

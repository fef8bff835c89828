/*
 * A lazily created singleton that exposes the evidence web server to the app. Server control, QR
 * code and server address calls return early or give null until init has stored an Application.
 * startServer first stops any running server, then starts an EvidenceWebServer on a port from
 * SocketUtil and caches that port. The manager observes EvidenceBus from construction and caches
 * the merchant id from each EvidenceBroadcast. uploadMTLogan later uses that cached id.
 */
package com.qualador.opt.http_server

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import com.qualador.opt.ahs_kernel.log.AhsLogger
import com.qualador.opt.http_server.db.EvidenceDBManager
import com.qualador.opt.http_server.model.CurrentFileInfo
import com.qualador.opt.http_server.server.EvidenceWebServer
import com.qualador.opt.http_server.service.model.api.VideoBizType
import com.qualador.opt.http_server.util.EvidenceServerCache
import com.qualador.opt.http_server.util.MTConfig
import com.qualador.opt.http_server.util.MTLogan
import com.qualador.opt.http_server.util.SocketUtil
import timber.log.Timber
import java.io.File
import java.util.Observable
import java.util.Observer
import java.util.UUID

/**
 *    desc   : 视频取证管理器（对外接口类）
 */
class EvidenceServerManager private constructor() : Observer{

    companion object {

        /**
         * SYNCHRONIZED lazy makes concurrent first calls to get() build one instance, so its init
         * block registers one observer.
         */
        private val instance: EvidenceServerManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            EvidenceServerManager()
        }

        fun get(): EvidenceServerManager = instance
    }

    /*云端相关*/
    private var onServerCallback: OnServerCallback? = null
    var minSupportClientVersion: String? = null
        get() = field ?: "1.0.0"
        private set
    private var application: Application? = null
    /**
     * Nothing ever clears application, so once init succeeds the manager stays initialized.
     */
    private val isInit: Boolean
        get() = application != null

    /*状态*/
    val isServerAlive: Boolean
        get() = server?.isAlive ?: false
    val isAppFront: Boolean
        get() {
            val manager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningTaskInfos = manager.runningAppProcesses
            // An empty process list counts as background.
            if (runningTaskInfos.isEmpty()) return false
            val runningPackageName = applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0).packageName
            // True only if some process is named after this package and reports foreground
            // importance.
            return runningTaskInfos.any {
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == runningPackageName
            }
        }
    val topActivity: Activity? get() = lifecycleCallbacks.getTopActivity()
    val applicationContext: Context
        get() {
            // Throws if init has not yet stored an Application.
            application?.let { return it } ?: throw RuntimeException("请先初始化application")
        }

    /*服务相关*/
    var currentRecordBizType: Int
    private var server: EvidenceWebServer? = null
    val port: Int? get() = server?.port
    private val lifecycleCallbacks: EvidenceLifecycleCallbacks

    init {
        // Registration happens at construction, so broadcasts reach update even before init runs.
        EvidenceBus.get().addObserver(this)
        lifecycleCallbacks = EvidenceLifecycleCallbacks()
        currentRecordBizType = VideoBizType.NONE.code
    }

    fun onServerCallback(): OnServerCallback? = onServerCallback

    fun init(application: Application,
             minSupportClientVersion: String? = "1.0.0",
             mtLoganConfig: MTConfig,
             onServerCallback: OnServerCallback? = null){
        // Calls after the first are ignored, so a later callback, logging config or minimum
        // version never replaces the first ones.
        if(isInit) return
        this.application = application

        EvidenceDBManager.get().init(application)
        MTLogan.init(mtLoganConfig)

        this.application?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        this.onServerCallback = onServerCallback
        this.minSupportClientVersion = minSupportClientVersion
        AhsLogger.debug("视频取证已初始化")
    }

    /**
     * 开始服务
     */
    fun startServer(onError: ((e: Exception) -> Unit)? = null){
        if (!isInit) return
        try {
            // Stopping first ensures the field below holds only the newly started server.
            if (isServerAlive) stopServer()
            //获取最佳端口
            val newPort = SocketUtil.getBestPort(EvidenceServerCache.get().portNumber)
            server = EvidenceWebServer(newPort).apply {
                start()
            }
            //缓存
            val isSave = EvidenceServerCache.get().setPortNumber(newPort)
            AhsLogger.debug("视频取证Server已启动，端口：${server?.port}，端口存储到本地结果：$isSave")
        }catch (e: Exception){
            e.printStackTrace()
            AhsLogger.error(e,"视频取证Server启动失败")
            onError?.invoke(e)
        }
    }

    /**
     * 停止服务
     */
    fun stopServer(){
        if (!isInit) return
        // A server that is no longer alive is not stopped and stays referenced until the next
        // startServer replaces it.
        if (isServerAlive) {
            server?.stop()
            server = null
        }
        AhsLogger.debug("视频取证Server已关闭")
    }

    fun uploadMTLogan() {
        try {
            // An empty id is sent when no broadcast has supplied a merchant id yet.
            MTLogan.uploadTodayLog(EvidenceServerCache.get().merchantId ?: "")
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * 更新事件
     */
    override fun update(o: Observable?, arg: Any?) {
        if(arg is EvidenceBroadcast){
            MTLogan.writeByType("更新状态，商家id=${arg.merchantId}，商家name=${arg.merchantName}，状态=${arg.serverStatus}")
            // The latest broadcast's id overwrites the cached one, including with whatever value
            // the broadcast carries.
            EvidenceServerCache.get().merchantId = arg.merchantId
        }
    }

    /**
     * 发送更新状态广播
     */
    fun disconnect() {
        EvidenceBus.get().sendServerStatusChangeBroadCast(EvidenceServerStatus.DISCONNECTED)
    }

    /**
     * 获取视频信息
     */
    val allVideoInfo: CurrentFileInfo
        get() {
            val files = EvidenceDBManager.get().repo.queryAllFile()
            var currentSize = 0L
            var currentCount = 0
            // Records with a null path or a missing file are skipped. For example, three records
            // whose two existing files are 10 and 20 bytes give count 2 and size 30.
            files.forEach { if(File(it.path ?: "").exists()){
                    currentCount ++
                    currentSize += File(it.path ?: "").length()
                }
            }
            return CurrentFileInfo(currentCount, currentSize)
        }

    fun getServerStatus() = EvidenceBus.get().getBroadcast().serverStatus

    /**
     * 获取二维码
     */
    fun createDomainQrCode(size: Int, logoRes: Int?, callback: (Bitmap?) -> Unit) {
        // In these cases the callback gets null at once, without calling the server.
        if(!isInit || !isServerAlive){
            callback.invoke(null)
            return
        }
        val uuid = UUID.randomUUID().toString()
        AhsLogger.debug( "服务端token：" + uuid)
        server?.createQRCode(uuid, applicationContext, size, logoRes) {
            if(it == null){
                MTLogan.write("生成二维码失败，当前uuid：$uuid")
                callback.invoke(null)
            }
            else {
                // The token is saved only after a bitmap exists. If saving fails, the callback
                // gets null and no status broadcast is sent.
                if(EvidenceServerCache.get().setToken(uuid))  {
                    EvidenceBus.get().sendServerStatusChangeBroadCast(EvidenceServerStatus.NONE)
                    callback.invoke(it)
                }
                else callback.invoke(null)
            }
        }
    }

    /**
     * 获取服务器地址
     */
    fun getServerUrl(): String? {
        if(!isInit) return null
        // Null when no server has been started.
        return server?.getDomainName(applicationContext)
    }
}

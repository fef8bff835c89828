/*
 * Keeps one process-wide client that points Retrofit at either the address read from a scanned QR
 * code or this device's own IP, calls a connect endpoint, and then polls a status endpoint while
 * connected and while the app is in front. init must run first, because each public method that
 * calls checkRegister throws until an Application is stored. A successful connect sets the shared
 * isConnected flag and starts loopGetStatus; the no-argument disconnect clears that flag and
 * inLoop, which ends polling. Poll results, loading states and failures are pushed to
 * java.util.Observable observers, and broadcasts from EvidenceBus arrive through update.
 */
package com.qualador.opt.http_client

import android.app.Application
import android.content.Context
import com.qualador.opt.ahs_kernel.log.AhsLogger
import com.qualador.opt.ahs_kernel.util.NetworkUtil
import com.qualador.opt.http_client.error.DisconnectException
import com.qualador.opt.http_client.interceptor.EvidenceHeaderInterceptor
import com.qualador.opt.http_client.interceptor.EvidenceLogInterceptor
import com.qualador.opt.http_client.interceptor.IOSBodyInterceptor
import com.qualador.opt.http_client.interceptor.LocalInterceptor
import com.qualador.opt.http_client.model.error
import com.qualador.opt.http_client.model.loading
import com.qualador.opt.http_client.model.success
import com.qualador.opt.http_client.service.ConnectService
import com.qualador.opt.http_client.service.StatusService
import com.qualador.opt.http_server.EvidenceBroadcast
import com.qualador.opt.http_server.EvidenceBus
import com.qualador.opt.http_server.EvidenceServerManager
import com.qualador.opt.http_server.service.model.api.ConnectResp
import com.qualador.opt.http_server.service.model.api.QrCodeResp
import com.qualador.opt.http_server.service.model.api.StatusResp
import com.qualador.opt.http_server.util.MTLogan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Observable
import java.util.Observer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class EvidenceClient private constructor(
) : Observable(), Observer {
    /**
     * Last successful status poll result; loopGetStatus sets it back to null after any poll error.
     */
    @Volatile
    var statusResp: StatusResp? = null
        private set

    /**
     * Latest EvidenceBroadcast received from EvidenceBus in update; it stays null until the bus
     * delivers one.
     */
    @Volatile
    private var evidenceBroadcast: EvidenceBroadcast? = null

    /**
     * SupervisorJob keeps one failed connect, disconnect or poll coroutine from cancelling the
     * others in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val isConnected = AtomicBoolean(false)
    /**
     * Guards against starting a second polling coroutine; loopGetStatus sets it and the
     * no-argument disconnect clears it.
     */
    private val inLoop = AtomicBoolean(false)
    private var application: Application? = null
    private var retrofitInstance: Retrofit? = null
    private var maxLoopErrorCount: Byte = 0


    companion object {
        /**
         * The constructor is private, so this lazily created, synchronized instance is the only
         * EvidenceClient, and it registers with EvidenceBus exactly once.
         */
        private val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            EvidenceClient()
        }

        fun get(): EvidenceClient {
            return INSTANCE
        }
    }

    init {
        EvidenceBus.get().addObserver(this)
    }


    /**
     * Any method that needs the Application or Retrofit calls this first; it throws
     * IllegalStateException until init has stored an Application.
     */
    private fun checkRegister() {
        if (null == application) {
            throw IllegalStateException("请先调用init方法")
        }
    }

    private fun initRetrofit(baseUrl: String) {
        if (getBaseUrl()?.removeSuffix("/") == baseUrl.removeSuffix("/")) {
            return
        }
        // Switching servers drops the local connected state and stops polling before new services
        // are built.
        disconnect()

        // The four interceptors run in the order they are added, and each call is limited to 30
        // seconds overall.
        val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(EvidenceHeaderInterceptor())
            .addInterceptor(LocalInterceptor())
            .addInterceptor(IOSBodyInterceptor())
            .addInterceptor(EvidenceLogInterceptor())
            .build()

        retrofitInstance = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    fun bindServerQrCode(resp: QrCodeResp) {
        checkRegister()

        // An empty domain is logged and ignored, so neither the cache nor the current Retrofit
        // target changes.
        if (resp.domainName.isEmpty()) {
            AhsLogger.error(
                RuntimeException("扫码得出的域名不能为空，请检查拍摄端二维码"),
                message = "扫码得出的域名不能为空，请检查拍摄端二维码"
            )
            return
        }

        EvidenceClientCache.get().saveQrCodeScanResp(resp)

        val domainUrl = if (resp.domainName.endsWith("/")) {
            resp.domainName.substring(
                startIndex = 0,
                endIndex = resp.domainName.length - 1
            )
        } else {
            resp.domainName
        }
        //重置并重新初始化请求拦截器
        initRetrofit(domainUrl)
    }


    fun clearServerResp() {
        EvidenceClientCache.get().clear()
    }

    val connectResp: ConnectResp?
        get() = EvidenceClientCache.get().connectResp


    fun connect(
        resp: ConnectResp,
        onStart: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        onSuccess: (ConnectResp) -> Unit
    ) {
        checkRegister()

        // Resets local flags first, so a connect that is already running or polling cannot stay
        // marked as connected while the new request is in flight.
        disconnect()

        val connectService = createService(ConnectService::class.java)

        if (null != onStart) {
            onStart.invoke()
        }

        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val result = getResult(connectService.connect(
                        model = resp.model,
                        brand = resp.brand,
                        name = resp.name,
                    ))

                    withContext(Dispatchers.Main) {
                        // On success the flag is set before onSuccess runs, so loopGetStatus sees
                        // isConnected as true and its polling condition holds.
                        result.success({
                            isConnected.set(true)
                            onSuccess.invoke(it)
                            loopGetStatus()
                        }).error {
                            onError?.invoke(it)
                            isConnected.set(false)
                            MTLogan.writeByType("连接失败：${it.message}")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                isConnected.set(false)
                onError?.invoke(e)
                MTLogan.writeByType("连接失败：${e.message}")
            }
        }
    }

    fun connectLocalHost(serverPortNumber: Int? = 8080) {
        val localIpAddress: String = getLocalIpAddress()
        val baseUrl: String = "http://${localIpAddress}:${serverPortNumber ?: 8080}"
        initRetrofit(baseUrl = baseUrl)
    }

    fun <T> createService(clazz: Class<T>): T {
        checkRegister()
        // Non-null once init has run, because init always calls connectLocalHost, which builds the
        // instance.
        return retrofitInstance!!.create(clazz)
    }

    /**
     * 手动调用断开连接接口，成功或失败后均重置本地连接状态
     */
    fun disconnect(
        onStart: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        onSuccess: (Boolean) -> Unit
    ) {
        checkRegister()

        // The service comes from the current Retrofit target, so the disconnect request goes to
        // whichever server was bound last.
        val connectService = createService(ConnectService::class.java)

        if (null != onStart) {
            onStart.invoke()
        }

        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val result = getResult(connectService.disconnect())
                    withContext(Dispatchers.Main) {
                        result.success(
                            {
                                // This resolves to the internal no-argument disconnect, because
                                // the overload with callbacks needs onSuccess; it only resets the
                                // local flags.
                                disconnect()
                                onSuccess(it)
                            }
                        ).error {
                            MTLogan.writeByType("断开连接失败：${it.message}")
                            disconnect()
                            onError?.invoke(it)
                        }
                    }
                }
            } catch (e: Exception) {
                disconnect()
                onError?.invoke(e)
                MTLogan.writeByType("断开连接失败：${e.message}")
            }
        }
    }

    fun isConnected(): Boolean {
        return isConnected.get()
    }

    fun getLocalIpAddress(): String {
        checkRegister()

        // Tries the Wi-Fi address first, then the local host address, and returns "localhost" if
        // both are null.
        var localIpAddress: String? = NetworkUtil.getWifiIPAddress(application!!)
        if (localIpAddress == null) {
            localIpAddress = NetworkUtil.getLocalHostIPAddress(application!!)
        }
        if (localIpAddress == null) {
            localIpAddress = "localhost"
        }
        return localIpAddress
    }

    fun init(
        application: Application,
        maxLoopErrorCount: Byte = 3,
        serverPortNumber: Int? = 8080
    ) {
        // Only the first call stores the Application and maxLoopErrorCount; later calls only point
        // Retrofit back at this device.
        if (this.application == null) {
            this.application = application
            this.maxLoopErrorCount = maxLoopErrorCount
        }
        //重置并重新初始化请求拦截器
        connectLocalHost(serverPortNumber = serverPortNumber)
    }

    fun loopGetStatus() {
        checkRegister()

        // A loop that is already running is reused, so repeated successful connects do not start
        // parallel polls.
        if (inLoop.get()) {
            return
        }
        //执行主动查状态
        val service = createService(StatusService::class.java)
        inLoop.set(true)
        scope.launch {
            // flowLoop keeps polling while both conditions hold; clearing isConnected or moving
            // the app to the background ends the loop.
            flowLoop({ isConnected.get() && EvidenceServerManager.get().isAppFront }) {
                service.getStatus()
            }.collect { result ->
                withContext(Dispatchers.Main) {
                    result
                    .error({ e ->
                        MTLogan.writeByType(
                            "获取状态失败：${e.message}", MTLogan.LogRowType.EXCEPTION
                        )


                        // A disconnect error while the app is in the background and still marked
                        // connected only clears inLoop, so isConnected stays true and a later
                        // loopGetStatus can resume polling.
                        if (e is DisconnectException) {
                            /**
                             * App处于后台时
                             *      如果已连接，则停止轮询
                             *      如果未连接，则断开并通知
                             *
                             * App处于前台时
                             *      直接断开并通知
                             */
                            if (!EvidenceServerManager.get().isAppFront) {
                                if (isConnected.get()) {
                                    inLoop.set(false)
                                } else {
                                    disconnect()
                                    notifyObservers(com.qualador.opt.http_client.model.Error(e))
                                }
                            } else {
                                disconnect()
                                notifyObservers(com.qualador.opt.http_client.model.Error(e))
                            }
                        } else {
                            // Any other poll error also drops the connection, but observers
                            // receive a fresh DisconnectException instead of the original error.
                            disconnect()
                            notifyObservers(
                                com.qualador.opt.http_client.model.Error(
                                    DisconnectException()
                                )
                            )
                        }
                        // Runs for every error branch, so a failed poll never leaves an outdated
                        // status visible.
                        statusResp = null
                    })
                    .success({
                        statusResp = it
                        notifyObservers(result)
                    })
                    .loading {
                        notifyObservers(result)
                    }
                }
            }
        }
    }


    fun getContext(): Context = application!!

    private fun getBaseUrl(): String? = retrofitInstance?.baseUrl()?.toString()


    /**
     * java.util.Observable only delivers when its changed flag is set, so setting it here lets
     * every call reach the observers.
     */
    override fun notifyObservers(arg: Any?) {
        setChanged()
        super.notifyObservers(arg)
    }

    /**
     * Arguments that are not an EvidenceBroadcast are ignored; a newer broadcast replaces the
     * stored one.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg is EvidenceBroadcast) {
            evidenceBroadcast = arg
        }
    }


    fun getEvidenceBroadCast(): EvidenceBroadcast? = evidenceBroadcast


    /**
     * Changes only local state and sends no request; this is what server switches, failed connects
     * and the callback disconnect use.
     */
    internal fun disconnect() {
        inLoop.set(false)
        isConnected.set(false)
    }


    /**
     * The token comes from the cached QR code scan, so it is null until bindServerQrCode or the
     * cache has stored one.
     */
    fun getToken(): String? = getQrCodeResp()?.token

    fun getQrCodeResp(): QrCodeResp? = EvidenceClientCache.get().qrCodeScanResp


    fun saveServerResp(qrCodeResp: QrCodeResp, connectResp: ConnectResp): Boolean {
        return EvidenceClientCache.get().save(qrCodeResp, connectResp)
    }

    fun setRecordingVideoId(videoId: String) {
        EvidenceClientCache.get().setRecordingVideoId(videoId)
    }

    fun getRecordingVideoId(): String? = EvidenceClientCache.get().recordingVideoId


}

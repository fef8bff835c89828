/*
 * Singleton entry point that reports logs and events. The config properties and logcat are read
 * only when init runs; init copies them into one AegisConfig with a time-based session id and
 * builds the log and event chains from it. Reassigning those properties after init leaves the
 * AegisConfig already built unchanged. Every reporting method and setUin passes through assertInit
 * first.
 */
package com.tencent.aegis.core

import com.tencent.aegis.core.events.AegisEvent
import com.tencent.aegis.core.events.UploadEventsChain
import com.tencent.aegis.core.proxy.UploadLogChain
import com.tencent.aegis.core.proxy.UploadLogRequest

object Aegis {

    private lateinit var aegisConfig: AegisConfig
    private lateinit var uploadLogChain: UploadLogChain
    private lateinit var uploadEventChain: UploadEventsChain

    /**
     * Set by init and checked by assertInit; it guards the lateinit fields so callers get a
     * readable exception.
     */
    private var isInit = false

    @JvmStatic
    var logcat: ILogcat = getDefaultLogcat()
        get() = field
        set(value) {
            field = value
            // Also replaces the module-level debug logcat, so getDebugLogcat callers pick up the
            // new one.
            setDebugLogcat(value)
        }

    @JvmStatic
    var uploadConfig: UploadConfig = AegisConfigFactory.defaultUploadConfig()
    @JvmStatic
    var logConfig: LogConfig = AegisConfigFactory.defaultLogConfig()
    @JvmStatic
    var customEventConfig: CustomEventConfig = AegisConfigFactory.defaultCustomEventConfig()

    @JvmStatic
    fun init(userConfig: AegisUserConfig) {
        isInit = true
        // Session id is the current epoch time in milliseconds, so each init call starts a new
        // session.
        val sessionId: String = System.currentTimeMillis().toString()
        aegisConfig = AegisConfig(sessionId, userConfig, logConfig, customEventConfig, uploadConfig)
        uploadLogChain = UploadLogChain(aegisConfig, logcat)
        uploadEventChain = UploadEventsChain(aegisConfig, logcat)
        getDebugLogcat().d("aegis", "init done")
    }

    @JvmStatic
    fun init(appId: String, deviceId: String) {
        val config = AegisUserConfig(appId, deviceId)
        init(config)
    }

    @JvmStatic
    fun setUin(uin: String) {
        assertInit()
        // Writes into the userConfig shared through aegisConfig, since uin is a var.
        aegisConfig.userConfig.uin = uin
    }

    @JvmStatic
    fun debug(tag: String, msg: String) {
        // Levels are 1, 2, 4 and 8 for debug, info, error and fatal; only this number differs
        // between those methods.
        val level = 1
        assertInit()
        uploadLogChain.uploadLog(UploadLogRequest(tag, msg, level))
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        val level = 2
        assertInit()
        uploadLogChain.uploadLog(UploadLogRequest(tag, msg, level))
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        val level = 4
        assertInit()
        uploadLogChain.uploadLog(UploadLogRequest(tag, msg, level))
    }

    @JvmStatic
    fun fatal(tag: String, msg: String) {
        val level = 8
        assertInit()
        uploadLogChain.uploadLog(UploadLogRequest(tag, msg, level))
    }

    fun event(name: String, ext1: String?, ext2: String?, ext3: String?) {
        assertInit()
        uploadEventChain.reportEvents(listOf(AegisEvent(name, ext1, ext2, ext3)))
    }

    fun events(events: List<AegisEvent>) {
        assertInit()
        uploadEventChain.reportEvents(events)
    }

    /**
     * Uploads under the fixed tag "aegis" at a level chosen by the caller.
     */
    fun reEntry(msg: String, selfLogLevel: Int) {
        assertInit()
        uploadLogChain.uploadLog(UploadLogRequest("aegis", msg, selfLogLevel))
    }

    private fun assertInit() {
        if (!isInit)
            throw Exception("please call init first")
    }
}

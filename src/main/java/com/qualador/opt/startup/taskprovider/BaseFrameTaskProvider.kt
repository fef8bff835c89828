/*
 * Startup task that does base-framework setup in one synchronous pass, inside a single Tracer
 * section named after the class. MTLogan logging is opened and configured, activity lifecycle
 * callbacks are registered, and toasts and JPush are initialized. The task is then marked
 * complete.
 */
package com.qualador.opt.startup.taskprovider

import android.app.Application
import android.content.Context
import android.util.Log

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.MyActivityLifecycleCallBacks
import com.qualador.opt.hook.ApiHookHandler
import com.qualador.opt.http_server.util.MTConfig
import com.qualador.opt.http_server.util.MTLogan
import com.qualador.opt.im.GeTuiManager
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.utils.Tracer
import com.qualador.opt.startup.task.internal.IStartUpTask
import com.qualador.opt.startup.taskprovider.internal.BaseTaskProvider
import com.hihonor.push.sdk.HonorPushClient

import java.io.File

import huawei.HuaweiUtils

import kotlinx.coroutines.CoroutineScope

/**
 * description: 基础框架的初始化，通用基础层方法
 */
class BaseFrameTaskProvider(
    task: IStartUpTask
) : BaseTaskProvider(task) {

    override fun startInitialize(context: Context, scope: CoroutineScope) {
        initBaseFrame(context)
    }


    //基础框架相关
    private fun initBaseFrame(context: Context) {
        Tracer.beginSection("${BaseFrameTaskProvider::class.java.simpleName}.initBaseFrame")

        ActivityController.openMTLogan()
        val mmapRootDir = context.filesDir.absolutePath
        val logDir = context.getExternalFilesDir(null)
        // If external storage is unavailable, getExternalFilesDir returns null and the log path
        // falls back to an empty prefix, giving just the separator followed by mtLogan.
        val logPath = (logDir?.absolutePath ?: "") + File.separator + "mtLogan"
        val mtConfig = MTConfig(mmapRootDir, logPath, "YOUR_16BYTE_KEY_", "YOUR_16BYTE_KEY_")
        MTLogan.init(mtConfig)

        (context as Application).registerActivityLifecycleCallbacks(MyActivityLifecycleCallBacks())
        ToastUtils.init(context)
        initLeakCanary(context)
        initJPush(context)

        // Completion is signalled only when every setup step above has returned without throwing.
        task.markTaskComplete()

        Tracer.endSection()
    }

    private fun initGeTuiPush(context: Context) {
        Tracer.beginSection("${BaseFrameTaskProvider::class.java.simpleName}.initGeTuiPush")
        GeTuiManager.instance.with(context).init("PUSH_LOG")
        ApiHookHandler.getGeTuiIP(context)
        Tracer.endSection()
    }

    private fun initHonor(context: Context?) {
        // Honor push is initialized only on devices where the Honor SDK reports support.
        if (HonorPushClient.getInstance().checkSupportHonorPush(context)) {
            HonorPushClient.getInstance().init(context,true)
        }
    }

    private fun initJPush(context: Context) {
        Log.d("initJPush", "initJPush")
        // JPush debug mode is switched on unconditionally, and collection consent is granted right
        // after init.
        JPushInterface.setDebugMode(true)
        JPushInterface.init(context)
        JCollectionAuth.setAuth(context, true)
    }

    private fun initHuawei(context: Context) {
        HuaweiUtils.init(context)
    }

    private fun initLeakCanary(context: Context) {
    }

}

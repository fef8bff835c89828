/*
 * Static replacements for process-name, logging, network-type and other lookups, each printing an
 * "[ASM] (Api)" line to standard output before it answers. The only shared state is geTuiIP, which
 * caches the result of a_2.l(context). That cache is refreshed while the app is in the background
 * or the user is interacting, and otherwise reused once it has been set.
 */
package com.qualador.opt.hook

import android.content.Context
import android.util.Log

import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.http_server.util.MTLogan
import com.qualador.opt.optpublic.AppStatus
import com.qualador.opt.optpublic.utils.NetWorkInfoUtils
import com.qualador.opt.optpublic.utils.getCurrentProcessName
import com.getui.gtc.dim.c.a_2

object ApiHookHandler {

    private var geTuiIP: String? = null

    /**
     * 返回当前进程名
     */
    @JvmStatic
    fun getCurrentProcessName(): String {
        System.out.println("[ASM] (Api) getCurrentProcessName")
        // A null process name becomes an empty string, so callers never receive null.
        return FrameCore.sApplication.getCurrentProcessName() ?: ""
    }

    @JvmStatic
    fun cameraLogError(tag: String, message: String) {
        System.out.println("[ASM] (Api) cameraLogError")
        MTLogan.writeByType(message, MTLogan.LogRowType.EXCEPTION)
        LogUtils.e(message, tag)
    }

    @JvmStatic
    fun cameraLogError(tag: String, message: String, throwable: Throwable) {
        System.out.println("[ASM] (Api) cameraLogError")
        var logText = Log.getStackTraceString(throwable)
        // The message comes before the stack trace in one text, so the MTLogan row and the
        // LogUtils entry carry the same content.
        logText = "$message \n $logText"
        MTLogan.writeByType(logText, MTLogan.LogRowType.EXCEPTION)
        LogUtils.e(logText, tag)
    }

    @JvmStatic
    fun getGeTuiIP(context: Context): String {
        System.out.println("[ASM] (Api) getGeTuiNetwork")
        return if (AppStatus.isInBackground || AppStatus.isUserInteracting) {
            a_2.l(context).apply { this@ApiHookHandler.geTuiIP = this }
        } else geTuiIP ?: a_2.l(context)
    }

    @JvmStatic
    fun getNetworkType(context: Context): String {
        // The code is read from the application context, not the argument: 1, 2 and 3 map to wifi,
        // 3G and 2G, and any other value maps to Unknown.
        val info: String = when (NetWorkInfoUtils.getAPNType(context = FrameCore.sApplication)) {
            1 -> "wifi"
            2 -> "3G"
            3 -> "2G"
            else -> "Unknown"
        }
        System.out.println("[ASM] (Api) getNetworkType=$info")
        return info
    }

    @JvmStatic
    fun isAlipayBoolean (context: Context) : Boolean {
        System.out.println("[ASM] (Api) isAlipayBoolean")
        return false
    }
}

/*
 * Reads the current process name through reflection on the hidden ActivityThread class.
 */
package com.qualador.opt.optpublic.utils

import android.annotation.SuppressLint

object ProcessUtil {

    /**
     * 通过反射 ActivityThread.currentProcessName() 获取当前进程名，失败时返回 null
     */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun getCurrentProcessNameByActivityThread(): String? {
        return try {
            val activityThread = Class.forName("android.app.ActivityThread")
            // The method is static, so it is invoked with a null receiver. A missing class or
            // method, or a non-string result, ends as null.
            activityThread.getDeclaredMethod("currentProcessName").apply { isAccessible = true }
                .invoke(null) as? String
        } catch (e: Throwable) {
            null
        }
    }
}

/*
 * Finds the current process name and compares it with the package name to tell the main process
 * apart. On Android P and later the platform call answers directly. Earlier versions reuse a
 * cached name, then ask ProcessUtil, then scan running app processes for this pid, and cache the
 * result.
 */
package com.qualador.opt.optpublic.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build

/**
 * File-level cache shared by all callers; each lookup below P overwrites it, even with null.
 */
private var currentProcessName: String? = null

@SuppressLint("PrivateApi")
fun Context.getCurrentProcessName(): String? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Application.getProcessName()
    } else if (!currentProcessName.isNullOrEmpty()) {
        return currentProcessName
    }
    var processName = ProcessUtil.getCurrentProcessNameByActivityThread()
    if (processName.isNullOrEmpty()) {
        val pid = android.os.Process.myPid()
        val activityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        processName = activityManager.runningAppProcesses.firstOrNull { it.pid == pid }?.processName
    }

    currentProcessName = processName
    return processName
}

/**
 * Any process whose name differs from the package name, or is null, counts as not main.
 */
fun Context.isMainProcess(): Boolean = getCurrentProcessName() == packageName

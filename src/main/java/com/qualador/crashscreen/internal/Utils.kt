/*
 * Reads the running app's label and version from PackageManager into an AppDate. It then formats
 * that data, a thread name and a stack trace into shareable crash text.
 */
package com.qualador.crashscreen.internal

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

internal object Utils {

    fun generateTextToShare(
        appData: AppDate,
        threadName: String,
        throwable: Throwable
    ): String {
        // Produces four header lines followed by the full stack trace, including causes, from
        // stackTraceToString.
        return "${appData.name} crashed in $threadName thread\n" +
            "Version code: ${appData.versionCode}\n" +
            "Version name: ${appData.versionName}\n" +
            "Stack Trace:\n" +
            throwable.stackTraceToString()
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppData(
        context: Context
    ): AppDate {
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        val appName =
            packageManager.getApplicationLabel(context.applicationInfo).toString()
        val versionName = packageInfo.versionName
        // On API 28 and up, the long version code is read; older releases fall back to the
        // deprecated int field. Both are turned into text.
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode.toString()
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode.toString()
        }
        return AppDate(appName, versionName, versionCode)
    }
}

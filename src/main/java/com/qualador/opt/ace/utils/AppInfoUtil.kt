/*
 * Reads the app's own version code and name from PackageManager; both getters go through
 * getPackageInfo, which prints any lookup exception and returns null, so callers get null instead
 * of an exception.
 */
package com.qualador.opt.ace.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build

object AppInfoUtil {
    private fun getPackageInfo(context: Context): PackageInfo? {
        var pi: PackageInfo? = null
        try {
            val pm = context.packageManager
            pi = pm.getPackageInfo(
                context.packageName,
                0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return pi
    }

    fun getVersionCode(context: Context): Long? {
        val pi = getPackageInfo(context)
        // On API 28 and above the long version code is read; below it the int versionCode is
        // widened to Long.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pi?.longVersionCode else pi?.versionCode?.toLong()
    }

    fun getVersionName(context: Context):String? {
        val pi = getPackageInfo(context)
       return pi?.versionName
    }
}

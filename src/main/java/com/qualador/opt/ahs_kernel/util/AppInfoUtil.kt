/*
 * Reads the running app's own version code and name from the package manager. Both public getters
 * share one lookup that yields null on failure, so each returns null rather than throwing.
 */
package com.qualador.opt.ahs_kernel.util

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build

/**
 * @Description:    App信息工具
 */
object AppInfoUtil {

    /**
     * Flags 0 ask for no extra package details; any lookup exception is printed and becomes null.
     */
    private fun getPackageInfo(context: Context): PackageInfo? {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getVersionCode(context: Context): Long? {
        val packageInfo = getPackageInfo(context)
        // From API 28 the long version code is read; older releases only have the int field, which
        // is widened to Long here.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo?.longVersionCode
        } else {
            packageInfo?.versionCode?.toLong()
        }
    }

    fun getVersionName(context: Context): String? {
        val packageInfo = getPackageInfo(context)
        return packageInfo?.versionName
    }

}

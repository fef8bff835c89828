/*
 * Reports whether a launcher is in front. It matches the top activity's package in the most recent
 * running task against every package that answers the home intent.
 */
package com.qualador.mediarecoder.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

object PackageUtil {

    /** 桌面（launcher）应用的包名 */
    private fun getHomePackages(context: Context): List<String> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        return context.packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            .map { it.activityInfo.packageName }
    }

    /** 当前前台是否为桌面 */
    @Suppress("DEPRECATION")
    fun isHome(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        // A missing ActivityManager, task or top activity counts as not home.
        val top = am.getRunningTasks(1)?.firstOrNull()?.topActivity?.packageName ?: return false
        return getHomePackages(context).contains(top)
    }
}

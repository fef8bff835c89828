package com.qualador.opt.optpublic.utils

import android.content.Context
import com.qualador.opt.ahs_kernel.util.AppInfoUtil as KernelAppInfoUtil

/**
 * App信息工具: the installed version (looked up through the kernel's AppInfoUtil) plus version
 * string comparison for the update checks.
 */
object AppInfoUtil {

    /** versionName of the installed package, or null when the lookup fails. */
    @JvmStatic
    fun getVersionName(context: Context): String? = KernelAppInfoUtil.getVersionName(context)

    /** versionCode of the installed package (long on API 28+), or null when the lookup fails. */
    @JvmStatic
    fun getVersionCode(context: Context): Long? = KernelAppInfoUtil.getVersionCode(context)

    /**
     * Compares dotted version strings segment by segment as numbers: negative when [version1] is
     * lower, 0 when equal, positive when higher. Missing segments count as 0, so "1.2" equals
     * "1.2.0"; a segment's leading digits are used ("3-beta" counts as 3, no digits as 0).
     * A null or blank version is lower than any non-blank one. For example
     * compareVersions("6.10.0", "6.9.1") > 0.
     */
    @JvmStatic
    fun compareVersions(version1: String?, version2: String?): Int {
        val v1 = version1?.trim().orEmpty()
        val v2 = version2?.trim().orEmpty()
        if (v1.isEmpty() || v2.isEmpty()) {
            return v1.isNotEmpty().compareTo(v2.isNotEmpty())
        }
        val parts1 = v1.split('.')
        val parts2 = v2.split('.')
        for (i in 0 until maxOf(parts1.size, parts2.size)) {
            val diff = segment(parts1.getOrNull(i)).compareTo(segment(parts2.getOrNull(i)))
            if (diff != 0) return diff
        }
        return 0
    }

    private fun segment(part: String?): Long =
        part?.trim()?.takeWhile { it.isDigit() }?.take(18)?.toLongOrNull() ?: 0L
}

package com.qualador.framelibrary.utils

import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils

/**
 * Detects the vendor ROM (MIUI, ColorOS, Flyme) from system properties and build info.
 */
object RomUtils {

    private const val KEY_MIUI_VERSION = "ro.miui.ui.version.name"
    private const val KEY_OPPO_VERSION = "ro.build.version.opporom"

    @JvmStatic
    fun isMiui(): Boolean = !TextUtils.isEmpty(getProp(KEY_MIUI_VERSION))

    @JvmStatic
    fun isOppo(): Boolean =
        !TextUtils.isEmpty(getProp(KEY_OPPO_VERSION)) || Build.MANUFACTURER.equals("oppo", ignoreCase = true)

    @JvmStatic
    fun isFlyme(): Boolean = Build.DISPLAY?.lowercase()?.contains("flyme") == true

    /**
     * Version of the detected ROM, e.g. "V12" on MIUI or "V3.0" on ColorOS; Build.DISPLAY on
     * Flyme; null on other ROMs.
     */
    @JvmStatic
    fun getVersion(): String? = when {
        isMiui() -> getProp(KEY_MIUI_VERSION)
        !TextUtils.isEmpty(getProp(KEY_OPPO_VERSION)) -> getProp(KEY_OPPO_VERSION)
        isFlyme() -> Build.DISPLAY
        else -> null
    }

    @SuppressLint("PrivateApi")
    private fun getProp(key: String): String? {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            val value = clazz.getMethod("get", String::class.java).invoke(null, key) as? String
            if (value.isNullOrEmpty()) null else value
        } catch (e: Exception) {
            null
        }
    }
}

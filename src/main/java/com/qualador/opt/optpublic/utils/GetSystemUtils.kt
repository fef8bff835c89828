/*
 * Detects the device ROM family once, lazily, and exposes checks for it. Detection reads
 * build.prop under the system root and looks for vendor-specific property keys; if reading fails
 * it falls back to Build.MANUFACTURER. The result is one of miui, emui, vivo or un_know.
 */
package com.qualador.opt.optpublic.utils

import android.os.Build
import android.os.Environment
import java.io.File
import java.io.FileInputStream
import java.util.Properties

object GetSystemUtils {

    /**
     * lazy computes the value on first access and caches it, so later reads reuse it.
     */
    val systemRom: String by lazy { detectSystemRom() }

    private fun detectSystemRom(): String {

        var romType: String
        try {
            val props = Properties()
            FileInputStream(File(Environment.getRootDirectory(), "build.prop")).use { props.load(it) }

            // The presence of any one key is enough, and its value is ignored.
            if (props.getProperty("ro.miui.ui.version.code", null) != null
                || props.getProperty("ro.miui.ui.version.name", null) != null
                || props.getProperty("ro.miui.internal.storage", null) != null
            ) {
                romType = "miui"
            } else if (props.getProperty("ro.build.hw_emui_api_level", null) != null ||
                props.getProperty("ro.build.version.emui", null) != null ||
                props.getProperty("ro.confg.hw_systemversion", null) != null
            ) {
                romType = "emui"
            } else if (props.getProperty("ro.vivo.os.version") != null) {
                romType = "vivo"
            } else {
                romType = "un_know"
            }

        } catch (e: Exception) {

            val manufacturer = Build.MANUFACTURER
            println("manufacturer: $manufacturer")
            // uppercase makes the manufacturer match case-insensitive, e.g. Xiaomi becomes XIAOMI.
            when (manufacturer.uppercase()) {
                "HUAWEI" -> romType = "emui"
                "XIAOMI" -> romType = "miui"
                "VIVO" -> romType = "vivo"
                else -> romType = "un_know"
            }
        }

        return romType
    }


    fun isHuawei() = systemRom == "emui"

    fun isXiaomi() = systemRom == "miui"

    fun isViVo() = systemRom == "vivo"

}

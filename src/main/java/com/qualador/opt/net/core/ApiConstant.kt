/*
 * Picks the backend environment from an integer mode stored in shared preferences. The mode
 * indexes a six-entry base-URL table and maps to an ApiMode, unless a stored OPT_API_URL supplies
 * the URL directly. saveDebugApiMode writes the mode that every other lookup reads.
 */
package com.qualador.opt.net.core

import android.util.Pair
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.opt.net.model.recycler_api.VenueType

object ApiConstant {

    private val BASE_URL_JAVA_DEBUG = arrayOf(
        "https://api-app.service.example/",
        "http://192.168.3.247:9811/",
        "http://uat-api-app.service.example/",
        "http://test1-gw-api.service.example/",
        "http://dev-gw-api.service.example/",
        "http://vpc-api.service.example/"
    )

    private fun getDebugJavaApi(): Pair<Int, String> {
        val mode = getDebugApiMode()
        // A stored mode outside 0..5 throws ArrayIndexOutOfBoundsException here.
        return Pair(mode, BASE_URL_JAVA_DEBUG[mode])
    }

    fun getApiModeEnum(): ApiMode {
        // Unlisted modes, including negative ones, fall back to PRODUCT.
        return when (getDebugApiMode()) {
            1 -> ApiMode.TEST
            2 -> ApiMode.UAT
            3 -> ApiMode.FAT
            4 -> ApiMode.DEV
            5 -> ApiMode.PREVIEW_PRODUCT
            else -> ApiMode.PRODUCT
        }
    }

    fun getApiUrl(): String {
        // A base URL stored under OPT_API_URL (the backend stand-in on this machine) comes first.
        SharedPreUtils.getPreference().getString("OPT_API_URL", null)?.let { return it }
        return getDebugJavaApi().second
    }

    fun getGameRoundDocument(hasBeauty: Boolean): Int {
        return if (hasBeauty) {
            VenueType.Beauty.type //美容
        } else {
            VenueType.NoBeauty.type
        }
    }

    /**
     * api环境0：生产；1：测试；2：公测；3：集成；4：开发；5：预览
     */
    fun getDebugApiMode(): Int {
        return SharedPreUtils.getPreference()
            .getInt("OPT_API_MODE", 0)
    }

    fun isDebugEnv(): Boolean {
        return getDebugApiMode() != 0
    }

    /**
     * For a stored mode of 7, isDebugEnv is true but this is false, because getApiModeEnum maps
     * unknown modes to PRODUCT.
     */
    fun isTestMode(): Boolean {
        return getApiModeEnum() != ApiMode.PRODUCT
    }

    fun saveDebugApiMode(mode: Int) {
        SharedPreUtils.saveInt("OPT_API_MODE", mode)
    }
}

/*
 * Exposes SensorsDataAPI to JavaScript as the native module named by getName. Each @ReactMethod
 * forwards straight to the shared instance, and the methods that take properties first pass them
 * through toJson. getDistinctIdPromise returns the current distinct id through a promise.
 */
package com.qualador.opt.rnmodules

import com.qualador.framelibrary.utils.LogUtils
import com.velsavik.rn.sdk.util.RNMapUtil
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Nsa 埋点：JS 通过此模块把事件交给 SensorsDataAPI。
 */
class RNSensorsAnalyticsModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    override fun getName(): String = "RNSensorsAnalyticsModule"

    private fun toJson(properties: ReadableMap?): JSONObject? {
        return try {
            // A null map yields null. A conversion error is logged and also yields null, so the
            // call still goes out, only without properties.
            properties?.let { RNMapUtil.toJSONObject(it) }
        } catch (e: Exception) {
            LogUtils.e(e.message)
            null
        }
    }

    @ReactMethod
    fun track(eventName: String, properties: ReadableMap?) {
        SensorsDataAPI.sharedInstance().track(eventName, toJson(properties))
    }

    @ReactMethod
    fun trackViewScreen(url: String, properties: ReadableMap?) {
        SensorsDataAPI.sharedInstance().trackViewScreen(url, toJson(properties))
    }

    @ReactMethod
    fun login(loginId: String) {
        SensorsDataAPI.sharedInstance().login(loginId)
    }

    @ReactMethod
    fun logout() {
        SensorsDataAPI.sharedInstance().logout()
    }

    @ReactMethod
    fun profileSet(properties: ReadableMap?) {
        SensorsDataAPI.sharedInstance().profileSet(toJson(properties))
    }

    @ReactMethod
    fun registerSuperProperties(properties: ReadableMap?) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(toJson(properties))
    }

    @ReactMethod
    fun getDistinctIdPromise(promise: Promise) {
        // The id is resolved at once; nothing here ever rejects the promise.
        promise.resolve(SensorsDataAPI.sharedInstance().distinctId)
    }
}

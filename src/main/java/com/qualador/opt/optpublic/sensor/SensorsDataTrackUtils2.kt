/*
 * Wraps the Sensors Data analytics SDK in one app-wide object. Five identity fields (user key, app
 * name, channel, platform, utm_ahs) are held here and re-registered as super properties whenever a
 * setter calls trackCommonProperties. sensorInitV2 is the only member that starts the SDK, and it
 * also turns on fragment page views and auto-tracking. The click and page helpers build a
 * JSONObject of event fields, serialize it to a string under "$properties_ext" and send it as a
 * "CustomDefined" event. When the caller supplies no names, screen and click names are read from
 * the view's fragment or activity and from widget text.
 */
package com.qualador.opt.optpublic.sensor

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.ToggleButton

import com.qualador.pjt.sensors.Utils
import com.qualador.pjt.sensors.model.CommonProperty
import com.google.gson.Gson
import com.sensorsdata.analytics.android.autotrack.core.business.SAPageTools
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SALog
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.internal.beans.LimitKey
import com.sensorsdata.analytics.android.sdk.util.SAFragmentUtils
import com.sensorsdata.analytics.android.sdk.util.SAPageInfoUtils
import com.sensorsdata.analytics.android.sdk.util.SAViewUtils
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils

import java.io.Serializable

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object SensorsDataTrackUtils2 {
    /**
     * Shared state read only by trackCommonProperties. Each field starts as "", and sensorInitV2,
     * setCommonProperties, refreshCommonProperty, removeDynamicState and refreshUserKey overwrite
     * it.
     */
    private var userKey: String? = ""
    private var appName: String? = ""
    private var appChannel: String? = ""
    private var platform: String? = ""
    private var utm_ahs: String? = ""

    /**
     * Enables four automatic event types on the running SDK instance. sensorInitV2 calls it last,
     * after the SDK has started. Any exception is printed and swallowed, so auto-tracking simply
     * stays off.
     */
    private fun autoTrack() {
        try {
            val types = ArrayList<SensorsDataAPI.AutoTrackEventType>()
            types.add(SensorsDataAPI.AutoTrackEventType.APP_START)
            types.add(SensorsDataAPI.AutoTrackEventType.APP_END)
            types.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN)
            types.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK)
            SensorsDataAPI.sharedInstance().enableAutoTrack(types)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Serializes any object with a fresh Gson. It returns null instead of throwing on an Exception
     * or a StackOverflowError, which deep or self-referencing graphs can cause. Callers wrap the
     * parse of this result in try/catch, so a failed conversion only skips that one key.
     */
    private fun <T> beanToJson(obj: T): String? {
        val gson = Gson()
        return try {
            gson.toJson(obj)
        } catch (e: StackOverflowError) {
            null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Filters optional event values. null, "", "   " and the literal text "null" give false. Any
     * non-String, including 0 or false, gives true.
     */
    private fun checkNotEmpty(value: Any?): Boolean {
        if (value == null) {
            return false
        }
        if (value is String) {
            return value.isNotBlank() && value != "null"
        }
        return true
    }

    /**
     * Derives a readable label for a clicked view. The order of the when branches matters because
     * the first match wins. CheckBox, RadioButton, ToggleButton and the switch classes are Button
     * subclasses, and Button and CheckedTextView extend TextView, so these are tested before the
     * broader types. Spinner is a ViewGroup, so it comes before the ViewGroup branch.
     */
    private fun getElementContent(view: View): String {
        var viewId: CharSequence? = null
        var switchClass: Class<*>? = null
        // The switch classes are looked up by reflection on every call. A class missing from the
        // app gives null, and the "?: false" in the when conditions turns that into no match.
        switchClass = try {
            Class.forName("android.widget.Switch")
        } catch (e: java.lang.Exception) {
            null
        }
        var switchCompatClass_v7: Class<*>? = null
        switchCompatClass_v7 = try {
            Class.forName("android.support.v7.widget.SwitchCompat")
        } catch (e: java.lang.Exception) {
            null
        }
        val switchCompatClass_androidx: Class<*>? = try {
            Class.forName("androidx.appcompat.widget.SwitchCompat")
        } catch (e: java.lang.Exception) {
            null
        }
        // When both support-library and androidx SwitchCompat are present, the v7 class is the one
        // tested.
        var switchCompatClass_x = switchCompatClass_v7
        if (switchCompatClass_x == null) {
            switchCompatClass_x = switchCompatClass_androidx
        }
        when {
            view is CheckBox -> {
                viewId = view.text
            }
            switchClass?.isInstance(view) ?: false -> {
                viewId = SAViewUtils.getViewContent(view)
            }
            switchCompatClass_x?.isInstance(view) ?: false -> {
                viewId = SAViewUtils.getViewContent(view)
            }
            view is RadioButton -> {
                viewId = view.text
            }
            view is ToggleButton -> {
                viewId = SAViewUtils.getViewContent(view)
            }
            view is Button -> {
                viewId = view.text
            }
            view is CheckedTextView -> {
                viewId = view.text
            }
            view is TextView -> {
                viewId = view.text
            }
            view is ImageView -> {
                if (!TextUtils.isEmpty(view.getContentDescription())) {
                    viewId = view.getContentDescription().toString()
                }
            }
            view is RatingBar -> {
                viewId = view.rating.toString()
            }
            view is SeekBar -> {
                viewId = view.progress.toString()
            }
            view is Spinner -> {
                try {
                    // traverseView collects child text into the builder. Its last character is cut
                    // off, so a 5-character result becomes its first 4 characters.
                    viewId = SAViewUtils.traverseView(StringBuilder(), view)
                    if (!TextUtils.isEmpty(viewId)) {
                        // drop the trailing separator added by traverseView
                        viewId = viewId!!.toString().substring(0, viewId.length - 1)
                    }
                } catch (e: Exception) {
                    SALog.printStackTrace(e)
                }
            }
            view is ViewGroup -> {
                viewId = view.contentDescription
                if (TextUtils.isEmpty(viewId)) {
                    try {
                        viewId = SAViewUtils.traverseView(StringBuilder(), view)
                        if (!TextUtils.isEmpty(viewId)) {
                            viewId = viewId!!.toString().substring(0, viewId.length - 1)
                        }
                    } catch (e: Exception) {
                        SALog.printStackTrace(e)
                    }
                }
            }
        }
        // Any view whose branch gave empty text, or whose type matched no branch, falls back to
        // its content description. A view with neither gives "".
        if (TextUtils.isEmpty(viewId)) {
            viewId = view.contentDescription
        }

        return (viewId?.toString() ?: "")
    }

    /**
     * Resolves the hosting activity from the view's context. It returns the "$screen_name" that
     * buildTitleAndScreenName reports, or "" if there is no activity or no such key.
     */
    private fun getScreenName(view: View): String {
        var screenName = ""
        val inspectActivity = SAViewUtils.getActivityOfView(view.context, view)
        if (inspectActivity != null) {
            val props = SAViewUtils.buildTitleAndScreenName(inspectActivity)
            if (props.has("\$screen_name")) {
                screenName = props.optString("\$screen_name")
            }
        }
        return screenName
    }

    private fun getSensorScreenName(view: View): String {
        val props: JSONObject = JSONObject()
        val fragment = SAFragmentUtils.getFragmentFromView(view)
        if (fragment != null) {
            SAPageInfoUtils.getFragmentPageInfo(SAViewUtils.getActivityOfView(view.context, view), fragment)
                ?.optString("\$screen_name")?.let { props.put("\$screen_name", it) }
        }
        // optString gives "" for an absent key. The blank check therefore also catches a view with
        // no fragment and a fragment with no page info.
        var screenName = props.optString("\$screen_name")
        if (screenName.isNullOrBlank()) {
            screenName = getScreenName(view)
        }
        // The screen name comes from the view's fragment, else from its activity through
        // getScreenName. The result is "" rather than null when no activity or title is found.
        return screenName!!
    }

    /**
     * Clears every super property before registering, so no key from an earlier call survives.
     * org.json's put with a null value removes the key, so a null field is left out of the
     * registered set rather than sent as null.
     */
    private fun trackCommonProperties() {
        try {
            SensorsDataAPI.sharedInstance().clearSuperProperties()
            val props = JSONObject()
            props.put("platform", platform)
            props.put("user_key", userKey)
            props.put("app_channel", appChannel)
            props.put("app_name", appName)
            props.put("utm_ahs", utm_ahs)
            SensorsDataAPI.sharedInstance().registerSuperProperties(props)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Flattens Intent extras into one JSON object. Values that Utils.isBasic accepts are stored as
     * they are. Other Serializable values and Parcelable values become Gson-built objects, and a
     * Serializable ArrayList becomes an array. A value that is both Serializable and Parcelable is
     * written twice, and the Parcelable write replaces the first.
     */
    fun getTrackProperties(intent: Intent, jsonParam: Map<String, String?>? = null): JSONObject {

        return try {

            val sensorExt: JSONObject = JSONObject()
            val bundle = intent.extras
            if (bundle != null) {
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    if (value is Serializable) {
                        if (value is ArrayList<*>) {
                            try {
                                val json: String? = beanToJson(value)
                                val jSONArray: JSONArray = JSONArray(json)
                                sensorExt.put(key, jSONArray)
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            if (Utils.isBasic(value)) {
                                sensorExt.put(key, value)
                            } else {
                                try {
                                    val json: String? = beanToJson(value)
                                    val jSONObject: JSONObject = JSONObject(json)
                                    sensorExt.put(key, jSONObject)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    if (value is Parcelable) {
                        try {
                            val json: String? = beanToJson(value)
                            val jSONObject: JSONObject = JSONObject(json)
                            sensorExt.put(key, jSONObject)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // jsonParam entries are put after the extras, so they replace extras with the same
            // key. A null value removes that key.
            if (jsonParam != null && jsonParam.entries != null) {
                for ((key, value) in jsonParam.entries) {
                    sensorExt.put(key, value)
                }
            }
            // The result wraps the flattened object as a string under "properties_ext", with no
            // "$". Example: extras {"id": 5}, if isBasic accepts Integer, plus jsonParam {"from":
            // "home"} give {"properties_ext": "{\"id\":5,\"from\":\"home\"}"}. Any uncaught
            // failure returns an empty object.
            JSONObject().apply {
                put("properties_ext", sensorExt.toString())
            }

        } catch (e: Exception) {
            JSONObject()
        }
    }

    /**
     * Merges values instead of replacing them. A null or empty incoming value keeps the current
     * one, so a property with userKey "" leaves the stored user key unchanged.
     */
    fun refreshCommonProperty(property: CommonProperty) {
        platform = if (property.platform.isNullOrEmpty()) platform else property.platform
        userKey = if (property.userKey.isNullOrEmpty()) userKey else property.userKey
        appChannel = if (property.appChannel.isNullOrEmpty()) appChannel else property.appChannel
        appName = if (property.appName.isNullOrEmpty()) appName else property.appName
        utm_ahs = if (property.utmAhs.isNullOrEmpty()) utm_ahs else property.utmAhs
        trackCommonProperties()
    }

    /**
     * Blanks only the user key and keeps the other four fields, then re-registers so later events
     * carry the empty key.
     */
    fun removeDynamicState() {
        userKey = ""
        trackCommonProperties()
    }

    /**
     * The fields are assigned before the SDK starts so that trackCommonProperties, called after
     * startWithConfigOptions, registers the new values.
     */
    fun sensorInitV2(
        context: Activity,
        debug: Boolean,
        userKey: String,
        appName: String,
        utm_ahs: String,
        appChannel: String = "official",
        platform: String = "android",
        logEnabled: Boolean = true,
        javaScriptBridge: Boolean = true
    ) {
        this.userKey = userKey
        this.appName = appName
        this.appChannel = appChannel
        this.platform = platform
        this.utm_ahs = utm_ahs
        // debug selects the test endpoint, and any other value selects the production endpoint.
        val sensorsDataUrl = if (debug) sensorsDataTestUrl() else sensorsDataUrl()
        //关闭Android ID和OAID采集
        val sa = SAConfigOptions(sensorsDataUrl)
            .registerLimitKeys(mapOf(LimitKey.ANDROID_ID to "", LimitKey.OAID to ""))
            .enableJavaScriptBridge(javaScriptBridge)
            .setFlushBulkSize(0)
            .setFlushInterval(1)
            .enableLog(logEnabled)
        SensorsDataAPI.startWithConfigOptions(context, sa)
        SensorsDataAPI.sharedInstance()?.trackFragmentAppViewScreen()
        trackCommonProperties()
        autoTrack()
    }

    /**
     * Unlike refreshCommonProperty, this copies every value as given, null or empty included. A
     * null value is then dropped from the registered super properties.
     */
    fun setCommonProperties(properties: CommonProperty) {
        platform = properties.platform
        userKey = properties.userKey
        appChannel = properties.appChannel
        appName = properties.appName
        utm_ahs = properties.utmAhs
        trackCommonProperties()
    }

    /**
     * ignoreView is called before the event is built, and the SDK's automatic click tracking then
     * skips this view. Caller pairs that fail checkNotEmpty are dropped. Pairs are put after
     * "event_type", so a caller key with that name replaces it. The later "sensors_click_name" and
     * "sensors_screen_name" puts override any caller pair with those keys.
     */
    fun trackCustomDefinedClick(
        view: View,
        parameterNames: Array<Pair<String, Any?>>,
        clickName: String = ""
    ) {
        SensorsDataAPI.sharedInstance().ignoreView(view)
        try {
            val properties = JSONObject()
            properties.put("event_type", "click")
            parameterNames?.forEach {
                if (checkNotEmpty(it.second)) {
                    properties.put(it.first, it.second)
                }
            }
            // An explicit clickName wins. A blank one falls back to the label derived from the
            // view.
            if (clickName.isNotBlank()) {
                properties.put("sensors_click_name", clickName)
            } else {
                properties.put("sensors_click_name", getElementContent(view))
            }
            properties.put("sensors_screen_name", getSensorScreenName(view))
            val props = JSONObject()
            props.put("\$properties_ext", properties.toString())
            SensorsDataAPI.sharedInstance().track("CustomDefined", props)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Page event whose screen name comes from the view. With exit true, a screen named "Home" is
     * sent as "Home-exit".
     */
    fun trackCustomDefinedPage(
        view: View,
        exit: Boolean,
        vararg parameterNames: Pair<String, String>,
    ) {
        try {
            val properties = JSONObject()
            properties.put("event_type", "page")
            parameterNames?.forEach {
                if (checkNotEmpty(it.second)) {
                    properties.put(it.first, it.second)
                }
            }
            properties.put(
                "sensors_screen_name",
                if (exit)
                    getSensorScreenName(view) + "-exit"
                else getSensorScreenName(view)
            )
            val props = JSONObject()
            props.put("\$properties_ext", properties.toString())
            SensorsDataAPI.sharedInstance().track("CustomDefined", props)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The caller's string becomes "$properties_ext" unchanged. No "event_type" or screen name is
     * added here, unlike the other CustomDefined senders.
     */
    fun trackCustomDefinedWeb(
        parameters: String,
    ) {
        try {
            val properties = JSONObject()
            properties.put("\$properties_ext", parameters)
            SensorsDataAPI.sharedInstance().track("CustomDefined", properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns off automatic view-screen tracking for this activity's class, then sends a manual
     * view-screen event. That event uses the SDK's title properties with "$screen_name" replaced
     * by the given name.
     */
    fun trackViewScreen(
        activity: Activity,
        screenName: String,
    ) {
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivity(activity::class.java)
        val properties = SAViewUtils.buildTitleAndScreenName(activity)
        properties?.put("\$screen_name", screenName)
        SensorsDataAPI.sharedInstance()?.trackViewScreen(SAPageTools.getScreenUrl(activity), properties)
    }

    /**
     * Page event with the screen name supplied by the caller, so no view lookup is needed.
     * Filtering and key precedence match the view-based overload.
     */
    fun trackCustomDefinedPage(
        screenName: String,
        vararg parameterNames: Pair<String, String>,
    ) {
        try {
            val properties = JSONObject()
            properties.put("event_type", "page")
            parameterNames?.forEach {
                if (checkNotEmpty(it.second)) {
                    properties.put(it.first, it.second)
                }
            }
            properties.put("sensors_screen_name", screenName)
            val props = JSONObject()
            props.put("\$properties_ext", properties.toString())
            SensorsDataAPI.sharedInstance().track("CustomDefined", props)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as the view-based click overload, including ignoreView, but the caller's screenName
     * replaces the fragment or activity lookup.
     */
    fun trackCustomDefinedClick(
        view: View,
        screenName: String,
        parameterNames: Array<Pair<String, Any?>>,
        clickName: String = ""
    ) {
        SensorsDataAPI.sharedInstance().ignoreView(view)
        try {
            val properties = JSONObject()
            properties.put("event_type", "click")
            parameterNames?.forEach {
                if (checkNotEmpty(it.second)) {
                    properties.put(it.first, it.second)
                }
            }
            if (clickName.isNotBlank()) {
                properties.put("sensors_click_name", clickName)
            } else {
                properties.put("sensors_click_name", getElementContent(view))
            }
            properties.put("sensors_screen_name", screenName)
            val props = JSONObject()
            props.put("\$properties_ext", properties.toString())
            SensorsDataAPI.sharedInstance().track("CustomDefined", props)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * No view is involved, so nothing is ignored and no label is derived. clickName is sent as
     * given, even when blank.
     */
    fun trackCustomDefinedClick(
        screenName: String,
        clickName: String,
        vararg  parameterNames: Pair<String, Any?>,
    ) {
        try {
            val properties = JSONObject()
            properties.put("event_type", "click")
            parameterNames?.forEach {
                if (checkNotEmpty(it.second)) {
                    properties.put(it.first, it.second)
                }
            }
            properties.put("sensors_click_name", clickName)
            properties.put("sensors_screen_name", screenName)
            val props = JSONObject()
            props.put("\$properties_ext", properties.toString())
            SensorsDataAPI.sharedInstance().track("CustomDefined", props)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Endpoint used when sensorInitV2 is called with debug true.
     */
    private fun sensorsDataTestUrl(): String {
        return "https://bi-log.tracking.example/trace/log/debug"
    }

    /**
     * Endpoint used when sensorInitV2 is called with debug false.
     */
    private fun sensorsDataUrl(): String {
        return "https://bi-log.tracking.example/trace/log/flhs"
    }

    /**
     * canonicalName is null for anonymous and local classes, and those yield "".
     */
    fun getScreenUrl(clazz: Class<*>): String = clazz.canonicalName ?: ""

    /**
     * Passes the list straight to the SDK, whose automatic tracking then skips these activity
     * classes.
     */
    fun ignoreAutoTrackActivities(Activities: List<Class<*>>) {
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivities(Activities)
    }

    /**
     * Passes the list straight to the SDK, whose automatic tracking then skips these fragment
     * classes.
     */
    fun ignoreAutoTrackFragments(clazz: List<Class<*>>) {
        SensorsDataAPI.sharedInstance().ignoreAutoTrackFragments(clazz)
    }

    /**
     * Changes only the stored field and does not call trackCommonProperties. The registered super
     * property keeps its old value until a member that does call it runs.
     */
    fun refreshUserKey(userKey: String) {
        this.userKey = userKey
    }
}

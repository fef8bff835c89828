/*
 * Wraps the SensorsDataAPI analytics SDK for app-wide event tracking: sensorInitV2 stores six
 * common values, starts the SDK against a test or production endpoint, registers those values as
 * super properties and turns on automatic start, end, page-view and click events. Each custom
 * track method builds an inner JSONObject from event_type, the caller's pairs filtered by
 * checkNotEmpty, and a screen or click name, then sends it as one string under $properties_ext in
 * a "CustomDefined" event. Screen and click names can be derived from a View through
 * getSensorScreenName and getElementContent, which look at the hosting fragment, the activity and
 * the widget type. The six private fields are shared state, and every path that changes them ends
 * in trackCommonProperties, which replaces the registered super properties; sensorInitV2 is the
 * call that starts the SDK these methods rely on.
 */
package com.qualador.pjt.sensors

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

import com.qualador.pjt.sensors.model.CommonProperty
import com.google.gson.Gson
import com.sensorsdata.analytics.android.autotrack.core.business.SAPageTools
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SALog
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.util.SAFragmentUtils
import com.sensorsdata.analytics.android.sdk.util.SAPageInfoUtils
import com.sensorsdata.analytics.android.sdk.util.SAViewUtils
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils

import java.io.Serializable

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 神策数据埋点
 */
object SensorsDataTrackUtils {

    /**
     * Common values registered as super properties. sensorInitV2, setCommonProperties,
     * refreshCommonProperty and removeDynamicState write them, and only trackCommonProperties
     * reads them.
     */
    private var userKey: String = ""
    private var appName: String = ""
    private var appChannel: String = ""
    private var platform: String = ""
    private var utm_ahs: String = ""
    private var abtest: String = ""

    /**
     * canonicalName is null for anonymous and local classes, so those yield an empty string.
     */
    fun getScreenUrl(clazz: Class<Any>): String {
        return clazz.canonicalName ?: ""
    }

    /**
     * Enables automatic app start, app end, page view and click events. It runs last in
     * sensorInitV2, after the SDK has started; any exception is printed and swallowed, so init
     * finishes without auto tracking.
     */
    private fun autoTrack() {
        try {
            val properties: MutableList<SensorsDataAPI.AutoTrackEventType> = ArrayList()
            properties.add(SensorsDataAPI.AutoTrackEventType.APP_START)
            properties.add(SensorsDataAPI.AutoTrackEventType.APP_END)
            properties.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN)
            properties.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK)
            SensorsDataAPI.sharedInstance().enableAutoTrack(properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 将所有不用自动埋点的Activities列表
     * [Activities] list
     */
    fun ignoreAutoTrackActivities(Activities: List<Class<*>>) {
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivities(Activities)
    }

    /**
     * 将所有不用自动埋点的Fragments列表
     * [clazz]
     */
    fun ignoreAutoTrackFragments(clazz: List<Class<*>>) {
        SensorsDataAPI.sharedInstance().ignoreAutoTrackFragments(clazz)
    }

    fun trackViewScreen(activity: Activity, screenName: String) {
        // Excluding this activity class from automatic page views keeps the SDK from sending its
        // own page view for it alongside the manual one below.
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivity(activity.javaClass)
        val properties: JSONObject? = SAViewUtils.buildTitleAndScreenName(activity)
        // If buildTitleAndScreenName returns null, screenName is not applied and trackViewScreen
        // receives null properties.
        if (null != properties) properties.put("\$screen_name", screenName)
        SensorsDataAPI.sharedInstance().trackViewScreen(SAPageTools.getScreenUrl(activity), properties)
    }

    /**
     * 测试环境数据接收地址
     */
    private fun sensorsDataTestUrl(): String {
        return "https://bi-log.example/trace/log/debug"
    }

    /**
     * 正式环境数据接收地址
     */
    private fun sensorsDataUrl(): String {
        return "https://bi-log.example/trace/log/pjt"
    }

    /**
     * 自定义-页面埋点
     * [screenName] 页面名
     * [parameterNames] 扩展属性key-value
     */
    fun trackCustomDefinedPage(screenName: String, vararg parameterNames: Pair<String,String>) {
        try {
            val jsonObject = JSONObject()
            // event_type is put before the caller pairs, so a pair keyed "event_type" replaces it,
            // while sensors_screen_name is put after them and always wins. Example: screenName
            // "Home" with ("id","7") and ("from","null") gives
            // {"event_type":"page","id":"7","sensors_screen_name":"Home"}, because checkNotEmpty
            // drops the literal "null".
            jsonObject.put("event_type", "page") //事件类型
            for (pair in parameterNames) {
                if (checkNotEmpty(pair.second)) {
                    jsonObject.put(pair.first, pair.second)
                }
            }
            jsonObject.put("sensors_screen_name", screenName)

            // The inner object is sent as a single JSON string under the $properties_ext key, not
            // as a nested object.
            val properties_ext = JSONObject().apply {
                put("\$properties_ext", jsonObject.toString())
            }

            // All custom events share the event name CustomDefined; the event_type inside the
            // payload tells pages from clicks.
            SensorsDataAPI.sharedInstance().track("CustomDefined", properties_ext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 自定义-页面埋点(注:需要在activity或者fragment周期中使用这个方法),完整页面路径支持多级
     * [view]
     * [next] 离开页面埋点
     * [parameterNames] 扩展属性key-value
     */
    fun trackCustomDefinedPage(view: View, next: Boolean, vararg parameterNames: Pair<String,String>) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("event_type", "page") //事件类型
            for (pair in parameterNames) {
                if (checkNotEmpty(pair.second)) {
                    jsonObject.put(pair.first, pair.second)
                }
            }
            // With next true, the view's resolved screen name gets an "-exit" suffix, so a page
            // resolved as "Home" is reported as "Home-exit" when it is left.
            jsonObject.put("sensors_screen_name", if (next) "${getSensorScreenName(view)}-exit" else getSensorScreenName(view))

            val properties_ext = JSONObject().apply {
                put("\$properties_ext", jsonObject.toString())
            }

            SensorsDataAPI.sharedInstance().track("CustomDefined", properties_ext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 自定义-按钮点击埋点
     * [screenName] 完整页面路径支持多级
     * [parameterNames] 扩展属性key-value
     * [clickName] 点击事件名
     */
    fun trackCustomDefinedClick(view: View, screenName: String, parameterNames: Array<Pair<String,*>>,
                                clickName: String = "") {
        // 忽略该view的自动点击埋点
        SensorsDataAPI.sharedInstance().ignoreView(view)

        // ignoreView above runs outside the try, so only failures while building or sending the
        // event are caught here.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("event_type", "click") //事件类型
            // Values may be of any type: checkNotEmpty drops nulls and blank or "null" strings but
            // keeps numbers and booleans, so ("count", 0) is kept.
            parameterNames.forEach { p ->
                if (checkNotEmpty(p.second)) {
                    jsonObject.put(p.first, p.second)
                }
            }

            // A blank or whitespace-only clickName falls back to text derived from the view
            // according to its widget type.
            if (clickName.isNotBlank()) { // 从view中拿点击控件的文字或者对应的属性<label,content>
                jsonObject.put("sensors_click_name", clickName)
            } else {
                jsonObject.put("sensors_click_name", getElementContent(view))
            }
            jsonObject.put("sensors_screen_name", screenName)

            val properties_ext = JSONObject().apply {
                put("\$properties_ext", jsonObject.toString())
            }

            SensorsDataAPI.sharedInstance().track("CustomDefined", properties_ext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 自定义-按钮点击埋点
     * [screenName] 完整页面路径支持多级
     * [clickName] 点击事件名
     */
    fun trackCustomDefinedClick(screenName: String, clickName: String, vararg parameterNames: Pair<String,*>) {
        // Unlike the View overloads, nothing is excluded from automatic click tracking, and
        // clickName is stored as given even when blank.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("event_type", "click") //事件类型
            for (pair in parameterNames) {
                if (checkNotEmpty(pair.second)) {
                    jsonObject.put(pair.first, pair.second)
                }
            }

            jsonObject.put("sensors_click_name", clickName)
            jsonObject.put("sensors_screen_name", screenName)
            val properties_ext = JSONObject().apply {
                put("\$properties_ext", jsonObject.toString())
            }
            SensorsDataAPI.sharedInstance().track("CustomDefined", properties_ext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 自定义-按钮点击埋点
     * [view]
     * [parameterNames] 扩展属性key-value 神策埋点必须固定key ,其他字段自定义
     * [clickName]  若没有在view添加label标签,需自定义label名称
     */
    fun trackCustomDefinedClick(view: View, parameterNames: Array<Pair<String,*>> = arrayOf(),
                                clickName: String = "") {
        // 忽略该view的自动点击埋点
        SensorsDataAPI.sharedInstance().ignoreView(view)

        // With the defaults, a caller can pass only a view, which means no extra pairs and a click
        // name taken from the view.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("event_type", "click") //事件类型
            parameterNames.forEach { p ->
                if (checkNotEmpty(p.second)) {
                    jsonObject.put(p.first, p.second)
                }
            }

            if (clickName.isNotBlank()) { // 从view中拿点击控件的文字或者对应的属性<label,content>
                jsonObject.put("sensors_click_name", clickName)
            } else {
                jsonObject.put("sensors_click_name", getElementContent(view))
            }
            // The screen name comes from the view's fragment or activity, not from a caller argument.
            jsonObject.put("sensors_screen_name", getSensorScreenName(view))

            val properties_ext = JSONObject().apply {
                put("\$properties_ext", jsonObject.toString())
            }

            SensorsDataAPI.sharedInstance().track("CustomDefined", properties_ext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 自定义-WEB页面埋点
     * [parameters] json string
     */
    fun trackCustomDefinedWeb(parameters: String) {
        // parameters is passed through unparsed and becomes the whole $properties_ext value, so a
        // string that is not valid JSON is sent as is.
        try {
            val properties_ext = JSONObject().apply {
                put("\$properties_ext", parameters)
            }
            SensorsDataAPI.sharedInstance().track("CustomDefined", properties_ext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 神策埋点初始化V2.0
     * [appName] 应用Name
     * [appChannel] 应用渠道
     * [utm_ahs] 渠道名称
     * [abtest] AB测试ID
     * [userKey] 用户id
     * [platform] 平台
     * [enableLog] 开启日志
     * [isTest] 测试环境地址
     */
    fun sensorInitV2(
        context: Activity, isTest: Boolean, userKey: String,
        appName: String,
        utm_ahs: String,
        abtest: String,
        appChannel: String = "official", platform: String = "android", enableLog: Boolean = true,
        enableJavaScriptBridge: Boolean = true,
    ) {

        // The fields are stored before the SDK starts so that trackCommonProperties below
        // registers the new values.
        this.userKey = userKey
        this.appName = appName
        this.appChannel = appChannel
        this.platform = platform
        this.utm_ahs = utm_ahs
        this.abtest = abtest


        // isTest selects the debug endpoint; otherwise the production endpoint is used.
        val serverUrl = if (isTest) sensorsDataTestUrl() else sensorsDataUrl()


        // Configures the JavaScript bridge, logging and the flush thresholds; the limit-key map
        // supplies values for the ANDROID_ID and OAID keys.
        val saConfigOptions = SAConfigOptions(serverUrl).apply {
            registerLimitKeys(mapOf(com.sensorsdata.analytics.android.sdk.internal.beans.LimitKey.ANDROID_ID to "", com.sensorsdata.analytics.android.sdk.internal.beans.LimitKey.OAID to ""))
            enableJavaScriptBridge(enableJavaScriptBridge)
            setFlushBulkSize(0)
            setFlushInterval(1)
            enableLog(enableLog)
        }

        // The SDK is started here, before the three calls that follow use sharedInstance().
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions)

        // Fragment page views are tracked in addition to the activity page views enabled in
        // autoTrack.
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
        trackCommonProperties()
        autoTrack()
    }

    /**
     * 设置通用属性,
     * 若是userKey,abtest参数为空,则为永久通用属性,在App生命周期中无法修改
     */
    fun setCommonProperties(properties: CommonProperty) {
        // Every field is overwritten, even with empty values, before the super properties are
        // registered again; refreshCommonProperty is the variant that keeps existing values.
        this.platform = properties.platform
        this.userKey = properties.userKey
        this.appChannel = properties.appChannel
        this.appName = properties.appName
        this.utm_ahs = properties.utmAhs
        this.abtest = properties.abtest
        trackCommonProperties()
    }

    /**
     * 仅刷新通用属性,
     * 若是userKey,abtest参数为空,则为永久通用属性,在App生命周期中无法修改
     */
    fun refreshCommonProperty(property: CommonProperty) {
        // Null or empty inputs keep the current value. Example: with userKey "u1" and abtest "A"
        // held, a property with userKey "" and abtest "B" leaves userKey "u1" and sets abtest "B".
        this.platform = if (property.platform.isNullOrEmpty()) this.platform else property.platform
        this.userKey = if (property.userKey.isNullOrEmpty()) this.userKey else property.userKey
        this.appChannel = if (property.appChannel.isNullOrEmpty()) this.appChannel else property.appChannel
        this.appName = if (property.appName.isNullOrEmpty()) this.appName else property.appName
        this.utm_ahs = if (property.utmAhs.isNullOrEmpty()) this.utm_ahs else property.utmAhs
        this.abtest = if (property.abtest.isNullOrEmpty()) this.abtest else property.abtest
        trackCommonProperties()
    }

    /**
     * supper属性
     */
    private fun trackCommonProperties() {
        try {
            // Clearing first drops every super property registered earlier, including any set
            // elsewhere through the SDK, before the six current values are registered; the SDK
            // then attaches them to each later event.
            SensorsDataAPI.sharedInstance().clearSuperProperties()
            val jsonObject = JSONObject()
            jsonObject.put("platform", platform)
            jsonObject.put("user_key", userKey)
            jsonObject.put("app_channel", appChannel)
            jsonObject.put("app_name", appName)
            jsonObject.put("utm_ahs", utm_ahs)
            jsonObject.put("abtest", abtest)

            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 人为补抵该页面动态变更状态下的数据
     * 含用户Key和ABTEST标识
     */
    fun removeDynamicState() {
        // Only userKey and abtest are reset; the other four common values stay registered.
        this.userKey = ""
        this.abtest = ""
        trackCommonProperties()
    }

    /**
     * 获取页面传参和扩展参数（可选）
     * [intent]
     * [ext] 扩展参数 非页面传递过来的参数
     */
    fun getTrackProperties(intent: Intent, ext: Map<String, String>? = null): JSONObject {
        // Builds properties from the intent extras plus ext. Any failure outside the per-value try
        // blocks returns an empty JSONObject instead of throwing.
        return try {
            val properties = JSONObject()
            intent.extras?.let { bundle ->
                bundle.keySet()?.forEach {
                    // Each extra is converted by type. A Serializable ArrayList becomes a
                    // JSONArray through Gson, a basic value per Utils.isBasic is put as is, and
                    // any other Serializable or Parcelable becomes a JSONObject through Gson;
                    // values of any other type are skipped.
                    val value = bundle[it]
                    if (value is Serializable) {
                        when (value) {
                            is java.util.ArrayList<*> -> {
                                try {
                                    // When Gson fails, beanToJson returns null, building the
                                    // JSONArray or JSONObject fails, and the catch leaves this key
                                    // out.
                                    properties.put(it, JSONArray(beanToJson(value)))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            else -> {
                                if (Utils.isBasic(value)) {
                                    properties.put(it, value)
                                } else {
                                    try {
                                        properties.put(it, JSONObject(beanToJson(value)))
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    }

                    // This check is separate from the one above. A value that is both Serializable
                    // and Parcelable is converted twice, and the Parcelable result replaces the
                    // earlier one under the same key.
                    if (value is Parcelable) {
                        try {
                            properties.put(it, JSONObject(beanToJson(value)))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }

            // ext entries are added last, so they replace extras that have the same key.
            ext?.forEach { properties.put(it.key,it.value) }

            // Unlike the track methods, the wrapper key here is properties_ext without the $
            // prefix.
            val properties_ext = JSONObject().apply {
                put("properties_ext", properties.toString())
            }

            properties_ext
        } catch (e: Exception) {
            JSONObject()
        }
    }

    /**
     * Returns null instead of throwing. StackOverflowError is an Error rather than an Exception,
     * so it needs its own catch; it arises when a cyclic object graph makes Gson recurse without
     * end.
     */
    private fun <T> beanToJson(t: T) :String?{
        val gson = Gson()
        return try {
            val gsonStr: String = gson.toJson(t)
            gsonStr
        } catch (e: StackOverflowError) {
            null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Prefers the $screen_name of the fragment that hosts the view. If the view has no fragment or
     * that name is blank, it falls back to the hosting activity's name, and to an empty string
     * when neither yields one.
     */
    private fun getSensorScreenName(view: View): String {
        val properties= JSONObject()

        val fragment = SAFragmentUtils.getFragmentFromView(view)
        if (fragment != null) {
            SAPageInfoUtils.getFragmentPageInfo(SAViewUtils.getActivityOfView(view.context, view), fragment)
                ?.optString("\$screen_name")?.let { properties.put("\$screen_name", it) }
        }

        // optString returns an empty string when the key was never put, and the blank check treats
        // that like a missing fragment.
        val fragmentScreenName = properties.optString("\$screen_name")

        return if (fragmentScreenName.isNullOrBlank()){
            getScreenName(view)
        }else{
            fragmentScreenName
        }
    }

    private fun getScreenName(view: View): String {
        // A view with no resolvable activity yields an empty name.
        val activity: Activity? = SAViewUtils.getActivityOfView(view.context, view)
        return activity?.run {
            val viewPropertie = SAViewUtils.buildTitleAndScreenName(activity)
            if (viewPropertie.has("\$screen_name")) {
                viewPropertie.optString("\$screen_name")
            } else ""
        } ?: ""
    }

    private fun getElementContent(view: View): String {
        // Switch and SwitchCompat are looked up by class name, so a class that is absent leaves
        // the reference null and its branch is skipped instead of failing.
        var switchCls: Class<*>? = null
        try {
            switchCls = Class.forName("android.widget.Switch")
        } catch (e: Exception) {
        }
        var switchCompatCls: Class<*>? = null
        try {
            switchCompatCls = Class.forName("androidx.appcompat.widget.SwitchCompat")
        } catch (e: Exception) {
        }
        var SwitchCompatCls = switchCompatCls
        if (SwitchCompatCls == null) {
            try {
                SwitchCompatCls = Class.forName("androidx.appcompat.widget.SwitchCompat")
            } catch (e: Exception) {
            }
        }
        var viewText: CharSequence? = null
        // Order matters here. CheckBox, RadioButton, ToggleButton and the switches are Buttons,
        // and every Button is a TextView, so subclasses are tested first; Spinner is a ViewGroup
        // and must come before the ViewGroup branch.
        if (view is CheckBox) {
            viewText = view.text
        } else if (switchCls != null && switchCls.isInstance(view)) {
            viewText = SAViewUtils.getViewContent(view)
        } else if (SwitchCompatCls != null && SwitchCompatCls.isInstance(view)) {
            viewText = SAViewUtils.getViewContent(view)
        } else if (view is RadioButton) {
            viewText = view.text
        } else if (view is ToggleButton) {
            viewText = SAViewUtils.getViewContent(view)
        } else if (view is Button) {
            viewText = view.text
        } else if (view is CheckedTextView) {
            viewText = view.text
        } else if (view is TextView) {
            viewText = view.text
        } else if (view is ImageView) {
            // An ImageView contributes only a non-empty contentDescription.
            if (!TextUtils.isEmpty(view.contentDescription)) viewText = view.contentDescription.toString()
        } else if (view is RatingBar) {
            viewText = view.rating.toString()
        } else if (view is SeekBar) {
            viewText = view.progress.toString()
        } else if (view is Spinner) {
            try {
                // traverseView collects the Spinner's child text, and the last character of that
                // text is cut off. substring runs only on non-empty text, so length - 1 is never
                // negative.
                val builder = SAViewUtils.traverseView(StringBuilder(), view as ViewGroup?)
                viewText = builder
                if (!TextUtils.isEmpty(viewText)) {
                    viewText = builder.toString().substring(0, builder.length - 1)
                }
            } catch (e: Exception) {
                SALog.printStackTrace(e)
            }
        } else if (view is ViewGroup) {
            // A ViewGroup's own contentDescription wins; child text is collected only when the
            // description is empty.
            viewText = view.contentDescription
            if (TextUtils.isEmpty(viewText)) {
                try {
                    val builder = SAViewUtils.traverseView(StringBuilder(), view)
                    viewText = builder
                    if (!TextUtils.isEmpty(viewText)) {
                        viewText = builder.toString().substring(0, builder.length - 1)
                    }
                } catch (e: Exception) {
                    SALog.printStackTrace(e)
                }
            }
        }
        // Any branch that produced no text, such as a plain View or an ImageView without a
        // description, falls back to contentDescription and then to an empty string.
        if (TextUtils.isEmpty(viewText)) {
            viewText = view.contentDescription
        }
        if (viewText != null) {
            return viewText.toString()
        }
        return ""
    }

    /**
     * Filters optional pairs by rejecting null, blank strings and the literal string "null"; every
     * other value passes, including 0 and false. Example: "null" and "  " fail, while "0" and 0
     * pass.
     */
    private fun checkNotEmpty(data: Any?): Boolean {
        return when (data) {
            null -> {
                false
            }
            is String -> {
                data.isNotBlank() && data != "null"
            }
            else -> {
                true
            }
        }
    }
}

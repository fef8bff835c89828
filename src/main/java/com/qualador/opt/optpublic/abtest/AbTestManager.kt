/*
 * Caches experiment group assignments in memory and answers lookups from that cache, falling back
 * to "A" when no refresh token is stored or a code has no entry. refresh fetches the map through
 * AbTestApi and observes the result as LiveData on the process lifecycle. On success it replaces
 * the cache, joins the entries into one string, saves that string under ABTEST_SP_KEY and pushes
 * it as a common tracking property. isRequesting blocks overlapping fetches, and clear empties
 * both the cache and the saved string.
 */
package com.qualador.opt.optpublic.abtest

import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.setSharedPreferenceValue
import com.qualador.pjt.sensors.model.CommonProperty

object AbTestManager {
    private const val ABTEST_SP_KEY = "ABTEST_SP_KEY"
    /**
     * Keyed by experiment code; it is filled only by a successful refresh and read by getGroup.
     */
    private val abTestResult = HashMap<String, String>()
    private val apiService: AbTestApi by lazy { MyRetrofit.createService(AbTestApi::class.java) }
    private var isRequesting = false
    fun init() {
        //强制拉取一下最新的AB测试结果
        refresh(true)
    }

    /**
     * Joins entries as code:group pairs separated by semicolons, e.g. {x=B, y=A} gives "x:B;y:A".
     * Order follows HashMap iteration, and an empty map yields an empty string.
     */
    private fun formatSensorValue(): String {
        val sb = StringBuilder()
        var isFirst = true
        abTestResult.forEach { (itc, ticket) ->
            if (isFirst) {
                isFirst = false
            } else {
                sb.append(";")
            }
            sb.append("$itc:$ticket")
        }
        return sb.toString()
    }

    fun clear() {
        abTestResult.clear()
        ABTEST_SP_KEY.setSharedPreferenceValue("")
    }

    fun isGroupB(itcCode: String): Boolean {
        return getGroup(itcCode) == "B"
    }

    fun getGroup(itcCode: String): String {
        // Without a refresh token the cache is ignored, so every code reads as "A".
        val token = TokenSpUtils.getRefreshToken()
        if (token.isNotEmpty()) {
            abTestResult[itcCode]?.let {
                return it
            }
        }
        return "A"
    }

    /**
     * 刷新AB Test结果
     * @param force 是否强制刷新获取
     */
    fun refresh(force: Boolean = false) {
        val token = TokenSpUtils.getRefreshToken()
        // No request is made while one is pending or when no refresh token is stored.
        if (isRequesting || token.isEmpty())
            return
        if (abTestResult.isEmpty() || force) {
            isRequesting = true
            val abTestReq = flowOfResult { apiService.appAbtest() }
                .asLiveData()
            // Observing on ProcessLifecycleOwner ties the callback to the app process rather than
            // to any screen. isRequesting is reset and the observers are removed on the first
            // value received, whether or not it is a Result.Success.
            abTestReq.observe(ProcessLifecycleOwner.get()) {
                    isRequesting = false
                    if (it is Result.Success) {
                        abTestResult.clear()
                        abTestResult.putAll(it.data.data!!)
                        //格式化后更新到sensor公共属性中
                        val result = formatSensorValue()
                        ABTEST_SP_KEY.setSharedPreferenceValue(result)
                        SensorsDataTrackUtils2.refreshCommonProperty(CommonProperty(abtest = result))
                    }
                    abTestReq.removeObservers(ProcessLifecycleOwner.get())
                }
        }
    }

    /**
     * AB测试控制View可见性的扩展函数
     * @param itcCode 实验对应的编号
     * @param visibleGroup 控制可见的实验组别
     * 即对这个group组(默认为实验B组)可见，其他组则View.GONE
     */
    fun View.setAbTestVisible(itcCode: String, visibleGroup: String = "B") {
        // Only a currently visible view is changed; a view that is already GONE or INVISIBLE stays
        // as it is. E.g. group "A" with visibleGroup "B" hides a visible view.
        if (visibility == View.VISIBLE) {
            visibility = if (getGroup(itcCode) == visibleGroup) {
                View.VISIBLE
            } else View.GONE
        }
    }
}

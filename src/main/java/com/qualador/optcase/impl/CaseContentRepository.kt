/*
 * Wraps CaseContentApi calls in Flows of Result. The appId lookup passes flowOfResultByCache three
 * lambdas: read a cached response from cacheFile as JSON, call the API, and write the response
 * back as JSON. flowOfResultByCache decides their order. The code lookup has no cache. When
 * cacheFile is null, loading yields null and saving does nothing.
 */
package com.qualador.optcase.impl

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.net.flowOfResultByCache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File

import kotlinx.coroutines.flow.Flow

class CaseContentRepository(private val service: CaseContentApi, var cacheFile: File?) {

    /**
     * 通过业务系统获取文案
     */
    fun getCaseByAppId(
        appid: String
    ): Flow<Result<BaseResponse<List<CaseContentData>>>> {
        return flowOfResultByCache(
            loadOperation = {
                try {
                    // The TypeToken keeps the generic List<CaseContentData> type, so Gson builds
                    // CaseContentData elements rather than maps.
                    val type =
                        object : TypeToken<BaseResponse<List<CaseContentData>>>() {}.type
                    val json = cacheFile?.readText()
                    // Null or empty text yields null, the same as a read or parse error caught
                    // below.
                    if (json != null && json.isNotEmpty()) {
                        Gson().fromJson<BaseResponse<List<CaseContentData>>>(json, type)
                    } else null
                } catch (e: Exception) {
                    null
                }
            },
            apiCaller = {
                service.getCaseByAppId(appid)
            },
            saveOperation = {
                try {
                    cacheFile?.let { file ->
                        val jsonString = Gson().toJson(it)
                        // Overwrites the whole file, so it holds only the most recently saved
                        // response, whichever appid it was for.
                        file.writeText(jsonString)
                    }
                } catch (e: Exception) {
                }
            })
    }

    /**
     * 通过编号获取文案
     */
    fun getCaseByCode(
        code: String
    ): Flow<Result<BaseResponse<CaseContentData>>> {
        // No load or save lambdas are given, so results come only from the service.
        return flowOfResult {
            service.getCaseByCode(code)
        }
    }

}

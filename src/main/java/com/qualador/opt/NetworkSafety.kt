/*
 * Builds the common request header map and an optional extra Chromosome header. getCommonHeader
 * collects the version, channel, token, user agent and distinct id, adds x-version in debug
 * environments, and returns the map as passed through HttpHeaderConfigFactory. getChromosomeJson
 * takes that map, adds the chromosome entry when a path is given, and serialises the whole map to
 * JSON.
 */
package com.qualador.opt

import android.content.Context
import android.os.Build
import com.qualador.chromosomesdk.Chromosome
import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.net.factory.HttpHeaderConfigFactory
import com.qualador.opt.optpublic.TestEnvironmentHelper
import com.qualador.opt.optpublic.base.ActivityController
import com.qualador.opt.optpublic.getChannelName
import com.qualador.opt.optpublic.utils.DistinctId

object NetworkSafety {

    /**
     * An empty path gives null, so getChromosomeJson adds no extra entry and serialises only the
     * common headers.
     */
    fun getChromosome(context: Context, annoPath: String): ChromosomeModel? {
        if (annoPath.isEmpty()) return null
        return ChromosomeModel("chromosome", Chromosome.chromosome(context, annoPath))
    }

    fun getChromosomeJson(context: Context, annoPath: String): String {
        val headers = getCommonHeader(context)
        getChromosome(context, annoPath)?.apply {
            headers[headerKey] = headerValue
        }
        return GsonUtils.beanToJson(headers)
    }

    fun getCommonHeader(context: Context): MutableMap<String, String> {
        val header = HashMap<String, String>()
        header["Version"] = ActivityController.VERSION_NAME// App版本
        header["App-ID"] = "YOUR_APP_ID"//appId
        header["Platform"] = "Android"//平台
        header["App-Channel"] = getChannelName(context)//渠道名称
        header["Access-Token"] = TokenSpUtils.getAccessToken()//token
        header["Compile-Num"] = ActivityController.VERSION_CODE.toString()
        header["User-Agent"] = getHttpUserAgent(context)//User-Agent

        header["Endi-Code"] = DistinctId.getDistinctId(context)
        // x-version is sent only in debug environments, and only when its text is not empty.
        if (ApiConstant.isDebugEnv()){
            if (TestEnvironmentHelper(context).xVersion.toString().isNotEmpty()){
                val x = TestEnvironmentHelper(context).xVersion.toString()
                header["x-version"] = x
            }
        }
        // Callers receive the factory's result rather than the local HashMap.
        return HttpHeaderConfigFactory.create(header)
    }

    /**
     * Produces OPTapp/<version>(<package>;build:<fixed number>;Android <release>;<brand> <model>;)
     * okhttp/4.9.1 from runtime values.
     */
    fun getHttpUserAgent(context: Context): String {
        return "OPTapp/${ActivityController.VERSION_NAME}(${context.packageName};build:1776342211480;" +
                "Android ${Build.VERSION.RELEASE};" +
                "${Build.BRAND} ${Build.MODEL};) okhttp/4.9.1"
    }
}

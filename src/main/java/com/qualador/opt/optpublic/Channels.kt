/*
 * Reads the app's packaging channel and sets AppStatus.isVestBagForAuditors from a server query.
 * getChannelName keeps the text before any "|" and falls back to a fixed id on error.
 * needCheckVestBagForMarket matches that channel against two ids. getVestBagForMarketFromApi posts
 * the app id and version name to the update host and stores the outcome in the flag.
 */
package com.qualador.opt.optpublic

import android.app.Application
import android.content.Context

import com.qualador.framelibrary.FrameCore
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.utils.AppInfoUtil
import com.qualador.opt.optpublic.web.WebApi
import com.google.gson.Gson

import com.meituan.android.walle.WalleChannelReader

import kotlinx.coroutines.flow.first

public fun getChannelName(context: Context): String {
    return try {
        val channel = WalleChannelReader.getChannel(context)
        // For "a|b" this returns "a"; any exception here gives the fallback.
        if (channel.contains("|")) {
            channel.split("|")[0]
        } else {
            channel
        }
    } catch (e: Exception) {
        "598042"
    }
}

//获取是否为市场马甲包，查询的是有效的配置。
suspend fun getVestBagForMarketFromApi(appMarket: String? = null) {
    // first() suspends and takes only the first emitted Result.
    val result = flowOfResult {
        val appId = "afl782507"
        val appVersionNo = AppInfoUtil.getVersionName(FrameCore.getContext()).toString()
        val req = AppMarketReq(appId, appVersionNo)
        val url = WebApi.appUpdateHost + "/application-manager/application-market/effective-green-mode"
        MyRetrofit.getClient().create(VestBagApi::class.java).getAppApplicationMarket(url, req)
    }.first()
    // Any non-Success result, or a channel other than "YYB", writes false, so each call overwrites
    // the flag.
    if (result is Result.Success) {
        val model = Gson().fromJson<AppMarketModel>(result.data?.data,
                AppMarketModel::class.java)
        if (model?.channel == "YYB") {
            AppStatus.isVestBagForAuditors = true
        } else {
            AppStatus.isVestBagForAuditors = false
        }
    } else {
        AppStatus.isVestBagForAuditors = false
    }
}

fun needCheckVestBagForMarket(applicationContext: Application): Boolean {
    // The fallback channel is in this list, so an unreadable channel makes this return true.
    return getChannelName(applicationContext) in listOf("598042", "598038")
}

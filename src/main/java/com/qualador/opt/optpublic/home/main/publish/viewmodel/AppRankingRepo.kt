/*
 * Builds Flows of Result for ranking ads, rank categories and hot-ranking items, each wrapping one
 * AppRankingApi call through flowOfResult.
 */
package com.qualador.opt.optpublic.home.main.publish.viewmodel

import com.qualador.opt.net.model.PriceHikeItem
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.AppRankingApi
import kotlinx.coroutines.flow.Flow

class AppRankingRepo(val api: AppRankingApi) {
    /**
     * 获取排行榜广告信息
     */
    fun getAdContent() = flowOfResult { api.getAd() }

    /**
     * 获取分类
     */
    fun getRankCategory() = flowOfResult { api.getRankCategory() }

    /**
     * Sends categoryId and a fixed pageSize of 100 as strings, and adds subFilterId only when it
     * is non-null; for example, (3, null) sends categoryId=3 and pageSize=100.
     */
    fun getHotRaking(categoryId: Int,subFilterId:Int?): Flow<Result<BaseResponse<List<PriceHikeItem>>>> {
        return flowOfResult {
            val map= mutableMapOf("categoryId" to categoryId.toString(),"pageSize" to "100")
            if (subFilterId !=null){
                map["subFilterId"] =subFilterId.toString()
            }
            api.getRankHikeByMap(map)
        }
    }
}

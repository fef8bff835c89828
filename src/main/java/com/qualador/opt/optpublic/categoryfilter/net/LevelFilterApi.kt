/*
 * Declares Retrofit POST endpoints for level-filter options. Sale tags, qualities and round levels
 * all take the same HomeScreenReq body, so one request object can drive all three calls. Helper
 * levels and marketing levels each take their own request type.
 */
package com.qualador.opt.optpublic.categoryfilter.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.categoryfilter.model.HelperLevelReq
import com.qualador.opt.optpublic.categoryfilter.model.HomeScreenReq
import com.qualador.opt.optpublic.categoryfilter.model.MarketingLevelReq
import com.qualador.opt.optpublic.categoryfilter.model.MarketingLevelResp
import com.qualador.opt.optpublic.categoryfilter.model.Quality
import com.qualador.opt.optpublic.categoryfilter.model.SaleTagGroup
import com.qualador.opt.optpublic.categoryfilter.model.SearchMarketLevelResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LevelFilterApi {

    /**
     * Sale tags arrive already grouped, as a list of SaleTagGroup.
     */
    @POST("recycler-api/game-rounds/sale-tags/grouped")
    suspend fun getSaleTags(
        @Body request: HomeScreenReq
    ): Response<BaseResponse<List<SaleTagGroup>>>

    @POST("recycler-api/game-rounds/qualities/list")
    suspend fun getQualities(
        @Body request: HomeScreenReq
    ): Response<BaseResponse<List<Quality>>>

    /**
     * getHomeLevel and getHelperLevel return the same SearchMarketLevelResp shape from different
     * paths and request types, so one parser can handle both.
     */
    @POST("recycler-api/game-rounds/levels/list")
    suspend fun getHomeLevel(
        @Body request: HomeScreenReq
    ): Response<BaseResponse<SearchMarketLevelResp>>

    @POST("recycler-api/product-levels/search-combo")
    suspend fun getHelperLevel(
        @Body request: HelperLevelReq
    ): Response<BaseResponse<SearchMarketLevelResp>>

    /**
     * Unlike the two level searches above, marketing levels return a list instead of a single
     * object.
     */
    @POST("recycler-api/marketing-level/list")
    suspend fun getMarketingLevel(
        @Body request: MarketingLevelReq
    ): Response<BaseResponse<List<MarketingLevelResp>>>

}

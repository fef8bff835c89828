/*
 * Declares the Retrofit endpoints for the draft box: a paged list fetch, deletion of one draft or
 * a batch of drafts by draft number, and a call that empties the whole box. Each is a suspend
 * function returning the raw Retrofit Response around a BaseResponse, so the HTTP status stays
 * visible to the caller.
 */
package com.qualador.opt.pop.poppublish.draft.v.data

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.pop.poppublish.net.NDraftsResp

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DraftBoxApi {
    /**
     * 获取草稿箱列表
     */
    @GET("opt-presupply-api/app/item-drafts")
    suspend fun loadDrafts(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<BaseResponse<List<NDraftsResp>>>

    /**
     * 删除草稿箱
     */
    @POST("opt-presupply-api/app/item-drafts/{itemDraftsNo}/delete-draft/v2")
    suspend fun deleteDrafts(
        @Path("itemDraftsNo") itemDraftsNo: String,
    ): Response<BaseResponse<Boolean>>

    /**
     * 批量删除草稿箱
     */
    @POST("opt-presupply-api/app/item-drafts/delete-drafts/v2")
    suspend fun deleteDraftsByBatches(
        @Body model: DraftBoxIdsModel
    ): Response<BaseResponse<Boolean>>

    /**
     * 清空草稿箱
     */
    @DELETE("opt-presupply-api/app/item-drafts/empty-drafts")
    suspend fun emptyDraftsByBatches(
    ): Response<BaseResponse<Boolean>>
}

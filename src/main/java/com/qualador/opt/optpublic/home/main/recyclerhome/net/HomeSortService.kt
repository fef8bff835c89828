/*
 * Retrofit service that POSTs a SortConfigReq and receives a SortConfig inside BaseResponse and
 * Response.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.home.main.recyclerhome.data.SortConfig
import com.qualador.opt.optpublic.home.main.recyclerhome.data.SortConfigReq

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface HomeSortService {

    /**
     * A suspend call, so it must run in a coroutine; callers check the Response before reading the
     * body.
     */
    @POST("recycler-api/game-rounds/configs/detail")
    suspend fun getSortTypes(@Body req: SortConfigReq): Response<BaseResponse<SortConfig>>
}

/*
 * Declares address endpoints under sj-api region. One returns suggestions for a text query within
 * a city and region; the other says whether the user must supply more address details.
 */
package com.qualador.opt.net.service.address

import com.qualador.opt.net.model.address.AddressIsNeedSupplyModel
import com.qualador.opt.net.model.address.RegionAddressResponse
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AddressApi {

    @GET("sj-api/region/address/suggestion/query")
    suspend fun getAddressSuggestionQuery(@Query("query") query: String, @Query("cityId") cityId: String, @Query("region") region: String): Response<BaseResponse<List<RegionAddressResponse>>>


    /**
     * 判断用户是否需要补充地址信息
     */
    @GET("sj-api/region/address/is-need-supply")
    suspend fun getAddressIsNeedSupply(): Response<BaseResponse<AddressIsNeedSupplyModel>>

}

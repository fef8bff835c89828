/*
 * Verifies several IMEIs in one POST of an NMultiVerifyImeiReq. It returns a list of
 * NMultiVerifyImeiResp verification models wrapped in BaseResponse.
 */
package com.qualador.opt.net.service.supplyorder

import com.qualador.opt.net.model.NMultiVerifyImeiReq
import com.qualador.opt.net.model.NMultiVerifyImeiResp
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PreciseSubmitApi {

    /**
     * 批量验证IMEI
     * @param req model
     * @return Response
     */
    @POST("supplier-api/supply-product/imei/list/verify")
    suspend fun multiVerifyImei(@Body req: NMultiVerifyImeiReq): Response<BaseResponse<List<NMultiVerifyImeiResp>>>

}

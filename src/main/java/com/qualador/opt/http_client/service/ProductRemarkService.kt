/*
 * Retrofit call that posts a ProductRemarkReq as the body of /productRemark, serialized by the
 * configured converter, and receives a ProductRemarkInfo wrapped in the BaseApiResponse envelope.
 */
package com.qualador.opt.http_client.service

import com.qualador.opt.http_server.db.model.ProductRemarkInfo
import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.ProductRemarkReq
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ProductRemarkService {
    @POST("/productRemark")
    suspend fun remark(
        @Body productRemarkReq: ProductRemarkReq
    ): Response<BaseApiResponse<ProductRemarkInfo>>
}

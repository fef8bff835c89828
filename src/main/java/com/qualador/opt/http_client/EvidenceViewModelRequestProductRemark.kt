/*
 * Sends a product remark request through a ProductRemarkService built by EvidenceClient and
 * returns the raw Retrofit Response, so callers check HTTP status and body themselves.
 */
package com.qualador.opt.http_client

import com.qualador.opt.http_client.service.ProductRemarkService
import com.qualador.opt.http_server.db.model.ProductRemarkInfo
import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.ProductRemarkReq
import retrofit2.Response

suspend fun requestProductRemark(req: ProductRemarkReq): Response<BaseApiResponse<ProductRemarkInfo>> {
    // A new service is created on each call, and no instance is kept here.
    return EvidenceClient.get().createService(ProductRemarkService::class.java).remark(req)
}

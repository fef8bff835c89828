/*
 * Posts a RemarkReq through a RemarkService built by EvidenceClient and returns the raw Retrofit
 * Response. The call suspends, so it must run inside a coroutine.
 */
package com.qualador.opt.http_client

import com.qualador.opt.http_client.service.RemarkService
import com.qualador.opt.http_server.db.model.RemarkInfo
import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.RemarkReq
import retrofit2.Response

suspend fun requestRemark(req: RemarkReq): Response<BaseApiResponse<RemarkInfo>> {
    return EvidenceClient.get().createService(RemarkService::class.java).remark(req)
}

/*
 * Reads JSON from ProgressManager.getProcess() and parses it with Gson into the same progress list
 * response type the HTTP progress request returns, with no network call.
 */
package com.qualador.opt.http_client

import com.qualador.opt.http_server.service.impl.ProgressManager
import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.ProgressListResp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun loadLocalProgress(): BaseApiResponse<ProgressListResp> {
    val json = ProgressManager.getProcess()
    // An anonymous TypeToken subclass keeps the generic arguments Gson needs.
    val type = object : TypeToken<BaseApiResponse<ProgressListResp>>() {}.type
    return Gson().fromJson(json, type)
}

/*
 * Saves a video by id through FileManager directly, then parses its JSON reply with Gson into the
 * response type that requestSaveVideo returns.
 */
package com.qualador.opt.http_client

import com.qualador.opt.http_server.service.impl.FileManager
import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun saveVideoLocal(id: String): BaseApiResponse<Any> {
    val json = FileManager.saveVideoById(id)
    val type = object : TypeToken<BaseApiResponse<Any>>() {}.type
    return Gson().fromJson(json, type)
}

/*
 * Has FileManager upload the video with the given id, then parses the JSON it returns into a
 * generic BaseApiResponse with Gson.
 */
package com.qualador.opt.http_client

import com.qualador.opt.http_server.service.impl.FileManager
import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun uploadVideoLocal(id: String): BaseApiResponse<Any>? {
    val response = FileManager.uploadVideoById(id)
    val type = object : TypeToken<BaseApiResponse<Any>>() {}.type
    return Gson().fromJson(response, type)
}

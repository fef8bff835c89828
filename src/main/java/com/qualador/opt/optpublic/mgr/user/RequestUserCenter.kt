package com.qualador.opt.optpublic.mgr.user

import androidx.annotation.Keep

import com.google.gson.JsonObject

/**
 * 用户中心组件请求体,在此简单封装一下
 */
@Keep
data class RequestUserCenter(
    val apiGroupCode: String = "userCenter",
    val simpleRequestTemplateList: List<JsonObject> = emptyList()
)

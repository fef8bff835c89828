/*
 * Posts a text message to a robot send endpoint, with the access token as a query parameter. It
 * returns the raw JSON reply rather than the usual envelope.
 */
package com.qualador.opt.net.service

import com.google.gson.JsonObject

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface DingTalkApi {


    @POST("robot/send")
    suspend fun  sendDingtalk(@Query("access_token")accessToken:String,@Body msg: DingMsg<TextMsg>): Response<JsonObject>

}

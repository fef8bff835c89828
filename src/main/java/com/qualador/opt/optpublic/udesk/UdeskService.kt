/*
 * Defines a service contract in which lookups return nothing and hand their results to Function1
 * callbacks, while enterChat opens a chat for a customer kind, a user and an optional order.
 */
package com.qualador.opt.optpublic.udesk

import android.app.Application
import android.content.Context

import androidx.activity.ComponentActivity

import com.qualador.libservice.IService
import com.google.gson.JsonObject

interface UdeskService : IService {
    fun getConsultant(
        integer: Int? = null, bindWechat: Boolean = true, callback: Function1<UdeskConsultant, Unit>
    )

    fun selectOrder(activity: ComponentActivity, callback: Function1<JsonObject, Unit>)

    fun matchCommand(key: String, value: String, callback: Function1<String, Unit>)

    fun enterChat(
        context: Context,
        type: CustomerType,
        user: UdeskUser,
        order: UdeskOrder? = null
    )
}

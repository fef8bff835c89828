/*
 * Connects the shared Udesk service interface to this module. Consultant and copywriting lookups
 * collect repository flows in a main-thread coroutine scope and report back through callbacks.
 * Order picking opens a selection screen and returns the choice as JSON. Entering chat opens a web
 * view with the chat id, the user and an optional serialized order. The repository is built
 * lazily, from the shared Retrofit client, on the first lookup.
 */
package com.qualador.opt.udesk

import android.content.Context

import androidx.activity.ComponentActivity

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.udesk.CustomerType
import com.qualador.opt.optpublic.udesk.UdeskConsultant
import com.qualador.opt.optpublic.udesk.UdeskOrder
import com.qualador.opt.optpublic.udesk.UdeskService
import com.qualador.opt.optpublic.udesk.UdeskUser
import com.qualador.opt.udesk.api.UdeskApi
import com.qualador.opt.udesk.orderselect.OrderSelectActivity
import com.qualador.opt.udesk.repository.UdeskRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class UdeskServiceImpl : UdeskService {

    /**
     * Because of SupervisorJob, one failed launch does not cancel the others. Because of
     * Dispatchers.Main, every callback runs on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val repository by lazy { UdeskRepository(MyRetrofit.client.create(UdeskApi::class.java)) }

    /**
     * A failed request still calls back, with a consultant that has no advisor, so callers can
     * close their loading state.
     */
    override fun getConsultant(integer: Int?, bindWechat: Boolean, callback: Function1<UdeskConsultant, Unit>) {
        scope.launch {
            repository.getConsultant(integer).collect {
                // Any other Result case is ignored, so the callback runs only on success or error.
                // It can run more than once if the flow emits several of those.
                when (it) {
                    is Result.Success -> callback(it.data.data ?: UdeskConsultant(CustomerType.CONSULTANT.type))
                    is Result.Error -> callback(UdeskConsultant(CustomerType.CONSULTANT.type))
                    else -> {}
                }
            }
        }
    }

    override fun selectOrder(activity: ComponentActivity, callback: Function1<JsonObject, Unit>) {
        // Gson turns the result into a tree first; asJsonObject throws if the result does not
        // serialize to a JSON object.
        OrderSelectActivity.open(activity) { result ->
            callback(Gson().toJsonTree(result).asJsonObject)
        }
    }

    /**
     * The chat waits for this callback, so a failed lookup answers with an empty text.
     */
    override fun matchCommand(key: String, value: String, callback: Function1<String, Unit>) {
        scope.launch {
            repository.searchCopyWriting(key, value).collect {
                when (it) {
                    is Result.Success -> callback(it.data.data ?: "")
                    is Result.Error -> callback("")
                    else -> {}
                }
            }
        }
    }

    override fun enterChat(context: Context, type: CustomerType, user: UdeskUser, order: UdeskOrder?) {
        // The order goes over as a JSON string, or null when there is no order.
        HollyWebViewActivity.open(
            context,
            type.chatId,
            user.userId,
            user.userName,
            order?.let { Gson().toJson(it) }
        )
    }
}

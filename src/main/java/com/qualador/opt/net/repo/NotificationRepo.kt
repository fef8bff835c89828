/*
 * Exposes the message endpoints of MessageApi as flows: each method wraps a single API call in
 * flowOfResult, so callers collect a flow instead of invoking MessageApi directly.
 */
package com.qualador.opt.net.repo

import com.qualador.opt.net.model.MessageDeleteReq
import com.qualador.opt.net.model.NMessageReadReq
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.MessageApi

class NotificationRepo(val api: MessageApi) {

    fun getAllMsg() = flowOfResult {
        api.messageHomePageSync()
    }

    fun messageNoReadCount() = flowOfResult {
        api.messageNoReadCount()
    }

    fun messageRead(
        info: NMessageReadReq
    ) = flowOfResult { api.messageReadSync(info) }

    fun deleteMessage(req: MessageDeleteReq) = flowOfResult { api.messageDelete(messageDeleteReq = req) }
}

/*
 * Wraps each JdxApi call in flowOfResult and builds the request maps itself, so callers pass only
 * plain values and never know the JSON keys.
 */
package com.qualador.opt.optpublic.jdx.net

import com.qualador.opt.net.net.flowOfResult

class JdxServiceRepo(private val api: JdxApi) {
    fun refreshTempToken(token: String) = flowOfResult {
        api.refreshTempToken(mapOf("refreshToken" to token))
    }

    fun createOrder(jdxOrderNo: String) = flowOfResult {
        api.createOrderByJdxOrder(mapOf("jdxOrderNo" to jdxOrderNo))
    }

    fun createDraft(jdxCode: String) = flowOfResult {
        api.createDraftByJdxCode(jdxCode)
    }

    fun reportIsPublish(jdxCode: String) = flowOfResult {
        api.reportIsPublish(jdxCode)
    }

    /**
     * confirmType is fixed at 6, so callers cannot send any other value.
     */
    fun checkOptPublish() = flowOfResult {
        api.checkOptPublish(mapOf("confirmType" to 6))
    }
}

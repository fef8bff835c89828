/*
 * Carries a code, an optional message and a payload; json() serializes the whole object.
 */
package com.qualador.opt.optpublic.web.handler.model

import com.qualador.opt.optpublic.utils.toJson

data class BridgeResponse<T>(
    val code: Int,
    val msg: String? = null,
    val data: T? = null
) {
    fun json() = this.toJson()

    companion object {
        fun error(code: Int, msg: String? = null) = BridgeResponse(code, msg, null)

        // Success always sets code 0 and a null message, but data may still be null.
        fun <T : Any> success(data: T?) = BridgeResponse(0, null, data)
    }
}

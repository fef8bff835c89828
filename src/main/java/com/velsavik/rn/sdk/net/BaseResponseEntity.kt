/*
 * Base for responses: a code of "0" or "200" counts as success, and a null code never does.
 */
package com.velsavik.rn.sdk.net

open class BaseResponseEntity {
    var code: String? = null
    var resultMessage: String? = null

    fun isSuccessful() = "0" == code || "200" == code
    val message
        get() = resultMessage ?: ""
}

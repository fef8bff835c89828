package com.qualador.opt.optpublic.tools.thirdlogin.result

/**
 * The map that AuthTask.authV2 gives: resultStatus, memo, and result, a query string of the form
 * "success=true&auth_code=...&result_code=200&user_id=...". With removeBrackets, the values of
 * result lose their surrounding quotes.
 */
class AuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val memo: String? = rawResult?.get("memo")
    val result: String? = rawResult?.get("result")
    val resultCode: String?
    val authCode: String?

    init {
        val fields = result.orEmpty().split("&").filter { it.contains("=") }.associate {
            val value = it.substringAfter("=")
            it.substringBefore("=") to if (removeBrackets) value.removeSurrounding("\"") else value
        }
        resultCode = fields["result_code"]
        authCode = fields["auth_code"]
    }
}

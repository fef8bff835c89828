package com.qualador.opt.optpublic.captcha.error

import androidx.annotation.Keep

/**
 * Outcome of handling an error code, with optional extra data and a header for the retried call.
 */
@Keep
data class NetworkRetryModel(
        val result: NetworkRetryResult,
        val data: Map<String, String>? = null,
        val header: Pair<String, String>? = null
) {
    companion object
}

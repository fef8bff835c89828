/*
 * Runtime exception carrying a numeric code; a null message becomes empty.
 */
package com.qualador.opt.net.exceptions

import okhttp3.Request

class ApiException(val code: Int, errorMessage: String?) : RuntimeException(errorMessage ?: "") {

    var request: Request? = null
}

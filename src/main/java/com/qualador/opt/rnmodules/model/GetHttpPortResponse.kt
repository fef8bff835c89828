/*
 * Data holder for a nullable port string and distinct id.
 */
package com.qualador.opt.rnmodules.model

import androidx.annotation.Keep

@Keep
data class GetHttpPortResponse(
    val port: String? = null,
    val distinctId: String? = null,
)

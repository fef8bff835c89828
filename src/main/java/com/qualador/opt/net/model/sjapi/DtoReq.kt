/*
 * Wraps a single required obId string as a request body.
 */
package com.qualador.opt.net.model.sjapi

import androidx.annotation.Keep

@Keep
data class DtoReq(val obId: String)

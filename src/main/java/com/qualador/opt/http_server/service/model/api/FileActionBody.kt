/*
 * Pairs an action string with the id it applies to.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

@Keep
data class FileActionBody(
    val action: String,
    val id: String
)

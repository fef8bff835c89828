/*
 * Pairs a required productNo with a nullable imei.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

@Keep
data class DataProductSaveDTOS(
    val imei: String?,
    val productNo: String
)

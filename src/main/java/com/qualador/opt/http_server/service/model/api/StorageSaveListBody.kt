/*
 * Wraps several StorageSaveBody entries in one object under saveModels.
 */
package com.qualador.opt.http_server.service.model.api

import androidx.annotation.Keep

@Keep
data class StorageSaveListBody (
    val saveModels : List<StorageSaveBody>
)

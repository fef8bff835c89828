/*
 * Response model with uid, name and address strings, kept intact through code shrinking.
 */
package com.qualador.opt.net.model.address

import androidx.annotation.Keep

@Keep
data class RegionAddressResponse(
    val uid: String = "",
    val name: String = "",
    val address: String = ""
)

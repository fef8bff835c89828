/*
 * Request body for the property value lookup; both ids default to -1 when they are not passed.
 */
package com.qualador.opt.matches.publish.data

import androidx.annotation.Keep

@Keep
data class PropertyDetailReq(
    val ppnId: Int = -1,
    val productId: Int = -1
)

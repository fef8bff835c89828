/*
 * Single-field body posted by both registerCid and destroyCid in MerchantApi.
 */
package com.qualador.opt.user.data.model

import androidx.annotation.Keep

@Keep
data class CidReq(
    val cid: String
)

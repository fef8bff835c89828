/*
 * Serialized response body that carries a single biz token string.
 */
package com.qualador.opt.faceid.net

import androidx.annotation.Keep

@Keep
data class BizTokenModel(
    val bizToken: String
)

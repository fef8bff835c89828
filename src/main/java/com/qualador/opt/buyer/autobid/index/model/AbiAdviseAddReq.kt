/*
 * Request body with goods codes; @Keep protects it from shrinking.
 */
package com.qualador.opt.buyer.autobid.index.model

import androidx.annotation.Keep

@Keep
data class AbiAdviseAddReq(
    var goodsCodes: List<String> = emptyList()
)

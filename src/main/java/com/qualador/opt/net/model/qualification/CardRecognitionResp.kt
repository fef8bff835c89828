/*
 * Returns an idCardNo and a name, each left null unless a value is supplied.
 */
package com.qualador.opt.net.model.qualification

import androidx.annotation.Keep

@Keep
data class CardRecognitionResp(
    val idCardNo: String? = null,
    val name: String? = null
)

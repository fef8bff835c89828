/*
 * One category result as an id and name, defaulting to zero and empty.
 */
package com.qualador.opt.buyer.autobid.index.model

import androidx.annotation.Keep

@Keep
data class AbiCategoryResultDataRespModel(
        val id: Int = 0,
        val name: String = ""
)

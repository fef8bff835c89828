/*
 * Tag entry held in SCProductInvalid.tags; every field is nullable and defaults to null.
 */
package com.qualador.opt.buyer.shoppingcar.model

import androidx.annotation.Keep

@Keep
data class SCTags constructor(
    val code: Int? = null,
    val name: String? = null,
    val type: Int? = null,
    val order: Int? = null,
    val tagSorted: Int? = null
)

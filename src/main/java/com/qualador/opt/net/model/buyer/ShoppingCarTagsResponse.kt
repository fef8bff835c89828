/*
 * Models one tag on a cart product; every field is nullable, defaulting to null.
 */
package com.qualador.opt.net.model.buyer

import androidx.annotation.Keep

@Keep
data class ShoppingCarTagsResponse(
    val code: Int? = null,
    val name: String? = null,
    val type: Int? = null,
    val order: Int? = null,
    val tagSorted: Int? = null,
)

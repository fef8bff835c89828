/*
 * Review-failure record with titles, a time string and picture URLs, all of them nullable.
 */
package com.qualador.opt.pop.product.detail.models

import androidx.annotation.Keep

@Keep
data class PopOnlineReviewModel(
    val titleList: List<String>?,
    val dateTime: String?,
    val pictureUrl: List<String>?
)

/*
 * One selectable price value with an optional illustration and tag list; tags defaults to null
 * rather than empty, so callers must null-check it.
 */
package com.qualador.opt.p.accurategrading.model

import androidx.annotation.Keep

@Keep
data class PricePropertyValue(
    var beUseToSku: Boolean = false,
    var id: Int = 0,
    var illustration: Illustration ? = null,
    var isPreferred: Boolean = false,
    var isSkuProperty: Boolean = false,
    var order: Int = 0,
    var propertyName: Int = 0,
    var rankOrder: Int = 0,
    var value: String = "",
    var tags: MutableList<TagsItem>? = null
)

/*
 * Pairs a product property name with its value, plus an image flag, a nullable picture list that
 * defaults to empty, and a tag that defaults to -1.
 */
package com.qualador.opt.buyer.aftersale.model

import androidx.annotation.Keep

@Keep
data class PropertyValueModel(val productPropertyName: String = "",
                              val propertyValueName: String = "",
                              val displayImg: Boolean = false,
                              val pictures: List<String>? = emptyList<String>(),
                              val tag: Int = -1)

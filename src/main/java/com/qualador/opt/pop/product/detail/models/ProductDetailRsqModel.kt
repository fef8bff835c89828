/*
 * Holds an item number that callers must always pass, and an optional jdxCode that defaults to
 * null.
 */
package com.qualador.opt.pop.product.detail.models

import androidx.annotation.Keep

@Keep
data class ProductDetailRsqModel(val itemNo: String?, val jdxCode: String? = null)

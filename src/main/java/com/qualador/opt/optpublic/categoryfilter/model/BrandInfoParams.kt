/*
 * Carries an optional category id and product type, both null by default.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class BrandInfoParams(
        val categoryId: Int? = null,
        val productType: String? = null
)

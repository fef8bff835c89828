/*
 * Optional guaranteed sale price, which @Keep protects from removal during code shrinking.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class ReturnAdditionalInfo(
    val guaranteedSalePrice: Double? = null
)

/*
 * Mutable property record holding nested price values; a default on every field allows a
 * no-argument constructor.
 */
package com.qualador.opt.p.accurategrading.model

import androidx.annotation.Keep
import kotlin.collections.mutableListOf

@Keep
data class NewMachineProperty(
    var alias: String="",
    var id: Int=0,
    var illustration: Illustration? = null,
    var isSkuProperty: Boolean =false,
    var name: String = "",
    var order: Int = 0,
    var ppnId: Int = 0,
    var ppvId: Int = 0,
    var pricePropertyValues: MutableList<PricePropertyValue> = mutableListOf(),
    var type: Int = 0,
    var typeName: String = ""
)

/*
 * Holds a province, city and district selection; each level is nullable.
 */
package com.qualador.opt.seller.order.orderdelivery.model

import androidx.annotation.Keep
import com.qualador.opt.net.model.RegionProvince

@Keep
data class ProvinceWithCity(
    val province: RegionProvince?, val city: RegionProvince?, val district: RegionProvince?
)

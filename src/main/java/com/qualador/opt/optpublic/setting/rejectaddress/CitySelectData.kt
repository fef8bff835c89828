/*
 * Holds a province, city and country choice; isNotEmpty is true only when all three are set.
 */
package com.qualador.opt.optpublic.setting.rejectaddress

import com.qualador.opt.net.model.ChildRegion

data class CitySelectData(
    val province: ChildRegion?,
    val city: ChildRegion?,
    val country: ChildRegion?
)
{
    fun isNotEmpty() = province != null && city != null && country != null
}

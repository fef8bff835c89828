/*
 * City record that fits the shared LevelData contract, so level widgets can show it.
 */
package com.qualador.opt.afl.filter.city

import androidx.annotation.Keep
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData

@Keep
data class AflCityModel(
    val cityCode: Int = 0,
    val cityName: String = ""
) : LevelData() {
    override val name: String get() = cityName
    /**
     * Exposes the integer code as a string id; for example, cityCode 310 gives "310".
     */
    override val id: String get() = cityCode.toString()
}

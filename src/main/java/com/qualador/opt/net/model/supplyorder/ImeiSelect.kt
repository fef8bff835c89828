/*
 * An IMEI string with a mutable selection flag, so selection can change without copying.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class ImeiSelect(
        val imei: String = "",
        var isSelected: Boolean = false
)

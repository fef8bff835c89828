/*
 * Holds optional button settings: a type code, a location code, one shared corner radius and four
 * per-corner radii, where null means unset.
 */
package com.qualador.luban.button

import androidx.annotation.Keep

@Keep
data class LuBanButtonAttr(
    val buttonType: Int? = null,
    val buttonRadius: Float? = null,
    val buttonLocation: Int? = null,
    val buttonRadiusTopLeft: Float? = null,
    val buttonRadiusTopRight: Float? = null,
    val buttonRadiusBottomLeft: Float? = null,
    val buttonRadiusBottomRight: Float? = null
)

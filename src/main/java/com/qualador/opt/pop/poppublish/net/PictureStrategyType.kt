/*
 * Enum giving each picture strategy a fixed integer code, 0 or 1.
 */
package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep

@Keep
enum class PictureStrategyType(val type: Int) {
    INSPECTION(0),
    MAGIC_CUBE(1)
}

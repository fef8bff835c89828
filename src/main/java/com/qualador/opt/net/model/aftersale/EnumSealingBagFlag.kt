/*
 * Seal-bag conditions of a returned item, each with a fixed int code from 1 to 4 held in value.
 * The ordinals run from 0 to 3, so use value, not ordinal.
 */
package com.qualador.opt.net.model.aftersale

import androidx.annotation.Keep

@Keep
enum class EnumSealingBagFlag(val value: Int) {
    /**
     * 未开箱
     */
    UNPACK(1),

    /**
     * 封口袋已开封
     */
    BAG_OPEN(2),

    /**
     * 无封口袋
     */
    NO_BAG(3),

    /**
     * 封口袋未开封
     */
    UN_OPEN_BAG(4)
}

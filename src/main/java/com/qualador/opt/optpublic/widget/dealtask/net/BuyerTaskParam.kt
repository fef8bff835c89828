/*
 * Buyer task query parameters: an item code and a business type id, which defaults to the NORMAL
 * value of 21.
 */
package com.qualador.opt.optpublic.widget.dealtask.net

import androidx.annotation.Keep

@Keep
data class BuyerTaskParam(
    /**
     * 货号
     */
    val itemCode: String,
    /**
     * 业务类型ID
     */
    val documentBusinessTypeId: Int = BusinessType.NORMAL.value,
) {
    /**
     * 业务类型ID
     */
    enum class BusinessType(val value: Int) {
        /**
         * The integer value is what gets sent, not the enum name.
         */
        NORMAL(21),
        BEAUTY(23),
        NO_BEAUTY(24),
    }
}

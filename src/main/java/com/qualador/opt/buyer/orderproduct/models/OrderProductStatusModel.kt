/*
 * Status filter option adapted to StatusModel, giving display text and the status value as its
 * type.
 */
package com.qualador.opt.buyer.orderproduct.models

import androidx.annotation.Keep
import com.qualador.opt.optpublic.categoryfilter.widget.StatusModel

@Keep
data class OrderProductStatusModel(
    val count: Int? = null,
    val statusName: String = "",
    val statusValue: Int = 0
) : StatusModel() {
    /**
     * With count 3, a status named Paid shows as "Paid(3)"; a null, zero or negative count shows
     * the name alone.
     */
    override fun getName(): CharSequence {
        return if (count != null && count > 0) "$statusName($count)" else statusName
    }

    override fun getType(): Int? {
        return statusValue
    }
}

/*
 * Adapts a status label and nullable code to StatusModel, exposing the label as name and the code
 * as type.
 */
package com.qualador.opt.seller.order.orderdetails.model

import androidx.annotation.Keep

import com.qualador.opt.optpublic.categoryfilter.widget.StatusModel

@Keep
data class FilterStatusModel(
    val statusName: String,
    val statusCode: Int?
) : StatusModel() {
    override fun getName(): String? {
        return statusName
    }

    override fun getType(): Int? {
        return statusCode
    }
}

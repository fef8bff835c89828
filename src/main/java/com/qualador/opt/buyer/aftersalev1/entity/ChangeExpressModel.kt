/*
 * Holds one selectable express option; only isSelect is var, so selection changes in place.
 */
package com.qualador.opt.buyer.aftersalev1.entity

data class ChangeExpressModel(
    val name: String = "",
    val id: Int = -1,
    var isSelect: Boolean = false
)

/*
 * Selectable list entry whose id defaults to -1; only isSelect can change after creation.
 */
package com.qualador.opt.seller.order.orderdetails.data

data class ChangeExpressModel(
    val name:String = "",
    val id:Int = -1,
    var isSelect:Boolean = false)

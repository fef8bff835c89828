/*
 * Mutable shipping details for a return: courier, tracking number, remark and return order number.
 * No defaults are given.
 */
package com.qualador.opt.net.model.aftersale

import androidx.annotation.Keep

@Keep
data class DeliverInfo constructor(
        var expressCompanyId: Int,
        var expressCompanyName: String,
        var expressNo: String,
        var remark: String,
        var returnOrderNo: String)

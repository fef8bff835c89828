/*
 * One operation record for a return order, giving its time, type code, type name and operator,
 * with strings empty by default.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class ReturnOrderNoResp(
        val operateDt:String = "",
        val operateType:Int? = null,
        val operateTypeName:String = "",
        val operator:String = ""
)

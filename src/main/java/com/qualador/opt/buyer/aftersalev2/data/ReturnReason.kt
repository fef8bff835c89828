/*
 * A selectable reject reason whose mutable isSelected lets a list toggle choices in place.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class ReturnReason(
        val rejectReasonId:Int = 0,
        val rejectReasonName:String = "",
        var isSelected:Boolean = false
)

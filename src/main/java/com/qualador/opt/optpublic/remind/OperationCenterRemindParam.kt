/*
 * Holds the inputs for an operation-center remind: orderNo is the only field with no default, and
 * a remind type, product and recycler numbers, click flags and an optional click callback can be
 * added.
 */
package com.qualador.opt.optpublic.remind

import androidx.annotation.Keep
import com.qualador.opt.net.enums.OperationCenterRemindType

@Keep
data class OperationCenterRemindParam(
    val isProxyOrder : Boolean = false,
    val operationCenterRemindType: OperationCenterRemindType = OperationCenterRemindType.NONE,
    val orderNo : String,
    val productNo : String? = null,
    val disableClick : Boolean = false,
    val hasException: Boolean = false,
    val clickCallback: RemindClickCallback? = null,
    val recyclerOrderNo: String? = null
)

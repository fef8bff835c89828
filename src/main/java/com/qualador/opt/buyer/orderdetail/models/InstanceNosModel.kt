/*
 * Wraps a list of instance number strings in one data class.
 */
package com.qualador.opt.buyer.orderdetail.models

import androidx.annotation.Keep

@Keep
data class InstanceNosModel(val instanceNos:List<String>)

package com.qualador.opt.pop.delivery.models

import androidx.annotation.Keep

/**
* <p>
* 寄件取消原因
* </p>
*
*/

@Keep
data class DeliveryCancelReasonModel(val id: Int, val name: String)

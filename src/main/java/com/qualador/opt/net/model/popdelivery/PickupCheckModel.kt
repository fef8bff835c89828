/*
 * Holds a nullable result type and a failure description, both defaulting to null.
 */
package com.qualador.opt.net.model.popdelivery

import androidx.annotation.Keep

@Keep
data class PickupCheckModel (
        val desc: String? = null, //检测不通过的描述信息
        val type: Int?=null //检测结果
)

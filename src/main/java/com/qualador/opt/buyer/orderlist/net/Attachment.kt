/*
 * One attachment file of an order line, typed by Int codes.
 */
package com.qualador.opt.buyer.orderlist.net

import androidx.annotation.Keep

@Keep
data class Attachment(
    ////附件地址
    val attachmentUrl: String,
    ////附件所属类型
    val sourceType: Int,
    ////附件成色类型
    val type: Int
)

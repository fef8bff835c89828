/*
 * One order history entry: Int operation code plus time string.
 */
package com.qualador.opt.buyer.orderlist.net

import androidx.annotation.Keep

@Keep
data class Log(
        //状态
        val operateType: Int,
        //操作时间
        val operateDt: String
)

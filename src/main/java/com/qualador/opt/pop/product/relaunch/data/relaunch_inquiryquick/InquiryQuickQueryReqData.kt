/*
 * Holds a product id and a list of price property value ids.
 */
package com.qualador.opt.pop.product.relaunch.data.relaunch_inquiryquick

import androidx.annotation.Keep

@Keep
data class InquiryQuickQueryReqData(val pricePropertyValueIds: List<Int> = emptyList(),
                                    val productId: Int = 0)

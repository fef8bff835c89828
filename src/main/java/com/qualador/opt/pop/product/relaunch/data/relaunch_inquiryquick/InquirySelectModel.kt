/*
 * Pairs a group's id and name with the item chosen in that group.
 */
package com.qualador.opt.pop.product.relaunch.data.relaunch_inquiryquick

import androidx.annotation.Keep

@Keep
data class InquirySelectModel(var id: Int = 0,
                              var name: String? = "",
                              var item: InquiryQuickModel.InquiryModelItem? = null)

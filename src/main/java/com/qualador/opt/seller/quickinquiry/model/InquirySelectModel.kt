/*
 * Pairs an id and name with an optional InquiryQuickModel item, which defaults to null.
 */
package com.qualador.opt.seller.quickinquiry.model

import androidx.annotation.Keep

@Keep
data class InquirySelectModel(var id: Int = 0,
                              var name: String? = "",
                              var item: InquiryQuickModel.InquiryModelItem? = null
)

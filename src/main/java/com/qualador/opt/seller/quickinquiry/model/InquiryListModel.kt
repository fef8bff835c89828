/*
 * Holds inquiry items plus a totalCount that is set separately and never derived from the list's
 * size. Each item carries product details and an optional list of typed name entries. Defaults on
 * every field let all three classes be built without arguments.
 */
package com.qualador.opt.seller.quickinquiry.model

import androidx.annotation.Keep

@Keep
data class InquiryListModel(var totalCount: Int = 0,
                            var inquiryListData: MutableList<InquiryListModelItem> = ArrayList()

) {


    @Keep
    data class InquiryListModelItem(
            var productId: Int = 0,
            var frequentId: String? = "",
            var levelName: String? = "",
            var productName: String? = "",
            var sku: String? = "",
            var referencePrice: Number? = null,
            var ppvList: List<PpvModel>? = emptyList()) {


        @Keep
        data class PpvModel(var type: Int = 0,
                            var name: String? = ""
        )
    }

}

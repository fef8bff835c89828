/*
 * A function object for hot-product items: each call opens quick inquiry with the item's productId
 * and name, tagged with the RankingPublish inquiry source. A null URI launches nothing.
 */
package com.qualador.opt.optpublic.home.main.publish

import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.publish.data.HotAdItem
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch

object HotProductAdapterCallback : (HotAdItem)->Unit{
    override fun invoke(it: HotAdItem) {
        DeepLinkContract.intentToQuickInquiry(
            productId = it.productId,
            productName = it.name,
            inquiryFrom = SensorInquiryFrom.RankingPublish
        ).asUri()?.launch()
    }
}

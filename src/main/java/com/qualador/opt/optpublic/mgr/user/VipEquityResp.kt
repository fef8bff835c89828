package com.qualador.opt.optpublic.mgr.user

import androidx.annotation.Keep

/**
 * 个人会员权益（getVipEquity 返回）. activityType null hides the VIP entry, 2 shows the activity
 * style card (title, subTitle, titleRemark), any other value the plain VIP card.
 */
@Keep
data class VipEquityResp(
    val activityType: Int? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val titleRemark: String? = null,
    /** Already bought VIP: the button offers renewal instead of opening. */
    val hasBuyVip: Boolean = false
)

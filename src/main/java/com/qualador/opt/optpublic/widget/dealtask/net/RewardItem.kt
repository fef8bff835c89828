/*
 * Reward total as any Number, a description, and per-plan details, defaulting to zero and empty.
 */
package com.qualador.opt.optpublic.widget.dealtask.net

import androidx.annotation.Keep

@Keep
class RewardItem(
    val rewardTotalAmount: Number? = 0,
    val rewardDesc: String? = "",
    val details: List<RewardItemDetail>? = listOf()
)

/*
 * Task counters for joined activities and for distributed and undistributed rewards, plus
 * soon-expiring activity draws held as one nullable item and as a list.
 */
package com.qualador.opt.optpublic.widget.dealtask.net

import androidx.annotation.Keep
import kotlin.collections.emptyList

@Keep
class TaskStatistics(
    val joinActivityCount: Int = 0,
    val rewardDistributionCount: Int = 0,
    val rewardUnDistributionCount: Int = 0,
    val imminentActivityDrawExpiration: ImminentActivityDrawExpirationModel? = null,
    val imminentActivityDrawExpirations: List<ImminentActivityDrawExpirationModel> = emptyList()
)

/*
 * Builds a one-shot flow holding one successful Result: a single-element list with the current
 * header item count value.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

import com.qualador.opt.net.net.Result
import kotlinx.coroutines.flow.flowOf

internal suspend fun PopBiddingFragment.headerItemCountResult(
    status: Int,
    page: Int,
) = flowOf(
    Result.success(
        listOf(
            viewModel.headerItemCountFlow.value
        )
    )
)

/*
 * Wraps the fragment's current total count as a one-element list in a successful Result and emits
 * it once through a flow.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import com.qualador.opt.net.net.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal fun totalCountResult(fragment: WaitConfirmProductListFragment): Flow<Result<List<Int>>> {
    // totalCountFlow.value is read when this function is called, not on collection, so later count
    // changes are not emitted.
    return flowOf(Result.success(listOf(fragment.totalCountFlow.value)))
}

/*
 * Wraps an upstream flow of raw response Results. Each collection runs that flow through a new
 * PendingAfterSaleListCollector, so page-view Results are produced lazily for each collector.
 */
package com.qualador.opt.buyer.aftersalev2.data

import com.qualador.opt.buyer.aftersalev1.entity.ReturnListPageView
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class PendingAfterSaleListFlow(
  private val upstream: Flow<Result<BaseResponse<*>>>
) : Flow<Result<ReturnListPageView>> {
  override suspend fun collect(collector: FlowCollector<Result<ReturnListPageView>>) {
    upstream.collect(PendingAfterSaleListCollector(collector))
  }
}

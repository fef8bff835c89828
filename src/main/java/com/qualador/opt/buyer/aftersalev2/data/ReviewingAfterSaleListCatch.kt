/*
 * Turns a caught throwable into an error Result and emits it, so the failure reaches collectors as
 * a value.
 */
package com.qualador.opt.buyer.aftersalev2.data

import com.qualador.opt.buyer.aftersalev1.entity.ReturnListPageView
import com.qualador.opt.net.net.Result
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Result<ReturnListPageView>>.reviewingAfterSaleListCatch(e: Throwable) {
  Result.error(e).let { emit(it) }
}

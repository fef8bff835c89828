/*
 * Adapts raw response Results for a downstream page-view collector. A success yields a
 * ReturnListPageView with the total count from getTotalCount and the list, or an empty list when
 * dataIsEmpty is set. Loading is forwarded as it is, and errors are thrown.
 */
package com.qualador.opt.buyer.aftersalev2.data

import com.qualador.opt.buyer.aftersalev1.entity.ReturnListPageView
import com.qualador.opt.net.exceptions.HttpException
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.getTotalCount
import kotlinx.coroutines.flow.FlowCollector

internal class ReviewingAfterSaleListCollector(
  private val downstream: FlowCollector<Result<ReturnListPageView>>
) : FlowCollector<Result<BaseResponse<*>>> {
  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: Result<BaseResponse<*>>) {
    when (value) {
      is Result.Success -> {
        val successResult = value as Result.Success<*>
        val successResp = successResult.data as BaseResponse<*>
        if (!successResp.dataIsEmpty) {
          // The cast checks only that data is a List, and non-list data fails here with
          // ClassCastException.
          val list = successResp.data as List<Nothing>
          Result.success(ReturnListPageView(successResp.getTotalCount(), list))
        } else {
          Result.success(ReturnListPageView(successResp.getTotalCount(), emptyList()))
        }
      }
      is Result.Error -> {
        // The throw propagates out of the upstream collect and stops the flow. A missing exception
        // becomes an HttpException with the response code and a fixed message.
        val errorEx = value.exception
        if (errorEx == null) {
          throw HttpException(value.code, "服务器出小差了!")
        } else {
          throw errorEx
        }
      }
      else -> {
        Result.Loading
      }
    }.let { downstream.emit(it) }
  }
}

/*
 * Result source for a list that holds at most one item. It reports the activity's current
 * orderDetail as a one-element list.
 */
package com.qualador.opt.buyer.orderdetail.ui

import com.qualador.opt.buyer.orderdetail.models.GoodsOrderDetailModel
import com.qualador.opt.net.net.Result

class OrderDetailResultEmitter(private val activity: GoodsOrderDetailActivity) :
    ((Int, Int,
    (Result<List<GoodsOrderDetailModel>>) -> Unit) -> Unit) {

    override fun invoke(
        stopPage: Int,
        retry: Int,
        resultConsumer: (Result<List<GoodsOrderDetailModel>>) -> Unit,
    ) {
        val model = activity.orderDetail
        // If orderDetail is still null, an empty success is sent instead, so the consumer gets
        // exactly one callback either way.
        if (model != null) {
             resultConsumer(Result.success(listOf(model)))
        } else {
            resultConsumer(Result.success(emptyList<GoodsOrderDetailModel>()))
        }
    }
}

package com.qualador.opt.buyer.orderdetail.ui

import com.qualador.opt.buyer.orderdetail.models.DeliveryType
import com.qualador.opt.buyer.orderdetail.models.IOrderDetailModel
import com.qualador.opt.buyer.orderdetail.models.MyHeaderGoodsOrderDetail
import com.qualador.opt.net.net.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class OrderDetailFlowProvider(private val activity: GoodsOrderDetailActivity) {

    // Emits the header and delivery cells of the loaded order, or an empty list while none is loaded.
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(pageNo: Int, pageSize: Int): Flow<Result<List<IOrderDetailModel>>> = flow {
        // The paging arguments are ignored: each call emits exactly one page holding the whole
        // order.
        activity.orderDetail?.let {
            // List order fixes the header cell above the delivery cell.
            val list = listOf<IOrderDetailModel>(MyHeaderGoodsOrderDetail(it), DeliveryType(it))
            emit(Result.success(list))
        } ?: let {
            emit(Result.success(emptyList()))
        }
    }
}

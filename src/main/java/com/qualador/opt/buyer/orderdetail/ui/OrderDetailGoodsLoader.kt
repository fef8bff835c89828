/*
 * Loads the goods list for the activity's order through its view model. The response is turned
 * into a flow of results holding one MyGoodsItem per returned entry.
 */
package com.qualador.opt.buyer.orderdetail.ui

import com.qualador.opt.buyer.orderdetail.models.GoodsOrderReq
import com.qualador.opt.buyer.orderdetail.models.IOrderDetailModel
import com.qualador.opt.buyer.orderdetail.models.MyGoodsItem
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.widget.recyclerview.core.requester.emitResult
import kotlinx.coroutines.flow.Flow

class OrderDetailGoodsLoader(private val activity: GoodsOrderDetailActivity) {

    suspend operator fun invoke(offset: Int, page: Int): Flow<Result<List<IOrderDetailModel>>> {
        return activity.viewModel.loadOrderDetailGoods(
            GoodsOrderReq(activity.orderNo)
        ).emitResult { t ->
            val data = t.data.data
            // A null inner data list becomes an empty success, not a failure, so the list shows no
            // rows instead of an error.
            if (data != null) {
                Result.success(data.map { MyGoodsItem(it) })
            } else {
                Result.success(emptyList<MyGoodsItem>())
            }
        }
    }
}

/*
 * Turns each repository flow into LiveData with asLiveData, so a request runs only once the
 * returned LiveData has an active observer. Every method call creates a new LiveData, so repeated
 * calls start separate requests rather than sharing one stream.
 */
package com.qualador.opt.seller.order.orderdetails.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.supplyorder.ConfirmReceiveExceptionReq
import com.qualador.opt.net.model.supplyorder.ProductSearchReq
import com.qualador.opt.net.model.supplyorder.ProductSearchRsp
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.service.supplyorder.OrderDetailV2Api
import com.qualador.opt.net.service.supplyorder.OrderListApi
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api

class OrderDetailViewModel : ViewModel() {
    /**
     * Created once per ViewModel from MyRetrofit.client, so the three service proxies last as long
     * as the ViewModel, including across configuration changes.
     */
    private val repoV2 =
        OrderDetailRepository(
            MyRetrofit.client.create(OrderDetailV2Api::class.java),
            MyRetrofit.client.create(OrderListApi::class.java),
            MyRetrofit.client.create(SupplyProductV2Api::class.java)
        )
    //确认收货，拒收
    fun confirmReceiveException(req: ConfirmReceiveExceptionReq) = repoV2.confirmReceiveException(req).asLiveData()
    fun getOperationCenter(supplyOrderNo: String) = repoV2.getOperationCenter(supplyOrderNo).asLiveData()
    fun getOrderDetailV2(orderNo: String) =
        repoV2.getOrderDetailV2(orderNo).asLiveData()

    /**
     * The explicit type shows what the UI observes: a Result holding a BaseResponse of
     * ProductSearchRsp.
     */
    fun productPageSearch(productPageSearchReq: ProductSearchReq): LiveData<Result<BaseResponse<ProductSearchRsp>>> =
        repoV2.productPageSearch(productPageSearchReq).asLiveData()

}

/*
 * A ViewModel that builds its own repository over the Retrofit API and exposes each repository
 * call in one of three forms. Some become LiveData through asLiveData, whose flow runs while the
 * LiveData is observed. Some stay a raw Flow that the caller collects. Some are suspend functions
 * returning Result directly. Each call to a LiveData or Flow method returns a new object, so
 * callers should keep one instance rather than call the method again on every observe.
 */
package com.qualador.opt.buyer.orderpackage.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageDetailReq
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageListReq
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageListResp
import com.qualador.opt.buyer.orderpackage.models.MyPackageListModeResp
import com.qualador.opt.buyer.orderpackage.models.MyViewExpressListReq
import com.qualador.opt.buyer.orderpackage.models.PackageReceiveConfirmModel
import com.qualador.opt.buyer.orderpackage.models.PackageStatisticsModel
import com.qualador.opt.buyer.orderpackage.models.StatisticsInfoModelResp
import com.qualador.opt.buyer.orderpackage.models.BaseProductApiModel
import com.qualador.opt.buyer.orderpackage.net.models.OrderPackageExpressInfoRespModel
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.buyer.OrderPackageListRespModel
import com.qualador.opt.net.model.buyer.SubOrderListReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import kotlinx.coroutines.flow.Flow

class MyOrderPackageViewModel : ViewModel() {
    private val myOrderPackageRepository: MyOrderPackageRepository

    /**
     * Wiring happens here, with no constructor arguments, so the default ViewModelProvider factory
     * can create this class.
     */
    init {
        // The API proxy is made from the shared MyRetrofit.client, so it uses that client's base
        // URL and interceptors.
        val myOrderPackageApi = MyRetrofit.client.create(MyOrderPackageApi::class.java)
        myOrderPackageRepository =
            MyOrderPackageRepository(myOrderPackageApi)
    }

    fun getPackageDetail(req: MyOrderPackageDetailReq): LiveData<Result<BaseResponse<MyOrderPackageListResp>>> {
        return myOrderPackageRepository.getPackageDetail(req = req).asLiveData()
    }

    fun getSubOrders(req: SubOrderListReq): LiveData<Result<BaseResponse<List<BaseProductApiModel>>>> {
        return myOrderPackageRepository.getSubOrders(req).asLiveData()
    }

    /**
     * Returned unchanged, so the caller must collect it in a scope it controls, such as
     * lifecycleScope.
     */
    fun loadPackageStatisticsInfo(packageStatus: Int): Flow<Result<BaseResponse<PackageStatisticsModel>>> {
        return myOrderPackageRepository.loadPackageStatisticsInfo(packageStatus)
    }

    fun getMyOrderPackageList(req: MyOrderPackageListReq): Flow<Result<BaseResponse<List<MyPackageListModeResp>>>>{
        return myOrderPackageRepository.getMyOrderPackageList(req)
    }

    /**
     * The search value goes to the repository, which targets the endpoint taking it as the "no"
     * query parameter.
     */
    fun searchMyOrderPackage(deliverNo: String):Flow<Result<BaseResponse<List<MyPackageListModeResp>>>> {
        return myOrderPackageRepository.searchMyOrderPackage(deliverNo)
    }

    fun getMyOrderPackageByRecyclerOrder(req: MyViewExpressListReq): Flow<Result<BaseResponse<List<MyPackageListModeResp>>>>{
        return myOrderPackageRepository.getMyOrderPackageByRecyclerOrder(req)
    }

    fun getMyOrderPackageByRecyclerExpressInfo(
        recyclerOrderNo: String
    ): Flow<Result<BaseResponse<StatisticsInfoModelResp>>>{
        return myOrderPackageRepository.getMyOrderPackageByRecyclerExpressInfo(recyclerOrderNo)
    }
    /**
     * Unlike the Flow and LiveData methods, this gives Result of the model itself, without
     * BaseResponse, and must be called from a coroutine.
     */
    suspend fun loadOrderPackageExpressInfo(packageNo: String):Result<OrderPackageExpressInfoRespModel>{
        return myOrderPackageRepository.loadOrderPackageExpressInfo(packageNo)
    }
    /**
     * Maps onto the repository's loadPackageInfo; the name differs only here.
     */
    fun loadOrderPackageInfo(packageNo: String):LiveData<Result<BaseResponse<OrderPackageListRespModel>>>{
        return myOrderPackageRepository.loadPackageInfo(packageNo).asLiveData()
    }
    /**
     * Takes plain package numbers; the repository supplies the map body the API expects.
     */
    suspend fun packageReceiveConfirmation(packageNos:List<String>):Result<PackageReceiveConfirmModel>{
        return myOrderPackageRepository.packageReceiveConfirmation(packageNos)
    }

    suspend fun cancelReturnAudit(returnNo: String): Result<Boolean>{
        return myOrderPackageRepository.cancelReturnAudit(returnNo)
    }
}

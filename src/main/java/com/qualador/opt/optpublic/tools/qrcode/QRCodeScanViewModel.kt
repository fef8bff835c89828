/*
 * Gives the screen three network operations, each on a Retrofit service built once when the
 * ViewModel is created. bindInviteNewUserSellerInfo and createCouponPackage wrap a single service
 * call in flowOfResult, and the caller collects the Flow that comes back. isPopItem goes through
 * SupplierServiceRepo instead and is handed back as LiveData. The three calls share no state, so
 * they can be used in any order.
 */
package com.qualador.opt.optpublic.tools.qrcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.coupon.CreateCouponPackageReq
import com.qualador.opt.net.model.coupon.CreateCouponPackageResp
import com.qualador.opt.net.model.sjapi.DtoReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.repo.SupplierServiceRepo
import com.qualador.opt.net.service.CouponApiService
import com.qualador.opt.net.service.SJApi
import com.qualador.opt.net.service.SupplierServiceApi
import kotlinx.coroutines.flow.Flow

class QRCodeScanViewModel : ViewModel() {
    /**
     * The repository wraps the supplier API, so isPopItem reaches the network only through it.
     */
    private val repo = SupplierServiceRepo(
        MyRetrofit.createService(
            SupplierServiceApi::class.java
        )
    )

    private val couponApiService = MyRetrofit.createService(CouponApiService::class.java)

    private val sjService = MyRetrofit.createService(SJApi::class.java)

    fun bindInviteNewUserSellerInfo(dto: String): Flow<Result<BaseResponse<Unit>>> {
        return flowOfResult {
            // The raw dto string is wrapped in DtoReq before it is sent.
            sjService.bindInviteNewUserSellerInfo(DtoReq(dto))
        }
    }

    /**
     * 创建卡券包
     */
    fun createCouponPackage(req: CreateCouponPackageReq): Flow<Result<BaseResponse<CreateCouponPackageResp>>> {
        return flowOfResult {
            couponApiService.createCouponPackage(req)
        }
    }

    /**
     * 查询商品是否为 POP 商品
     */
    fun isPopItem(itemNo: String): LiveData<Result<BaseResponse<Boolean>>> {
        // Each call builds a new LiveData, which collects the repo flow only while it has active
        // observers, so calling this again starts a fresh request.
        return repo.isPopItem(itemNo).asLiveData()
    }
}

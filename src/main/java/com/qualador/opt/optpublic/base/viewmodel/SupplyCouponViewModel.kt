/*
 * Serves coupon and configuration queries. Two results are built once per ViewModel as properties,
 * while the time config and return delivery checks build a new LiveData on each call.
 */
package com.qualador.opt.optpublic.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.popprodutdetail.TimeConfigModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.repo.SupplyProductRepository
import com.qualador.opt.net.service.supplyorder.SupplyProductSellApi
import java.math.BigDecimal

class SupplyCouponViewModel : ViewModel() {

    /**
     * The repository is created during construction even though it is lazy, because the property
     * initializers below read it.
     */
    private val repo by lazy {
        SupplyProductRepository(MyRetrofit.getClient().create(SupplyProductSellApi::class.java))
    }

    /**
     * 获取限制最大券、券总价和
     */
    val userMaxCoupon: LiveData<Result<BaseResponse<BigDecimal>>> = repo.getUserMaxCoupon().asLiveData()

    /**
     * 查询用户的券支持的最大邮费金额
     */
    val getPopCouponSupplier: LiveData<Result<BaseResponse<BigDecimal>>> = repo.getPopCouponSupplier().asLiveData()

    /**
     * 查询拦截时间配置
     */
    fun getCaseConfigTime() : LiveData<Result<BaseResponse<TimeConfigModel>>> {
        // Each call starts a separate collection of the repository flow once the returned LiveData
        // is observed.
        return repo.getCaseConfigTime().asLiveData()
    }

    /**
     * Builds a new LiveData on each call, and the Boolean result arrives wrapped in Result and
     * BaseResponse.
     */
    fun getReturnDeliverValid() : LiveData<Result<BaseResponse<Boolean>>> {
        return repo.getReturnDeliverValid().asLiveData()
    }
}

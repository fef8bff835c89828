/*
 * Gives return-goods view models a common base. Each instance builds its own repository over an
 * API client created from the shared Retrofit client, and the two shared queries each turn a
 * repository flow into LiveData.
 */
package com.qualador.opt.buyer.aftersalev1.fragment.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2Api
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2Repository
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.aftersale.NoWorryReturnInfo
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result

abstract class SimpleReturnGoodsViewModelImpl: ViewModel(), IReturnGoodsViewModel {

    /**
     * Protected so subclasses send their own list queries through this same repository.
     */
    protected val repo = AfterSaleApplyV2Repository(MyRetrofit.client.create(AfterSaleApplyV2Api::class.java))

    override fun requestPassCount(): LiveData<Result<BaseResponse<Int>>> {
        return repo.queryWaitDeliverCount().asLiveData()
    }

    override fun getNoWorryReturnInfo(): LiveData<Result<BaseResponse<NoWorryReturnInfo>>> {
        return repo.getNoWorryReturn().asLiveData()
    }
}

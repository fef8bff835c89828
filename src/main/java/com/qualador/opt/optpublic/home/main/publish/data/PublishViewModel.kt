/*
 * Gives the publish screen suspend calls into the account and deposit repositories. Their Retrofit
 * services are built lazily on first use.
 */
package com.qualador.opt.optpublic.home.main.publish.data

import androidx.lifecycle.ViewModel
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.optpublic.home.main.publish.PopDepositAgreeApi
import com.qualador.opt.optpublic.home.main.publish.responsitory.RemotePopDepositAgreeRepository
import com.qualador.opt.optpublic.mgr.user.AccountRepository
import com.qualador.opt.optpublic.mgr.user.AccountService
import kotlinx.coroutines.flow.last

class PublishViewModel: ViewModel() {

  private val repo by lazy {
    AccountRepository(MyRetrofit.createService(AccountService::class.java))
  }

  private val popRepo by lazy {
    RemotePopDepositAgreeRepository(MyRetrofit.createService(PopDepositAgreeApi::class.java))
  }

  /**
   * Each call collects the repository flow to completion and returns its last value. An empty flow
   * makes last throw NoSuchElementException.
   */
  suspend fun agreeDeposit() = popRepo.agreeDeposit().last()

  suspend fun getContractInfoSync() = repo.getMerchantContractInfoV3().last()

  suspend fun getDepositInfo() = popRepo.getDepositInfo().last()

  suspend fun getDraft() = popRepo.hasDrafts().last()
}

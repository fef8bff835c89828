/*
 * Turns the repository's history-contract flow into LiveData for the list screen. Success results
 * have each item of result.data.data wrapped in SignedBusinessContract through asContractModel,
 * and errors pass through unchanged. One repository, built from the MyRetrofit client, serves each
 * view model instance.
 */
package com.qualador.opt.optpublic.contract

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.home.main.mine.sign.SignedBusinessContract
import com.qualador.opt.optpublic.mgr.user.AccountRepository
import com.qualador.opt.optpublic.mgr.user.AccountService
import kotlinx.coroutines.flow.map

class ContractListViewModel : ViewModel() {
    private val accountRepo = AccountRepository(MyRetrofit.getClient().create(AccountService::class.java))

    /**
     * The merchantType is handed to the repository as is, including null. asLiveData starts
     * collecting the flow only while the LiveData has an active observer.
     */
    fun getHistoryContract(merchantType: Int? = null): LiveData<Result<List<SignedBusinessContract>>> = accountRepo.getMerchantHistoryContract(
        merchantType
    ).map { result ->
        when (result) {
            // error("") throws IllegalStateException, so a Loading value from the repository ends
            // the flow with that exception instead of reaching observers.
            Result.Loading -> error("")
            is Result.Error -> {
                result
            }
            is Result.Success -> {
                Result.success(result.data.data.map { model ->
                    SignedBusinessContract(model.asContractModel())
                })
            }
        }
    }.asLiveData()
}

/*
 * Loads the merchant's contracts and turns them into one display list in three sections: unsigned,
 * then signed, then expired. Each section starts with a title row. getContractInfo sends the
 * repository's Result flow through mapModel. getContractPreviewUrl unwraps the preview string.
 * Both throw inside the flow on any result other than Success or Error.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.buyer.ContractInfoModel
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.home.main.mine.sign.BusinessContractTitle
import com.qualador.opt.optpublic.home.main.mine.sign.ExpiresBusinessContract
import com.qualador.opt.optpublic.home.main.mine.sign.IBusinessContract
import com.qualador.opt.optpublic.home.main.mine.sign.NotSignedBusinessContract
import com.qualador.opt.optpublic.home.main.mine.sign.SignedBusinessContract
import com.qualador.opt.optpublic.mgr.user.AccountRepository
import com.qualador.opt.optpublic.mgr.user.AccountService

import kotlinx.coroutines.flow.map

class BusinessContractViewModel : ViewModel() {

    private val accountRepository: AccountRepository =
        AccountRepository(MyRetrofit.client.create(AccountService::class.java))

    /**
     * it.data.data unwraps twice: first the response, then the contract list inside it. A loading
     * result makes error() throw IllegalStateException.
     */
    fun getContractInfo(): LiveData<Result<List<IBusinessContract>>> {
        return accountRepository.getMerchantContractInfoV3().map {
            when (it) {
                is Result.Success -> Result.success(mapModel(it.data.data))
                is Result.Error -> it
                else -> error("不能为loading")
            }
        }.asLiveData()
    }

    /**
     * Only types 13 and 1 are kept. The three checks are independent, so one contract can appear
     * in more than one section. For example, say the input is [type 1 with status 3, type 13 with
     * status 4, type 2 with status 3], and canAdd2UnSigned is false for all of them. The output is
     * [已签约 title, first contract, 已过期 title, second contract]. The type 2 contract is dropped.
     */
    internal fun mapModel(list: List<ContractInfoModel>): List<IBusinessContract> {
        val show = mutableListOf<IBusinessContract>()
        val unSigned = mutableListOf<IBusinessContract>()
        val signed = mutableListOf<IBusinessContract>()
        val expire = mutableListOf<IBusinessContract>()
        list.forEach {
            if (it.canAdd2UnSigned() && (it.type == 13 || it.type == 1)) {
                unSigned.add(NotSignedBusinessContract(false, it.type, it))
            }
            if (it.status == 3 && (it.type == 13 || it.type == 1)) {
                signed.add(SignedBusinessContract(it))
            }
            if (it.status == 4 && (it.type == 13 || it.type == 1)) {
                // merchantType 1 gives the label 卖家业务. Any other value, or a null overDueInfo,
                // gives 买家业务. The stored type falls back to 0 when overDueInfo is null.
                expire.add(
                    ExpiresBusinessContract(
                        if (it.overDueInfo?.merchantType == 1) "卖家业务" else "买家业务",
                        it.overDueInfo?.merchantType ?: 0,
                        it
                    )
                )
            }
        }
        // Empty sections get no title, so an empty input gives an empty list.
        if (unSigned.isNotEmpty()) {
            show.add(BusinessContractTitle("未签约"))
            show.addAll(unSigned)
        }
        if (signed.isNotEmpty()) {
            show.add(BusinessContractTitle("已签约"))
            show.addAll(signed)
        }
        if (expire.isNotEmpty()) {
            show.add(BusinessContractTitle("已过期"))
            show.addAll(expire)
        }
        return show
    }

    /**
     * On success, returns the inner data string from the response.
     */
    fun getContractPreviewUrl(agreementId: String): LiveData<Result<String>> {
        return accountRepository.getMerchantContractPreview(agreementId).map {
            when (it) {
                is Result.Success -> Result.success(it.data.data)
                is Result.Error -> it
                else -> error("不能为loading")
            }
        }.asLiveData()
    }
}

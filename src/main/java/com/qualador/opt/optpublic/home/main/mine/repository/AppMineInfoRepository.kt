/*
 * Exposes the user-centre screen's server calls as result flows, each built by wrapping one call
 * on either the account service or the page API service. The merged-data method is the only one
 * that also touches local storage: it hands the cache helper a load step reading JSON from ACache,
 * the network call, and a save step that derives a quotation count and writes the data back under
 * the same key. getBuyerOrderCount alone is suspend and uses compatFlowResult.
 */
package com.qualador.opt.optpublic.home.main.mine.repository

import android.util.Log
import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.utils.ACache
import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.opt.net.model.buyer.OrderPackageListRespModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.compatFlowResult
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.net.flowOfResultByCache
import com.qualador.opt.optpublic.home.main.mine.data.AppMineApiService
import com.qualador.opt.optpublic.home.main.mine.data.MineWalletStatusRespModel
import com.qualador.opt.optpublic.home.main.mine.data.NAppMineBuyerOrderCountRespData
import com.qualador.opt.optpublic.home.main.mine.data.UserLevelRespModel
import com.qualador.opt.optpublic.mgr.user.AccountService
import com.qualador.opt.optpublic.mgr.user.ApplyTheme
import com.qualador.opt.optpublic.mgr.user.NMineMergeData
import com.qualador.opt.optpublic.mgr.user.RequestUserCenter
import com.qualador.opt.optpublic.mgr.user.UnReadTaskCount
import com.qualador.opt.optpublic.mgr.user.UserCenterAccountDetail
import com.qualador.opt.optpublic.mgr.user.UserTheme
import com.qualador.opt.optpublic.mgr.user.VipEquityResp
import com.google.gson.reflect.TypeToken

/**
 * AppMineInfoRepository
 * @description 页面仓库
 **/
class AppMineInfoRepository(
    private val apiService: AppMineApiService,
    private val accountService: AccountService
) {

    /**合并接口**/
    fun getMineMergeData(withLocal: Boolean) = flowOfResultByCache(loadOperation = {
        // 读取本地缓存
        try {
            // With withLocal false, or on a missing key, failed parse or any exception, the load
            // step returns null. A parsed cache entry is wrapped in a BaseResponse with code 200
            // and an empty message so it has the same shape as a server reply.
            if (withLocal)
                ACache.get(FrameCore.getContext()).getAsString("mine_merge_data")
                    ?.let { json ->
                        (GsonUtils.getGson().fromJson<NMineMergeData>(json, object :
                                TypeToken<NMineMergeData>() {
                        }.type))?.let { t ->
                            return@flowOfResultByCache BaseResponse(
                                200,
                                t,
                                ""
                            )
                        }
                    }
        } catch (e: Exception) {
        }
        return@flowOfResultByCache null
    }, apiCaller = {
        accountService.getMineMergeData(
            RequestUserCenter()
        )
    }, saveOperation = {
        // 取状态为 12 的报价数量并写入缓存
        try {
            // Takes the count from the first entry whose status is 12. For example, entries with
            // statuses 5, 12 (count 3) and 12 (count 7) give 3. A null list, no status-12 entry or
            // a null count all give 0.
            val myQuoCount =
                it.data.recyclerQuotationCount?.filter { it.status == 12 }
                    ?.let {
                        if (it.isEmpty()) {
                            0
                        } else {
                            it[0]?.quotationCount
                        }
                    } ?: 0
            // The derived count is set on the response data before it is serialized, so the cached
            // JSON also carries it.
            it.data.myQuotaCount =
                myQuoCount
            // Uses the same key that the load step reads, so the next call with withLocal true
            // sees this data.
            ACache.get(FrameCore.getContext()).put(
                "mine_merge_data",
                GsonUtils.beanToJson(it.data)
            )
        } catch (e: Exception) {
            // On any failure the error is only logged and the cache is left unchanged.
            LogUtils.e(e.message)
        }
    })


    /**获取主页用户中心分钟账户详情**/
    fun getPersonCenterAccountDetail() = flowOfResult {
        accountService.personalCenterAccountDetail()
    }

    /**获取未读任务数量**/
    fun getUnReadTaskCount() = flowOfResult {
        accountService.getUnreadTaskCount()
    }

    /**获取高级卖手资格接口**/
    fun getAdvanceCheck() = flowOfResult {
        accountService.advanceCheck()
    }

    /**获取订单条数**/
    suspend fun getBuyerOrderCount() = compatFlowResult {
        // Unlike the other methods this one must be called from a coroutine, because it is
        // suspend.
        apiService.getBuyerOrderCount()
    }

    /**校验买手签约协议**/
    fun checkBuyerContractBool() = flowOfResult {
        accountService.buyerContractCheckBool()
    }

    /**校验卖手签约协议**/
    fun checkSellerContractBool() = flowOfResult {
        accountService.sellerContractCheckBool()
    }

    /**减免报价单额度可用接口**/
    fun checkQuotationLimitBool() = flowOfResult {
        accountService.accountQuotationLimitedBool()
    }

    /**开通买手钱包**/
    fun openBuyerWallet() = flowOfResult {
        accountService.openBuyerWallet()
    }

    /**获取包裹号*/
    fun getPkgNo(no: String) = flowOfResult { apiService.obtainPkgNo(no) }

    fun getVipEquity() = flowOfResult {
        accountService.getVipEquity()
    }

    fun getCurrentTheme() = flowOfResult {
        accountService.getCurrentTheme()
    }

    fun applyCurrentTheme(param: ApplyTheme) = flowOfResult {
        accountService.applyTheme(param)
    }

    fun getUserLevel() = flowOfResult {
        // Logs a debug line each time the wrapped block runs, before the request is made.
        Log.d("getUserLevel", "flowOfResult")
        apiService.getUserVipLevel()
    }

    fun getWalletExceptionStatus() = flowOfResult{
        apiService.checkWalletExceptionStatus()
    }

    /**
     * 将商家入驻红点去掉
     */
    fun readMarkBusinessRegist() = flowOfResult{
        apiService.readMarkBusinessRegist()
    }

    /**
     * Empty companion object that declares no members.
     */
    companion object
}

/*
 * Bundles many separately typed results into one value: account and entry info, a contract list, a
 * permit status string, coupon and quota numbers, credit score, repair data and several groups of
 * pending counts. Every field has a default, so the object can be built from whatever subset of
 * data is present. The fields are vals except myQuotaCount, which can be changed after
 * construction. showMineRedDot reads only the four pending-count groups and reduces them to one
 * yes/no answer.
 */
package com.qualador.opt.optpublic.mgr.user

import androidx.annotation.Keep

import com.qualador.opt.net.model.buyer.ContractInfoModel
import com.qualador.opt.optpublic.home.main.mine.data.NAppMineBuyerOrderCountRespData
import com.qualador.opt.optpublic.home.main.mine.data.NAppMineBuyerQuotationOrderCountRespData
import com.qualador.opt.optpublic.home.main.mine.data.NAppMinePersonalCenterRespData
import com.qualador.opt.optpublic.home.main.mine.data.NAppMineRepairData
import com.qualador.opt.optpublic.home.main.mine.data.NAppMineSellerOrderAndProductNumRespData
import com.qualador.opt.optpublic.home.main.mine.data.NAppMineSellerPopProductOrderCountResp

/**
 * Keeps this class and its members from being removed or renamed when the app is shrunk.
 */
@Keep
data class NMineMergeData(
    // 账号实名数据
    val merchantBaseInfo: NAccountBaseInfoData? = null,

    val personalServiceInfo: MutableList<NAppMinePersonalCenterRespData>? = null,

    val merchantEntryInfo: NMerchantEntryRespData? = null,

    // 签约列表
    val merchantContractStatusV2: MutableList<ContractInfoModel>? = null,
    // 营业执照审核状态
    val merchantPermitRecord: String? = null,
    val mtpPendingCount: Int? = null,

    // 获取求购单数量 - 报价单
    val recyclerQuotationCount: MutableList<NAppMineBuyerQuotationOrderCountRespData>? = null,

    // 获取求购单数量 - 订单
    val recyclerOrderCount: MutableList<NAppMineBuyerOrderCountRespData>? = null,

    val supplierOrderCount: NAppMineSellerOrderAndProductNumRespData? = null,

    val supplierPopCount: NAppMineSellerPopProductOrderCountResp? = null,

    val couponCount: Int? = null,

    var myQuotaCount: Int? = null,

    val paipaiCount: PaiPaiStatistic? = null,

    val plgCount: PlgCount? = null,


    val popCreditScore: PopCreditScore? = null,

    val repairInfo: NAppMineRepairData? = null,

    val needPrompt: Boolean = false,

    val recyclerLogisticsEquityInfo: RecyclerLogisticsEquityInfo? = null,
    val merchantProperties: com.qualador.opt.user.data.model.MerchantProperties = com.qualador.opt.user.data.model.MerchantProperties()
) {

    // 各类待处理数量之和大于 0 时显示红点
    fun showMineRedDot(): Boolean {
        // Each null group or null field counts as 0, so a missing supplierPopCount adds nothing
        // instead of failing.
        val popResult = (supplierPopCount?.itemConfirming ?: 0) +
                (supplierPopCount?.purchaseWaitConfirmV2 ?: 0) +
                (supplierPopCount?.shipmentPicking ?: 0) +
                (supplierPopCount?.shipmentPending ?: 0)

        // Both nesting levels are nullable, and a null at either level gives 0 for that term.
        val company =
            (supplierOrderCount?.supplierProductsNums?.needConfirmNum ?: 0) + (supplierOrderCount?.supplierOrdersNums?.pendingDeliveryNum ?: 0)

        val paipai = (paipaiCount?.orderStatistics?.waitDeliverCount ?: 0) + (paipaiCount?.productStatistics?.waitConfirmCount ?: 0)

        // Same two counts as paipai but added in the other order, which does not change the sum.
        val plg = (plgCount?.productStatistics?.waitConfirmCount ?: 0) + (plgCount?.orderStatistics?.waitDeliverCount ?: 0)

        // Example: pop 0, company 2, paipai 0, plg 0 gives 2 > 0, so true; with every group null
        // the total is 0, so false.
        return popResult + company + paipai + plg > 0
    }
}

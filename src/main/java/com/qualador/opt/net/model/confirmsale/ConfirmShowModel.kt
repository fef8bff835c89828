/*
 * Carries the sale-confirmation data for a product and reads auction ways out of the auction
 * label's price groups. getOrgPriceWayList merges the consignment, open-price, merchant
 * self-pricing and platform-guide lists into OriginalAuctionWays, in that order; the other getters
 * each read one group. A missing label, group or list gives an empty list or null rather than
 * failing.
 */
package com.qualador.opt.net.model.confirmsale

import androidx.annotation.Keep

import com.qualador.opt.net.model.RiskControlResult
import com.qualador.opt.net.model.task.TaskModel

@Keep
data class ConfirmShowModel(
    val confirmSmuggledGoods: Int,
    val isOpenPrice: Boolean,
    val hasConsignedPermission: Boolean,
    val needAppointmentOperator: Boolean,
    val productInfo: ConfirmShowProductInfo?,
    val referencePrice: Number?,
    val upForAuctionLabel: ConfirmShowAuctionLabel?,
    val riskControlResults: List<RiskControlResult>?,
    val activityDetail: TaskModel? = null
){
    /**
     * The result keeps the group order and keeps duplicates across groups. For example, two
     * consignment ways and one platform way give three entries, with the consignment ways first.
     */
    fun getOrgPriceWayList(isOpenPrice: Int? = null):List<OriginalAuctionWays>{
        val priceWays = arrayListOf<ConfirmShowAuctionWay>()
        this.upForAuctionLabel?.consignmentSalePriceInfo?.let {
            if (it.upForAuctionWayInfos != null) {
                priceWays.addAll(it.upForAuctionWayInfos)
            }
        }
        this.upForAuctionLabel?.openPricePricingPrice?.let {
            if (it.upForAuctionWayInfos != null) {
                priceWays.addAll(it.upForAuctionWayInfos)
            }
        }
        this.upForAuctionLabel?.merchantSelfPricingPrice?.let {
            if (it.upForAuctionWayInfos != null) {
                priceWays.addAll(it.upForAuctionWayInfos)
            }
        }

        this.upForAuctionLabel?.platformGuidePrice?.let {
            if (it.upForAuctionWayInfos != null) {
                priceWays.addAll(it.upForAuctionWayInfos)
            }
        }
        return priceWays.map {
            // A null argument uses the two-argument constructor, so no open-price flag is passed
            // to the copy.
            if (isOpenPrice != null) {
                OriginalAuctionWays(it.auctionPrice, it.auctionWayCode, isOpenPrice)
            } else {
                OriginalAuctionWays(it.auctionPrice, it.auctionWayCode)
            }

        }
    }

    fun getSelfPriceWay(auctionWayCode:Int):ConfirmShowAuctionWay?{
        // Returns only the first match. Gives null when the label, group or list is absent or no
        // code matches.
        return this.upForAuctionLabel?.merchantSelfPricingPrice?.upForAuctionWayInfos?.firstOrNull {
            it.auctionWayCode == auctionWayCode
        }
    }

    fun gePlatformPriceWays():List<ConfirmShowAuctionWay>?{
        return this.upForAuctionLabel?.platformGuidePrice?.upForAuctionWayInfos
    }


    /// 获取商家开放价
    fun getOpenPriceWay(): ConfirmShowAuctionWay?{
        return this.upForAuctionLabel?.openPricePricingPrice?.upForAuctionWayInfos?.firstOrNull()
    }

    /// 获取寄拍价格
    fun getPaipaiPriceWay(): ConfirmShowAuctionWay?{
        // Any consignment ways after the first are ignored here.
        return this.upForAuctionLabel?.consignmentSalePriceInfo?.upForAuctionWayInfos?.firstOrNull()
    }
}

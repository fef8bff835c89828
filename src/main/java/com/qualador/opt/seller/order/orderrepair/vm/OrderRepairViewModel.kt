/*
 * Backs an order repair screen. It wraps three network calls (create a repair order, fetch all
 * repair events, fetch advert content) with flowOfResult and exposes each as LiveData. It also
 * maps the responses into UI row models. Repair-event rows go into one shared list that
 * dataProducts reads, so mapRespToUiModelFromRepairEvent must run before that list is read.
 */
package com.qualador.opt.seller.order.orderrepair.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.NAdContentResp
import com.qualador.opt.net.model.opt_seller.OrderRepairCreateBody
import com.qualador.opt.net.model.opt_seller.OrderRepairCreateResponse
import com.qualador.opt.net.model.opt_seller.OrderRepairEventAllResponse
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.AdvertApi
import com.qualador.opt.net.service.opt_seller.OrderRepairApi
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.seller.order.orderrepair.model.ORBanner
import com.qualador.opt.seller.order.orderrepair.model.ORBannerList
import com.qualador.opt.seller.order.orderrepair.model.OREvent
import com.qualador.opt.seller.order.orderrepair.model.ORProduct
import com.qualador.opt.seller.order.orderrepair.model.ORTips
import com.qualador.opt.seller.order.orderrepair.model.ORTitle
import com.qualador.opt.seller.order.orderrepair.model.OrderRepairData

class OrderRepairViewModel : ViewModel() {
    /**
     * Both services are created on first use, not when the view model is built.
     */
    private val orderRepairApi by lazy { MyRetrofit.createService(OrderRepairApi::class.java) }
    private val advertApi by lazy { MyRetrofit.createService(AdvertApi::class.java) }

    /**
     * Holds the flattened rows; each call to mapRespToUiModelFromRepairEvent rebuilds it.
     */
    private val mutableDataProducts = arrayListOf<OrderRepairData>()

    fun createOrderRepair(body: OrderRepairCreateBody):LiveData<com.qualador.opt.net.net.Result<BaseResponse<OrderRepairCreateResponse>>> {
        // Each call builds a new flow, so every returned LiveData makes its own request once
        // observed.
        return flowOfResult { orderRepairApi.postCreateOrderRepair(body) }.asLiveData()
    }

    fun getRepairEventAll() : LiveData<com.qualador.opt.net.net.Result<BaseResponse<OrderRepairEventAllResponse>>> {
        return flowOfResult { orderRepairApi.getRepairEventAll() }.asLiveData()
    }

    fun mapRespToUiModelFromAdvert(data : ArrayList<NAdContentResp>) : ORBannerList? {
        // Only the first entry with positionType 52 is used; the result is null if no entry
        // matches or its adList is null.
        val orBannerList = data.firstOrNull() { it.positionType==52 }
        return orBannerList?.adList?.let {
            val bannerList = ArrayList<ORBanner>()
            for (item in it) {
                bannerList.add(
                    ORBanner(
                        item.id, item.image, item.link, item.sortNo,
                        item.text, item.name, item.subTitle, item.type,
                        item.userType, item.videoCoverUrl, item.videoUrl
                    )
                )
            }
            // An empty banner list becomes null rather than an empty ORBannerList.
            if (bannerList.isNotEmpty()) ORBannerList(bannerList) else null
        }

    }

    fun mapRespToUiModelFromRepairEvent(data : OrderRepairEventAllResponse) {
        // Clearing first keeps repeated calls from appending duplicate rows.
        mutableDataProducts.clear()
        // Each product adds a title row, then one ORProduct per repair event, and a tips row comes
        // last. For example, products with 2 and 1 events give 1+2+1+1+1 = 6 rows.
        for (item in data.products) {
            mutableDataProducts.add(ORTitle(item.productName))
            for (item1 in item.repairEvents) {
                mutableDataProducts.add(
                    ORProduct(item.productId, item.productName, arrayListOf(
                        OREvent(item1.amount, 0, item1.repairEventId, item1.repairEventName, item1.repairEventCode)
                    )))
            }
        }

        val caseValue = OptCaseManager.getKeyValue("auction_repair_tip_android")?.value.orEmpty()
        // The built-in tip text is used when the case value is missing or empty.
        val ptr = if (caseValue.isEmpty()) "1.目前优选坊仅提供iPhone12/iPhone13的换屏服务，如果平台收到其他机型，将无法提供维修服务。\n2.维修费用将在维修成功后自动支付，维修失败或无法维修时不会收取费用。" else caseValue
        mutableDataProducts.add(ORTips(ptr))
    }

    /**
     * Returns the backing list itself, so a later mapping call changes what earlier readers hold.
     */
    val dataProducts : List<OrderRepairData>
        get() = mutableDataProducts

    fun getAdvertContent(): LiveData<Result<BaseResponse<ArrayList<NAdContentResp>>>> {
        return flowOfResult { advertApi.getAdvertContent() }.asLiveData()
    }
}

/*
 * Builds the confirm-order screen state and passes order actions on to ConfirmOrderRepository.
 * fetchData runs one coroutine on the main dispatcher. It loads delivery addresses, then the order
 * preview, then a coupon match. From these it builds a list of page rows (address, goods, price
 * detail) and a bottom summary, and publishes them through data as Loading followed by Success or
 * Error. The other public methods forward to the repository and turn its flows into LiveData or
 * return a suspend result.
 */
package com.qualador.opt.buyer.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.CouponMatchModel
import com.qualador.opt.net.model.CouponModel
import com.qualador.opt.net.model.recycler_api.AvailableCouponsReq
import com.qualador.opt.net.model.recycler_api.InnerMatch
import com.qualador.opt.net.model.recycler_api.MatchBestCouponReq
import com.qualador.opt.net.model.recycler_api.SceneType
import com.qualador.opt.net.model.recycler_api.VenueType
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.mgr.user.NUserWalletRespData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds one repository and one LiveData shared by every fetchData call, so a later call replaces
 * the state an earlier one published.
 */
class ConfirmOrderViewModel : ViewModel() {

    private val confirmOrderRepository = ConfirmOrderRepository(
        MyRetrofit.client.create<ConfirmOrderApiService>(
            ConfirmOrderApiService::class.java
        )
    )

    /**
     * Private mutable backing for data, and only fetchData writes to it.
     */
    private val confirmOrderInfoLiveData = MutableLiveData<Result<ConfirmOrderPageModel>>()

    val data: LiveData<Result<ConfirmOrderPageModel>>
        get() = confirmOrderInfoLiveData

    /**
     * Loads the default delivery address, the order preview and the matching coupon,
     * then publishes the assembled page model.
     */
    fun fetchData(isBeauty: Boolean, saleGoodsNo: String, goodsNo: String?, switchCouponNo: CouponNo? = null, cancelCoupon: Boolean = false) {

        // Runs on the main dispatcher because the direct value assignments below use
        // LiveData.setValue, which must be called on the main thread.
        viewModelScope.launch(Dispatchers.Main) {

            confirmOrderInfoLiveData.postValue(Result.Loading)

            // A failed address lookup does not stop the load. It only leads to the empty address
            // row built below.
            val deliveriesResult = confirmOrderRepository.getDeliveries()

            var currentDelivery: NDeliveryAddressListResponse? = null
            var confirmOrderAddressModel: ConfirmOrderPageModel.ConfirmOrderAddressModel

            if (deliveriesResult is Result.Success) {

                // The loop never breaks, so if several entries have isDefault == 1 the last one
                // wins. If none do, currentDelivery stays null.
                for (delivery in deliveriesResult.data) {

                    if (delivery.isDefault == 1) {

                        currentDelivery = delivery
                    }
                }
            }

            val confirmOrderResult = confirmOrderRepository.getConfirmOrderPrepareList(isBeauty, saleGoodsNo, goodsNo)

            // An error is published and ends the load. Any other result that is not Success also
            // ends the load, but silently, so the earlier Loading state stays in place.
            if (confirmOrderResult is Result.Error) {

                confirmOrderInfoLiveData.value = confirmOrderResult
                return@launch

            } else if (confirmOrderResult !is Result.Success) {

                return@launch
            }

            confirmOrderAddressModel = if (deliveriesResult is Result.Success && currentDelivery != null) {

                // Region and detail are trimmed, stripped of every space and joined. For example,
                // region "A B" and detail " 12 C " give "AB12C", and a missing part counts as an
                // empty string.
                var address =  (currentDelivery.regionName?.trim()?.replace(" ", "") ?: "") + (currentDelivery.detailAddress?.trim()?.replace(" ", "") ?: "")

                ConfirmOrderPageModel.ConfirmOrderAddressModel(
                    currentDelivery.deliveryId, address, currentDelivery.contactName ?: "", currentDelivery.contactNum ?: "", false)

            } else {

                // isEmpty = true flags a row with no address data. This is used when the lookup
                // failed or no default address exists.
                ConfirmOrderPageModel.ConfirmOrderAddressModel(null, isEmpty = true)
            }

            val listResponseData = confirmOrderResult.data

            var confirmItemList: ArrayList<ConfirmOrderPageModel.ConfirmOrderItemModel>? = null

            // Null fields fall back to empty strings or 0 so each row is fully filled. A null
            // goodsList adds no goods rows.
            listResponseData.goodsList?.let {

                confirmItemList = ArrayList(it.map { item ->

                    ConfirmOrderPageModel.ConfirmOrderItemModel(item.imgUrl
                        ?: "", item.levelName ?: "", item.qualityName
                        ?: "", item.mainTitle ?: "", item.viceTitle ?: "", item.price
                        ?: 0, item.activityAfterPrice, item.serviceFee ?: 0, item.subQuantity
                        ?: 0, item.subtotal ?: 0, item.novicePriceType, item.originPrice)
                })
            }

            // The address row always comes first. Goods rows follow, and producePriceDetailModel
            // appends the price-detail row last.
            val pageModelList = mutableListOf<ConfirmOrderPageData>(confirmOrderAddressModel)

            confirmItemList?.let {

                pageModelList.addAll(it)

            } ?: pageModelList.addAll(emptyList())

            var matchList: ArrayList<InnerMatch>? = null

            listResponseData.goodsList?.let {

                // Maps the same goods list into the per-goods input of the coupon request.
                // matchList stays null when goodsList is null.
                matchList = ArrayList(it.map { item ->

                    InnerMatch(
                        item.goodsNo, item.goodsCode, item.price, item.subQuantity
                    )
                })
            }

            // isBeauty only chooses the scene and venue types. switchCouponNo, when given,
            // supplies the coupon number and instance number.
            val matchBestCouponReq = isBeauty.let {

                if (it) {

                    MatchBestCouponReq(matchList, saleGoodsNo, SceneType.Beauty.type, VenueType.Beauty.type,
                        switchCouponNo?.couponNo, switchCouponNo?.instanceNo)

                } else {

                    MatchBestCouponReq(matchList, saleGoodsNo, SceneType.NoBeauty.type, VenueType.NoBeauty.type,
                        switchCouponNo?.couponNo, switchCouponNo?.instanceNo)
                }
            }

            var couponMatchResponse: CouponMatchModel? = null

            // There are three paths. Cancelling calls matchBestCoupon but copies only the four
            // price fields into a new CouponMatchModel, which drops the coupon data. With no
            // switch request the best coupon is matched. Otherwise switchCoupon is called with the
            // chosen coupon. Any failed call leaves couponMatchResponse null.
            if (cancelCoupon) {

                val cancelCouponResult = confirmOrderRepository.matchBestCoupon(matchBestCouponReq)

                couponMatchResponse = if (cancelCouponResult is Result.Success) {

                    cancelCouponResult.run {
                        CouponMatchModel(data.originPrice,
                            data.originActivityPrice,
                            data.activityAfterOriginPrice,
                            data.originActivityPriceDesc)
                    }

                } else {null}

            } else {

                couponMatchResponse = when (switchCouponNo) {

                    null -> {

                        val matchBestCouponResult = confirmOrderRepository.matchBestCoupon(matchBestCouponReq)
                        (matchBestCouponResult as? Result.Success)?.data
                    }

                    else -> {

                        val switchCouponResponse = confirmOrderRepository.switchCoupon(matchBestCouponReq)
                        (switchCouponResponse as? Result.Success)?.data
                    }
                }
            }

            val quantity = listResponseData.quantity
            // The preview total minus the coupon subtraction. For example, price 100 with
            // couponSubtractAmount 15 gives 85.0, and without a match nothing is subtracted.
            val order_price = listResponseData.price.toDouble() - (couponMatchResponse?.couponSubtractAmount?.toDouble() ?: 0.0)

            // Only the first goods item sets the item price in the bottom bar. A null or empty
            // list gives 0.
            val item = listResponseData.goodsList?.let { it.getOrNull(0) }

            val item_price = item?.price ?: 0
            val instanceList = couponMatchResponse?.couponInstanceInfoModels ?: kotlin.collections.emptyList()
            val disCount = couponMatchResponse?.totalSubtractAmount ?: 0.0
            val originActivityPrice = couponMatchResponse?.originActivityPrice

            val bottomModel = ConfirmOrderPageModel.BottomModel("\u63d0\u4ea4\u540e\u53d6\u6d88\u8ba2\u5355\u4f1a\u6536\u53d62%\u7684\u7f5a\u6b3e\uff0c10\u5143\u8d77\uff0c\u5c01\u98763000\u5143",
                quantity,
                order_price,
                item_price,
                disCount,
                instanceList,
                originActivityPrice)

            // The third argument is true when no default address was found, matching the isEmpty
            // flag on the address row.
            val pageModel = ConfirmOrderPageModel(pageModelList, bottomModel, !(deliveriesResult is Result.Success && currentDelivery != null))

            // The first matched coupon supplies the subtract amount and instance number for the
            // price-detail row.
            val coupon = couponMatchResponse?.couponBaseInfoModels?.firstOrNull()

            val produceResData = listResponseData

            // Available coupons are only queried when coupons matched or the coupon was cancelled
            val couponReq = if (!cancelCoupon && couponMatchResponse?.couponBaseInfoModels.isNullOrEmpty()) {
                null
            } else {
                // Reuses the goods list and scene type from the match request, so the
                // available-coupons query covers the same goods.
                AvailableCouponsReq(matchBestCouponReq.innerMatchList, matchBestCouponReq.sceneType)
            }

            // Appends the price-detail row as the last entry of pageModelList before the page is
            // published.
            producePriceDetailModel(pageModelList,
                produceResData,
                couponMatchResponse,
                coupon,
                couponReq)

            confirmOrderInfoLiveData.value = Result.Success(pageModel)
        }
    }

    /**
     * Appends the service fee and coupon price details to the page list.
     */
    private fun producePriceDetailModel(pageModelList: MutableList<ConfirmOrderPageData>,
        resData: ConfirmOrderResp,
        couponMatchResponse: CouponMatchModel?,
        firstCoupon: CouponModel?,
        couponReq: AvailableCouponsReq?) {

        // Fees come from the order preview and coupon texts from the match result. Each
        // coupon-derived value is null when there is no match or no first coupon, and couponReq is
        // stored in the row for a later available-coupons query.
        val tradeServiceFeeOriginPrice = resData.payTradeServiceFee
        val tradeSubtractAmount = resData.totalTradeServiceFee
        val shipmentServiceFeeOriginPrice = resData.payShipmentServiceFee
        val shipmentServiceFeeSubtractAmount = resData.totalShipmentServiceFee
        val shipmentServiceFeeSubtractDescription = resData.shipmentServiceFeeDiscountDescription
        val originPrice = couponMatchResponse?.originPrice
        val activityAfterOriginPrice = couponMatchResponse?.activityAfterOriginPrice
        val deliveryServiceFeeDiscountDescription = couponMatchResponse?.originActivityPriceDesc
        val couponDescription = couponMatchResponse?.couponSubtractDescription
        val couponCompareDescription = couponMatchResponse?.couponCompareDescription
        val couponSubtractAmount = firstCoupon?.subtractAmount
        val couponNo = firstCoupon?.instanceNo

        val deliveryServiceFeeModel = ConfirmOrderPageModel.ConfirmOrderDeliveryServiceFeeModel(tradeServiceFeeOriginPrice, tradeSubtractAmount, shipmentServiceFeeOriginPrice, shipmentServiceFeeSubtractAmount, shipmentServiceFeeSubtractDescription, originPrice, activityAfterOriginPrice, deliveryServiceFeeDiscountDescription, couponDescription, couponCompareDescription, couponSubtractAmount, couponNo, couponReq)

        pageModelList.add(deliveryServiceFeeModel)
    }

    /**
     * Forwards directly to the repository, so callers must call it from a coroutine.
     */
    suspend fun getAccountWalletInfo(): Result<NUserWalletRespData> {

        return confirmOrderRepository.getAccountWalletInfo()
    }

    /**
     * asLiveData collects the repository flow only while the returned LiveData has active
     * observers.
     */
    fun getAvailableCoupons(data: AvailableCouponsReq): LiveData<Result<BaseResponse<List<CouponModel>>>> {

        return confirmOrderRepository.getAvailableCoupons(data).asLiveData()
    }

    /**
     * The map is handed unchanged to the repository as the payment parameters.
     */
    fun orderPay(map: Map<String, Any?>): LiveData<Result<BaseResponse<OrderPayRspModel>>> {

        return confirmOrderRepository.orderPay(map).asLiveData()
    }

    /**
     * Uses the same flow-to-LiveData conversion as getAvailableCoupons, here for submitting an
     * item order.
     */
    fun submitOrder(data: SubmitOrderReq): LiveData<Result<BaseResponse<String>>> {

        return confirmOrderRepository.submitItemOrder(data).asLiveData()
    }
}

/*
 * Exposes the product-detail screen's network calls to the UI as LiveData. Most methods wrap one
 * service call in flowOfResult and convert it with asLiveData, so the request starts when the
 * LiveData gains an active observer. Each method call builds a new LiveData, so calling it again
 * issues a new request. The service clients and the ranking repository are created lazily from
 * MyRetrofit on first use and reused for the ViewModel's lifetime. getAdList instead reshapes the
 * repository's ad flow into plain pairs and turns every non-success result into an empty list.
 */
package com.qualador.opt.optpublic.home.buyerhome.productdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.CouponMatchModel
import com.qualador.opt.net.model.CouponModel
import com.qualador.opt.net.model.pop.ProductDetailModel
import com.qualador.opt.net.model.pop.ProductDetailReq
import com.qualador.opt.net.model.pop.ProductNovicePeriod
import com.qualador.opt.net.model.pop.QualitiesConfigResp
import com.qualador.opt.net.model.recycler_api.GoodsCouponReq
import com.qualador.opt.net.model.recycler_api.MatchBestCouponReq
import com.qualador.opt.net.model.recycler_api.VenueType
import com.qualador.opt.net.model.recyclerapi.GoodsSkuInfoReq
import com.qualador.opt.net.model.recyclerapi.GoodsSkuTypeValue
import com.qualador.opt.net.model.recyclerapi.GoodsSkuTypeValueReq
import com.qualador.opt.net.model.recyclerapi.InspectionProperty
import com.qualador.opt.net.model.recyclerapi.ReportApiModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.AppRankingApi
import com.qualador.opt.net.service.RecyclerApiService
import com.qualador.opt.net.service.pop.ProductApi
import com.qualador.opt.net.service.recycler_api.CouponApi
import com.qualador.opt.optpublic.home.main.publish.viewmodel.AppRankingRepo

import kotlinx.coroutines.flow.map

class ProductDetailViewModel : ViewModel() {
    /**
     * Created through MyRetrofit.client.create, while productApi below goes through
     * MyRetrofit.createService.
     */
    private val recyclerApiService by lazy {
        MyRetrofit.client.create(RecyclerApiService::class.java)
    }

    private val productApi: ProductApi by lazy {
        MyRetrofit.createService(ProductApi::class.java)
    }

    private val couponService: CouponApi by lazy {
        MyRetrofit.client.create(CouponApi::class.java)
    }

    /**
     * Used only by getAdList in this class.
     */
    private val repo: AppRankingRepo by lazy {
        AppRankingRepo(MyRetrofit.client.create(AppRankingApi::class.java))
    }

    fun getSkuDiffGoods(
        clusterNo: String?, typeValueList: List<GoodsSkuTypeValue>
    ): LiveData<Result<BaseResponse<List<ReportApiModel>>>> {
        return flowOfResult {
            // clusterNo may be null and is passed into the request unchanged, together with the
            // selected type values.
            recyclerApiService.getSkuDifGoods(GoodsSkuTypeValueReq(clusterNo, typeValueList))
        }.asLiveData()
    }

    fun getSkuDiffProperty(
        clusterNo: String?
    ): LiveData<Result<BaseResponse<List<InspectionProperty>>>> {
        return flowOfResult {
            recyclerApiService.getSkuDifProperty(GoodsSkuInfoReq(clusterNo))
        }.asLiveData()
    }

    fun getGoodsDetail(
        saleGoodsNo: String?, isBeauty: Boolean
    ): LiveData<Result<BaseResponse<ProductDetailModel>>> {
        return flowOfResult {
            // getGoodsDetail and checkProductBid send the same request shape: the document chosen
            // by ApiConstant.getGameRoundDocument(isBeauty) plus the sale goods number.
            productApi.getProductDetail(
                ProductDetailReq(
                    ApiConstant.getGameRoundDocument(isBeauty), saleGoodsNo
                )
            )
        }.asLiveData()
    }

    fun checkProductBid(
        saleGoodsNo: String?, isBeauty: Boolean
    ): LiveData<Result<BaseResponse<Boolean?>>> {
        return flowOfResult {
            productApi.checkProductBid(
                ProductDetailReq(
                    ApiConstant.getGameRoundDocument(isBeauty),
                    saleGoodsNo
                )
            )
        }.asLiveData()
    }

    fun getCoupons(
        isBeauty: Boolean, saleGoodsNo: String?
    ): LiveData<Result<BaseResponse<CouponModel>>> {
        return flowOfResult {
            // The isBeauty flag picks between VenueType.Beauty and VenueType.NoBeauty, and that
            // type is sent with the goods number.
            couponService.getGoodsAvailableCoupons(
                GoodsCouponReq(saleGoodsNo, if (isBeauty) VenueType.Beauty.type else VenueType.NoBeauty.type)
            )
        }.asLiveData()
    }

    fun getShoppingCarCoupon(): LiveData<Result<BaseResponse<List<CouponModel>>>> {
        return flowOfResult {
            couponService.getShoppingCarCoupon()
        }.asLiveData()
    }

    fun getShoppingCarMatchCoupon(req: MatchBestCouponReq): LiveData<Result<BaseResponse<CouponMatchModel>>> {
        return flowOfResult {
            // The caller builds the whole match request, and it is forwarded unchanged.
            couponService.matchBestCoupon(req)
        }.asLiveData()
    }

    fun getNovicePeriod(): LiveData<Result<BaseResponse<ProductNovicePeriod>>> {
        return flowOfResult {
            productApi.getNovicePeriod()
        }.asLiveData()
    }

    fun getAdList(): LiveData<List<Pair<String, String>>> {
        // A Success result is reduced to image/link pairs, while any other result emits an empty
        // list. Observers therefore cannot tell a failed load from a position that has no ads.
        return repo.getAdContent().map {
            when (it) {
                is Result.Success -> {
                    // take the ad position of type 35 and turn its ads into image/link pairs
                    val data = it.data.data.find { resp ->
                        resp.positionType == 35
                    }
                    // find keeps only the first matching position, so any later entries of the
                    // same type are ignored. If no position matches, or its adList is null, the
                    // result is empty. A match holding two ads yields two pairs.
                    data?.adList?.map { ad -> ad.image to ad.link } ?: emptyList()
                }
                else -> {
                    emptyList()
                }
            }
        }.asLiveData()
    }

    fun getQualitiesConfig(categoryId: Int): LiveData<Result<BaseResponse<QualitiesConfigResp>>> {
        return flowOfResult {
            // categoryId is passed to the service as is, with no check here.
            productApi.getQualitiesConfig(categoryId)
        }.asLiveData()
    }
}

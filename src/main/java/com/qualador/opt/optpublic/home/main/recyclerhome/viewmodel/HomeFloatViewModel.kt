/*
 * Wraps home-screen network calls as LiveData of Result, and builds the home list's header and
 * floating-entry state from the advert and section responses. Each request method builds a fresh
 * flow through flowOfResult and turns it into LiveData, so every call gives a separate LiveData
 * and a separate request once it is observed. The mapping methods share two fields. dataHead is
 * rebuilt by mapRespToUiModelFromAdv and then extended by mapRespToUiModelFromZone, so advert
 * mapping must run first. popInfo is replaced on each advert mapping.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.ApiConstant
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.AdvertType
import com.qualador.opt.net.model.CouponModel
import com.qualador.opt.net.model.buyer.OrderPackageListRespModel
import com.qualador.opt.net.model.pop.NoviceHotItemModel
import com.qualador.opt.net.model.pop.ProductDetailReq
import com.qualador.opt.net.model.pop.ProductListModel
import com.qualador.opt.net.model.pop.ProductListReq
import com.qualador.opt.net.model.pop.TopProductReq
import com.qualador.opt.net.model.recycler_api.AllCouponReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.ConfirationMarkCountApi
import com.qualador.opt.net.service.pop.ProductApi
import com.qualador.opt.net.service.recycler_api.CouponApi
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.home.main.SimpleInfo
import com.qualador.opt.optpublic.home.main.mine.data.AppMineApiService
import com.qualador.opt.optpublic.home.main.recyclerhome.data.HomeFloatAction
import com.qualador.opt.optpublic.home.main.recyclerhome.data.HomeFloatActionAdvert
import com.qualador.opt.optpublic.home.main.recyclerhome.data.LearningCenter
import com.qualador.opt.optpublic.home.main.recyclerhome.data.MBanner
import com.qualador.opt.optpublic.home.main.recyclerhome.data.NRecyclerActionResp
import com.qualador.opt.optpublic.home.main.recyclerhome.data.NRecyclerHomeAvertResp
import com.qualador.opt.optpublic.home.main.recyclerhome.data.NRecyclerSectionsResp
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeData
import com.qualador.opt.optpublic.home.main.recyclerhome.data.SectionBusinessData
import com.qualador.opt.optpublic.home.main.recyclerhome.net.RecyclerHomeApi
import com.qualador.opt.optpublic.home.main.servicehome.mapper.HomeDataMapperImpl

import kotlinx.coroutines.flow.combine

import kotlin.collections.first

class HomeFloatViewModel: ViewModel() {

    /**
     * Each service is built on first use and then reused for the ViewModel's lifetime.
     */
    private val homeApi: RecyclerHomeApi by lazy {
        MyRetrofit.createService(RecyclerHomeApi::class.java)
    }

    private val productApi: ProductApi by lazy {
        MyRetrofit.createService(ProductApi::class.java)
    }

    private val couponApi: CouponApi by lazy {
        MyRetrofit.createService(CouponApi::class.java)
    }

    /**
     * Built from the shared client directly instead of through createService.
     */
    private val repoApi: AppMineApiService by lazy {
        MyRetrofit.getClient().create(AppMineApiService::class.java)
    }

    /**
     * The package number is passed unchanged to the service; the result arrives only once the
     * returned LiveData is observed.
     */
    fun getPkgNo(no: String): LiveData<Result<BaseResponse<OrderPackageListRespModel>>> = flowOfResult {
        repoApi.obtainPkgNo(no)
    }.asLiveData()

    fun getHomeSimpleInfo(): LiveData<Result<BaseResponse<SimpleInfo>>> = flowOfResult {
        homeApi.loadHomeSimple()
    }.asLiveData()

    fun loadProductList(body: ProductListReq): LiveData<Result<BaseResponse<ProductListModel>>> = flowOfResult {
        productApi.loadProductList(body)
    }.asLiveData()

    fun loadTopProducts(): LiveData<Result<BaseResponse<List<NoviceHotItemModel>>>> = flowOfResult {
        productApi.loadTopProducts(TopProductReq())
    }.asLiveData()

    /**
     * The request body pairs the document chosen by ApiConstant.getGameRoundDocument for isBeauty
     * with the goods number.
     */
    fun checkProductBid(
        saleGoodsNo: String,
        isBeauty: Boolean
    ): LiveData<Result<BaseResponse<Boolean?>>> = flowOfResult {
        productApi.checkProductBid(
            ProductDetailReq(
                ApiConstant.getGameRoundDocument(isBeauty),
                saleGoodsNo
            )
        )
    }.asLiveData()

    fun getAllAvailableCoupons(
        req: AllCouponReq
    ): LiveData<Result<BaseResponse<List<CouponModel>>>> =
        flowOfResult {
            couponApi.getAllAvailableCoupons(req = req)
        }.asLiveData()



    /**
     * This same list instance is cleared only in mapRespToUiModelFromAdv, appended to in
     * mapRespToUiModelFromZone, and returned as is, so callers hold a live reference to it.
     */
    val dataHead: MutableList<RecyclerHomeData> = mutableListOf()
    /**
     * Stays null until mapRespToUiModelFromAdvRightBottom runs.
     */
    var popInfo: HomeFloatAction? = null

    fun getSoldQuantity(): LiveData<Result<BaseResponse<List<SectionBusinessData>>>> =
        flowOfResult { homeApi.getSoldQuantity() }.asLiveData()

    fun getAdvertContent(): LiveData<Result<BaseResponse<List<NRecyclerHomeAvertResp>>>> =
        flowOfResult { homeApi.loadHomeAdvert() }.asLiveData()

    fun getHomeDataContent(): LiveData<Result<BaseResponse<List<NRecyclerActionResp>>>> =
        flowOfResult { homeApi.loadHomeDataV2() }.asLiveData()

    // Merges the home sections with the sold quantities; only the sections decide success or error
    fun getHomeDataContentV2(): LiveData<Result<NRecyclerSectionsResp>> {
        // combine emits only after both flows have emitted once, and then again each time either
        // one emits, so a later sold-quantity result re-emits the merged value.
        return combine(flowOfResult { homeApi.loadHomeDataV2() },
            flowOfResult { homeApi.getSoldQuantity() }) { sectionsResult, soldQuantityResult ->
            when (sectionsResult) {
                is Result.Success -> {
                    val sectionsSuccess = sectionsResult as Result.Success<BaseResponse<List<NRecyclerActionResp>?>>
                    // The safe cast yields null when the sold quantity is an Error or still
                    // loading, so the sections are still delivered with a null business list.
                    val soldQuantitySuccess = soldQuantityResult as? Result.Success<BaseResponse<List<SectionBusinessData>?>>
                    Result.success(NRecyclerSectionsResp(sections = sectionsSuccess.data.data,
                        sectionBusinessDataList = soldQuantitySuccess?.data?.data))
                }
                is Result.Error -> {
                    Result.error(code = sectionsResult.code, msg = sectionsResult.msg)
                }
                else -> {
                    // Any other state of the sections maps to Loading, even when the sold quantity
                    // has already succeeded.
                    Result.Loading
                }
            }
        }.asLiveData()
    }

    //本地Advert映射 生成单独model
    fun mapRespToUiModelFromAdv(
        adverts: List<NRecyclerHomeAvertResp>,
        isShowLearningCenter: Boolean = true,
    ) {
        //首页banner
        val banner = adverts.firstOrNull { it.positionType == AdvertType.HOME_BANNER.type }
        // These five lists are filled in step, so index i in each of them refers to the same
        // banner ad.
        val id: MutableList<String> = mutableListOf()
        val images: MutableList<String> = mutableListOf()
        val backgroundUrl: MutableList<String> = mutableListOf()
        val link: MutableList<String> = mutableListOf()
        val name: MutableList<String> = mutableListOf()
        banner?.apply {
            adList?.forEach {
                id.add(it.id.toString())
                images.add(it.image)
                backgroundUrl.add(it.backgroundUrl)
                link.add(it.link)
                name.add(it.name)
            }
        }
        // Clearing first keeps repeated advert mappings from stacking banners; any section items
        // added earlier are dropped too.
        dataHead.clear()
        // The banner is added even when no banner position exists, and then all five lists are
        // empty.
        dataHead.add(MBanner(ids = id,
            bannerPics = images,
            bannerBgPics = backgroundUrl,
            skipPaths = link,
            titles = name)
        )
        // The learning-center entry appears only when the remote switch value is exactly the
        // string "1"; a missing key leaves it out.
        val mainView = OptCaseManager.getKeyValue("home_learning_center_switch_android")
        if (mainView?.value == "1") {
            dataHead.add(LearningCenter())
        }
        //活动区
        mapRespToUiModelFromAdvRightBottom(adverts)
    }

    // 右下角悬浮 活动预告 入口配置
    fun mapRespToUiModelFromAdvRightBottom(adverts: List<NRecyclerHomeAvertResp>) {
        // Only the first advert with the float position is read, and only its first ad is used.
        // With three ads, ads 1 and 2 are ignored.
        val floatAd = adverts.firstOrNull { it.positionType == AdvertType.HOME_FLOAT_AD.type }
        var advert: HomeFloatActionAdvert? = null
        if (floatAd != null && floatAd.adList.isNotEmpty()) {
            val ad = floatAd.adList[0]
            advert = HomeFloatActionAdvert(ad.link, ad.image, ad.text)
        }
        // popInfo is always replaced; its advert is null when the position is missing or its list
        // is empty.
        popInfo = HomeFloatAction(floatActionAdvert = advert)
    }


    //本地商品映射
    fun mapRespToUiModelFromZone(response: NRecyclerSectionsResp?): List<RecyclerHomeData> {
        val sections: List<NRecyclerActionResp>? = response?.sections
        // Falls back to 0 when the response is null or the lookup gives null.
        val data = response?.getSoldQuantity(1) ?: 0
        // With no sections, the header built from the adverts is returned unchanged.
        if (sections.isNullOrEmpty()) {
            return dataHead
        }
        val homeDataMapperImpl = HomeDataMapperImpl()
        val areaLayoutModelList = mutableListOf<NRecyclerActionResp.AreaLayoutModel>()
        // Flattens every section's layouts in order. For example, sections with 2 and 3 layouts
        // give 5 layouts.
        sections.forEach {
            areaLayoutModelList += it.areaLayoutResponseModelList
        }
        // All area layouts are gathered onto one section before mapping
        val section = sections.first()
        // This writes into the first section object of the passed response, not a copy.
        section.areaLayoutResponseModelList = areaLayoutModelList
        val dataMapper = homeDataMapperImpl.onDataMapper(listOf(section), data)
        // Mapped items are appended after the header; nothing is cleared here, so mapping again
        // without a new advert mapping adds the items a second time.
        if (dataMapper.isNotEmpty()) {
            dataHead.addAll(dataMapper)
        }
        return dataHead
    }

    /**
     * Two separate count requests each give their own LiveData.
     */
    fun getOptUnsaleConfirationMarkCount(): LiveData<Result<BaseResponse<Int>>> {
        return flowOfResult { markCountApi.getOptUnsaleConfirationMarkCount() }.asLiveData()
    }

    fun getPopUnsaleConfirationMarkCount(): LiveData<Result<BaseResponse<Int>>> {
        return flowOfResult { markCountApi.getPopUnsaleConfirationMarkCount() }.asLiveData()
    }

    /**
     * The lazy delegate is set up at construction, so using it in the methods above is fine; the
     * service itself is created on the first count request.
     */
    private val markCountApi: ConfirationMarkCountApi by lazy {
        MyRetrofit.getClient().create(ConfirationMarkCountApi::class.java)
    }

}

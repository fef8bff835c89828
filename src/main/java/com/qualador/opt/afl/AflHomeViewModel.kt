/*
 * Exposes the home screen's network calls as LiveData and builds the list of header items the home
 * list shows. mapRespToUiModelFromAdv clears the shared dataHead list, then puts the banner first
 * and, if the learning-centre switch is "1", a LearningCenter entry after it.
 * mapRespToUiModelFromZone appends mapped zone items to that same list, so it has to run after the
 * advert mapping. checkPendingCount reports its result as a SupplyEvent on a shared flow rather
 * than through LiveData.
 */
package com.qualador.opt.afl

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.qualador.opt.afl.model.AFLPriceSkuQueryReq
import com.qualador.opt.afl.model.AFLPriceSkuQueryResp
import com.qualador.opt.afl.model.AflHomeAvertResp
import com.qualador.opt.afl.model.AflHomePHTProductReq
import com.qualador.opt.afl.model.AflOnceProductResp
import com.qualador.opt.afl.model.PageSwitchResp
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.optpublic.AppStatus
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.home.main.recyclerhome.data.LearningCenter
import com.qualador.opt.optpublic.home.main.recyclerhome.data.MBanner
import com.qualador.opt.optpublic.home.main.recyclerhome.data.NRecyclerActionResp
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeData
import com.qualador.opt.optpublic.home.main.servicehome.mapper.HomeDataMapperImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AflHomeViewModel : ViewModel() {

    private val homeApi by lazy { MyRetrofit.createService(AflHomeApi::class.java) }
    /**
     * The repository gets its own service from MyRetrofit.client, built eagerly, while homeApi is
     * created lazily through createService.
     */
    private val homeRepository =
        AflHomeRepository(MyRetrofit.client.create(AflHomeApi::class.java))

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is lost, so
     * collectors must subscribe before checkPendingCount runs.
     */
    private val _showSupplyEvent = MutableSharedFlow<SupplyEvent>()
    val showSupplyEvent: SharedFlow<SupplyEvent> = _showSupplyEvent.asSharedFlow()

    //首页头部数据
    private val dataHead = mutableListOf<RecyclerHomeData>()

    /**
     * 加载首页广告图
     */
    fun getAdvertContent(): LiveData<Result<BaseResponse<List<AflHomeAvertResp>>>> {
        // Each call builds a new LiveData, and asLiveData collects the flow only while that
        // LiveData has an active observer.
        return flowOfResult { homeApi.loadHomeAdvert() }.asLiveData()
    }

    /**
    57:首页头部banner
     **/
    fun mapRespToUiModelFromAdv(
        adverts: List<AflHomeAvertResp>,
        bZone: Boolean = true
    ) {
        // 加载广告数据
        val banner =
            adverts.firstOrNull { it.positionType == 57 } // 只取第一个positionType=57的广告数据
        // These five lists stay index-aligned: entry i in each comes from the same ad. If no
        // positionType 57 ad exists or its adList is null, the banner is still added with all
        // lists empty.
        val imgList = mutableListOf<String>()
        val backgroundUrlList = mutableListOf<String>()
        val linkList = mutableListOf<String>()
        val namaList = mutableListOf<String>()
        val bannerIdList = mutableListOf<String>()
        banner?.adList?.forEach {
            bannerIdList.add(it.id.toString())
            imgList.add(it.image)
            backgroundUrlList.add(it.backgroundUrl)
            linkList.add(it.link)
            namaList.add(it.name)
        }
        // Clearing first means each reload rebuilds the header instead of adding to it, and keeps
        // the banner at index 0.
        dataHead.clear()
        dataHead.add(
            MBanner(
                ids = bannerIdList,
                bannerPics = imgList,
                bannerBgPics = backgroundUrlList,
                skipPaths = linkList,
                titles = namaList
            )
        )
        //学习中心开关为1时添加学习中心入口
        if (OptCaseManager.getKeyValue("home_learning_center_switch_android")
                ?.value == "1"
        ) {
            // The entry is added only when the stored value is exactly "1"; a missing key or any
            // other value leaves it out.
            dataHead.add(LearningCenter())
        }
    }

    /**
     * 内容页面接口
     */
    fun getHomeDataContent(): LiveData<Result<BaseResponse<List<NRecyclerActionResp>>>> {
        return flowOfResult { homeApi.loadHomeDataV2() }.asLiveData()
    }

    /**
     * Each call appends to dataHead, so calling it twice without re-running the advert mapping
     * adds the zone items twice.
     */
    fun mapRespToUiModelFromZone(zones: List<NRecyclerActionResp>): List<RecyclerHomeData> {
        if (zones.isNotEmpty()) {
            val data = HomeDataMapperImpl().onDataMapper(zones)
            if (data.isNotEmpty()) {
                // Zone items are left out when isVestBagForAuditors is true, so only the header
                // entries are returned.
                if (!AppStatus.isVestBagForAuditors) dataHead.addAll(data)
            }
        }
        // Returns the ViewModel's own mutable list rather than a copy. With an empty zones list,
        // this is just the header.
        return dataHead
    }

    fun checkPendingCount(orderCode: String, merchantId: Int, pos: Int) {
        viewModelScope.launch {
            // Nothing is emitted if the response, its body or its data is null. Otherwise the
            // caller's three arguments travel back with the count in the event.
            val response = homeRepository.checkPendingCount() ?: return@launch
            val body = response.body()
            val pendingCount = body?.data
            if (null != pendingCount) {
                _showSupplyEvent.emit(
                    SupplyEvent(orderCode, merchantId, pos, pendingCount)
                )
            }
        }
    }

    fun loadOnceProductList(body: AflHomePHTProductReq): LiveData<Result<BaseResponse<List<AflOnceProductResp>>>> {
        return flowOfResult { homeApi.loadAFLProductList(body) }.asLiveData()
    }

    /**
     * 页面开关
     */
    fun getPageSwitch(): LiveData<Result<BaseResponse<PageSwitchResp>>> {
        return flowOfResult { homeApi.pageSwitch() }.asLiveData()
    }

    /**
     * Same backing list as mapRespToUiModelFromZone returns, so it reflects the latest mapping
     * calls.
     */
    fun getDataHead(): List<RecyclerHomeData> = dataHead

    fun priceSkuQuery(body: AFLPriceSkuQueryReq): LiveData<Result<BaseResponse<List<AFLPriceSkuQueryResp>>>> {
        return flowOfResult { homeApi.priceSkuQuery(body) }.asLiveData()
    }


}

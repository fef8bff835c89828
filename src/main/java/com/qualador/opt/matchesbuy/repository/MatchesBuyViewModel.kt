/*
 * Exposes regular-purchase data to the UI. Each public method launches a coroutine in
 * viewModelScope, calls the repository built over the Retrofit MatchesBuyApi service, and on
 * success posts the payload into one of the MutableLiveData fields that observers watch. Values
 * are set on the main dispatcher, so overlapping calls that write the same field end with
 * whichever response finishes last. Most failures are dropped. Only the list loader, the
 * statistics load and the import poll report failure, through regularPurchaseDataFailed or
 * importRegularPurchaseSuccess. regularPurchaseListData is written by both loadRegularPurchaseList
 * and loopCheckImportResult.
 */
package com.qualador.opt.matchesbuy.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.matchesbuy.net.FilterItem
import com.qualador.opt.matchesbuy.net.MatchesBuyApi
import com.qualador.opt.matchesbuy.net.NImportResultResp
import com.qualador.opt.matchesbuy.net.NRegularPurchaseListItemResp
import com.qualador.opt.matchesbuy.net.NRegularPurchaseListReq
import com.qualador.opt.matchesbuy.net.NRegularPurchaseStatisticsResp
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import kotlinx.coroutines.launch

class MatchesBuyViewModel : ViewModel(){
    private val matchesBuyRepository = MatchesBuyRepository(MyRetrofit.createService(MatchesBuyApi::class.java))
    val matchesBuyImported = MutableLiveData<Boolean>()
    val topAddProductVisible = MutableLiveData<Boolean>()
    val importRegularPurchasePost = MutableLiveData<NImportResultResp>()
    val importRegularPurchaseSuccess = MutableLiveData<Boolean>()
    val statisticsInfoData = MutableLiveData<List<NRegularPurchaseStatisticsResp>>()
    val regularPurchaseListData = MutableLiveData<List<NRegularPurchaseListItemResp>>()
    /**
     * Shared by list and statistics failures and only ever set to true here, so an observer cannot
     * tell which request failed.
     */
    val regularPurchaseDataFailed = MutableLiveData<Boolean>()
    val deleteRegularPurchaseSuccess = MutableLiveData<Boolean>()
    val categoryListResult = MutableLiveData<List<FilterItem>>()
    val brandListResult = MutableLiveData<List<FilterItem>>()
    val productListResult = MutableLiveData<List<FilterItem>>()

    fun loadRegularPurchaseProducts(categoryId: Int, brandId: Int, tempCategoryName: String) {
        val productList = mutableListOf<FilterItem>()
        // With brandId -1, a synthetic id -1 entry labelled from the fixed prefix plus
        // tempCategoryName goes first. For example, three fetched products give four items with
        // the synthetic one at index 0. Other brandIds get only the fetched items.
        if (brandId == -1) {
            productList.add(0, FilterItem(-1, "全部$tempCategoryName"))
        }
        // productList is built before the launch and captured by it. On any non-success nothing is
        // posted, so observers keep the previous list.
        viewModelScope.launch {
            when (val result = matchesBuyRepository.loadRegularPurchaseProducts(categoryId, brandId)) {
                is Result.Success -> {
                    productList.addAll(result.data)
                    productListResult.value = productList
                }
                else -> {}
            }
        }
    }

    fun checkMatchesBuyImported(){
        viewModelScope.launch {
            // A default request acts as a probe: imported is true only for a non-null, non-empty
            // list, and every non-success result counts as not imported.
            when(val result = matchesBuyRepository.loadRegularPurchaseList(NRegularPurchaseListReq())){
                is Result.Success -> matchesBuyImported.value = !result.data.isNullOrEmpty()
                else -> matchesBuyImported.value = false
            }
        }
    }

    fun deleteRegularPurchase(productId: Int){
        viewModelScope.launch {
            when(val result = matchesBuyRepository.deleteRegularPurchase(productId)){
                is Result.Success -> deleteRegularPurchaseSuccess.value = true
                else -> {}
            }
        }
    }

    fun importRegularPurchaseList(){
        viewModelScope.launch {
            when(val result = matchesBuyRepository.importRegularPurchaseList()){
                is Result.Success -> importRegularPurchasePost.value = result.data
                else -> {}
            }
        }
    }

    fun loadRegularPurchaseBrands(categoryId: Int){
        viewModelScope.launch {
            when(val result = matchesBuyRepository.loadRegularPurchaseBrands(categoryId)){
                is Result.Success -> {
                    val list = mutableListOf<FilterItem>()
                    // The id -1 entry is always prepended, so an empty fetch still posts a
                    // one-item list.
                    list.add(0, FilterItem(-1, "全部"))
                    list.addAll(result.data)
                    brandListResult.value = list
                }
                else -> {}
            }
        }
    }

    fun loadRegularPurchaseCategories(){
        viewModelScope.launch {
            when(val result = matchesBuyRepository.loadRegularPurchaseCategories()){
                is Result.Success -> {
                    categoryListResult.value = result.data
                }
                else -> {}
            }
        }
    }

    fun loadRegularPurchaseList(req: NRegularPurchaseListReq) {
        viewModelScope.launch{
            when(val result = matchesBuyRepository.loadRegularPurchaseList(req)){
                is Result.Success -> {
                    regularPurchaseListData.value = result.data
                }
                is Result.Error -> {
                    // Other Result variants fall through to the empty branch and leave both fields
                    // untouched.
                    regularPurchaseDataFailed.value = true
                }
                else -> {}
            }
        }
    }

    // Polls again until the imported list is no longer empty
    fun loopCheckImportResult(){
        viewModelScope.launch {
            when(val result = matchesBuyRepository.loadRegularPurchaseList(NRegularPurchaseListReq())){
                is Result.Success -> {
                    if (result.data.isNotEmpty()) {
                        importRegularPurchaseSuccess.value = true
                        regularPurchaseListData.value = result.data
                    } else {
                        // Each empty result immediately launches another coroutine and request.
                        // Polling ends only on a non-empty list or a non-success result.
                        loopCheckImportResult()
                    }
                }
                else -> {
                    // A toast is shown only for an Error with a non-blank msg, but every
                    // non-success result still posts false.
                    if (result is Result.Error && !result.msg.isNullOrBlank()) {
                        ToastUtils.showToast(result.msg)
                    }
                    importRegularPurchaseSuccess.value = false
                }
            }
        }
    }

    fun obtainStatisticsInfo() {
        viewModelScope.launch{
            when(val result = matchesBuyRepository.obtainRegularPurchaseStatistics()){
                is Result.Success<List<NRegularPurchaseStatisticsResp>> -> statisticsInfoData.value = result.data
                else -> regularPurchaseDataFailed.value = true
            }
        }
    }

}

/*
 * Wraps the evidence and recycler-package HTTP calls as LiveData for the UI. Each public method
 * builds its request, runs one suspending service call inside flowOfResult, and turns the flow
 * into LiveData with asLiveData, so the call starts once the LiveData is observed. Two Retrofit
 * services are created lazily and shared by all calls. Only getProductDetail changes a result
 * before it reaches the observer.
 */
package com.qualador.opt.opt_evidence.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.http_server.service.model.api.BindReqLink
import com.qualador.opt.http_server.service.model.api.BindReqSource
import com.qualador.opt.http_server.service.model.api.BindReqSubLink
import com.qualador.opt.http_server.service.model.api.VideoBizScene
import com.qualador.opt.http_server.service.model.api.VideoBizType
import com.qualador.opt.http_server.util.EvidenceServerCache
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.recycler_api.ProductExistInExpressReq
import com.qualador.opt.net.model.recycler_api.ProductExistInExpressResp
import com.qualador.opt.net.model.recycler_api.ProductsByExpressProduct
import com.qualador.opt.net.model.recycler_api.ProductsByExpressReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.recycler_api.RecyclerPackageApi
import com.qualador.opt.opt_evidence.model.api.FileListService
import com.qualador.opt.opt_evidence.model.req.OverLimitReq
import com.qualador.opt.opt_evidence.model.req.ProductListReq
import com.qualador.opt.opt_evidence.model.resp.AdContentResp
import com.qualador.opt.opt_evidence.model.resp.CheckOverLimitResp
import com.qualador.opt.opt_evidence.model.resp.ProductListResp

import kotlinx.coroutines.flow.map

class EvidenceApiViewModel : ViewModel() {
    /**
     * Built on first access and reused for every later call; internal, so other code in the module
     * can call it directly.
     */
    internal val service by lazy { MyRetrofit.createService(FileListService::class.java) }
    private val recyclerPackageService by lazy { MyRetrofit.createService(RecyclerPackageApi::class.java) }

    fun checkOverLimit(
        code: String,
        currentType: VideoBizType,
        currentScene: VideoBizScene,
    ): LiveData<Result<BaseResponse<CheckOverLimitResp>>> {
        // Only the two buyer types map to the buyer value; every other type falls through to the
        // seller value.
        val link = when (currentType) {
            VideoBizType.BUYER_EXPRESS,
            VideoBizType.BUYER_PRODUCT -> BindReqSource.PJT_BUYER.getLink()

            else -> BindReqSource.PJT_SELLER.getLink()
        }

        // Only BUYER_EXPRESS uses OPEN_PACKAGE, so BUYER_PRODUCT, for example, is sent as
        // QUALITY_CHECK.
        val source = when (currentType) {
            VideoBizType.BUYER_EXPRESS -> BindReqLink.OPEN_PACKAGE.source
            else -> BindReqLink.QUALITY_CHECK.source
        }

        // Any scene other than OPT or POP sends a null subLink.
        val subSource = when (currentScene) {
            VideoBizScene.OPT -> BindReqSubLink.OPT.source
            VideoBizScene.POP -> BindReqSubLink.POP.source
            else -> null
        }

        // The operator number falls back to an empty string when the cache holds no merchant id,
        // so the request is still sent.
        val req = OverLimitReq(
            appId = "opt_order_e85af6c2",
            operatorNo = EvidenceServerCache.get().merchantId ?: "",
            businessNo = code,
            link = source,
            subLink = subSource,
            source = link,
        )

        return flowOfResult {
            service.checkOverLimit(req)
        }.asLiveData()
    }

    fun deliveryExists(isBuyer: Boolean, expressNo: String): LiveData<Result<BaseResponse<List<String>>>> =
        flowOfResult {
            // The same express number goes to the buyer or the seller endpoint, depending on the
            // flag.
            if (isBuyer) {
                service.buyerMatchItemsByDelivery(expressNo)
            } else {
                service.sellerMatchItemsByDelivery(expressNo)
            }
        }.asLiveData()

    fun getAdvertContent(): LiveData<Result<BaseResponse<ArrayList<AdContentResp>>>> = flowOfResult {
        service.getAdvertContent()
    }.asLiveData()

    fun getProductDetail(productNo: String): LiveData<Result<BaseResponse<ProductListResp>>> = flowOfResult {
        service.getProducts(ProductListReq(productNoOrSealedBagNo = productNo))
    }.map {
        // A successful response without a product number is treated as a data error
        if (it is Result.Success && it.data.data.productNo.isNullOrEmpty()) {
            // Code -1 replaces the success, so an observer sees a failure instead of a product
            // with a null or empty number. Error results pass through unchanged.
            Result.error(-1, "数据异常")
        } else {
            it
        }
    }.asLiveData()

    /**
     * The inner list is nullable, so a successful response can still carry no products.
     */
    fun getProductsFromExpressNo(expressNo: String): LiveData<Result<BaseResponse<List<ProductsByExpressProduct>?>>> =
        flowOfResult {
            recyclerPackageService.getProductsByExpressNo(ProductsByExpressReq(expressNo))
        }.asLiveData()

    fun productExistsInExpress(
        expressNo: String,
        productNo: String,
    ): LiveData<Result<BaseResponse<ProductExistInExpressResp>>> = flowOfResult {
        // Both numbers go in one request, and the server decides whether they match.
        recyclerPackageService.productsExistsInExpressNo(ProductExistInExpressReq(expressNo, productNo))
    }.asLiveData()
}

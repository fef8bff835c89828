/*
 * Loads one page of selectable tickets for a single ticket type and turns each endpoint's rows
 * into a common TicketUIItem list. request reads typeParam, and evidenceProductType when the type
 * is EVIDENCE, to pick a private loader and build its request body. Each loader wraps one API call
 * in flowOfResult, maps Success rows into UI items, passes errors and loading through, and exposes
 * the flow as LiveData. Every call to request builds a new LiveData and a new request, and nothing
 * is cached between calls.
 */
package com.qualador.opt.udesk.ticketselect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.udesk.model.BuyProductDocument
import com.qualador.opt.udesk.model.BuyProductReq

import kotlinx.coroutines.flow.map

/**
 * evidenceProductType is read only when typeParam is EVIDENCE; if it is null there, request
 * returns an empty LiveData that this class never fills.
 */
class TicketViewModel(val typeParam: RNTicketTypeParam, val evidenceProductType: EvidenceProductType? = null) : ViewModel() {
    /**
     * One API proxy per ViewModel, built from the shared client and reused by every loader.
     */
    private val api = MyRetrofit.client.create(TicketAPI::class.java)

    /**
     * Buyer products use productStatusName and totalAmount, where the other product loaders use
     * statusName and, when set, soldAmount. An Error with a null exception becomes
     * ApiException(-1, ...) so observers always get an exception object.
     */
    private fun getBuyProducts(req: BuyProductReq): LiveData<Result<BaseResponse<List<TicketUIItem>>>> {
        val results = flowOfResult {
            api.getBuyProduct(req)
        }.map { res ->
            when (res) {
                is Result.Success -> {
                    val uiItems = res.data.data.map {
                        TicketUIItem(
                            ticketNo = it.productNo,
                            statusName = it.productStatusName,
                            productInfo = TicketProductInfo(
                                it.levelName,
                                it.productName,
                                it.skuName
                            ),
                            sumPrice = it.totalAmount
                        )
                    }
                    // The list is put into a fresh BaseResponse with code 200 and an empty
                    // message, so any other code or message from the server response is not passed
                    // on to observers.
                    Result.success(BaseResponse(200, uiItems, ""))
                }
                is Result.Error -> Result.error(res.exception ?: ApiException(-1, "未知错误"))
                else -> Result.Loading
            }
        }

        // asLiveData only collects the flow while the LiveData has an active observer, so the
        // network call starts when the caller observes the result, not when this method returns.
        return results.asLiveData()
    }

    /**
     * The three evidence endpoints return rows of the same shape, so one mapping serves them all
     * and only the endpoint changes with tab.
     */
    private fun getEvidenceProducts(
        req: TicketReq,
        tab: EvidenceProductTab
    ): LiveData<Result<BaseResponse<List<TicketUIItem>>>> {
        val results = flowOfResult {
            // This when gives the lambda's value, so it must cover every EvidenceProductTab value;
            // a new tab will not compile until it gets a branch here.
            when (tab) {
                EvidenceProductTab.daipai -> api.evidenceDaiPai(req)
                EvidenceProductTab.pop -> api.evidencePop(req)
                EvidenceProductTab.ppdm -> api.evidencePPDM(req)
            }
        }.map { res ->
            when (res) {
                is Result.Success -> {
                    // sumPrice comes from soldAmount here, not from totalAmount as in
                    // getBuyProducts.
                    val uiItems = res.data.data.map {
                        TicketUIItem(
                            ticketNo = it.productNo,
                            statusName = it.statusName,
                            productInfo = TicketProductInfo(
                                it.levelName,
                                it.productName,
                                it.skuName
                            ),
                            sumPrice = it.soldAmount
                        )
                    }
                    Result.success(BaseResponse(200, uiItems, ""))
                }
                is Result.Error -> Result.error(res.exception ?: ApiException(-1, "未知错误"))
                else -> Result.Loading
            }
        }

        return results.asLiveData()
    }

    /**
     * No sumPrice is passed, so each item keeps TicketUIItem's default for it.
     */
    private fun getUrgeQualityCheckProducts(req: TicketReq): LiveData<Result<BaseResponse<List<TicketUIItem>>>> {
        val results = flowOfResult {
            api.urgeQualityCheck(req)
        }.map { res ->
            when (res) {
                is Result.Success -> {
                    val uiItems = res.data.data.map {
                        TicketUIItem(
                            ticketNo = it.productNo,
                            statusName = it.statusName,
                            productInfo = TicketProductInfo(
                                it.levelName,
                                it.productName,
                                it.skuName
                            ),
                        )
                    }
                    Result.success(BaseResponse(200, uiItems, ""))
                }
                is Result.Error -> Result.error(res.exception ?: ApiException(-1, "未知错误"))
                else -> Result.Loading
            }
        }

        return results.asLiveData()
    }

    /**
     * Rows here are orders, not products: ticketNo is the order number, and orderInfo carries
     * quantity, total price and creation time in place of productInfo.
     */
    private fun getUrgeReceiveProducts(req: TicketReq): LiveData<Result<BaseResponse<List<TicketUIItem>>>> {
        val results = flowOfResult {
            api.urgeReceive(req)
        }.map { res ->
            when (res) {
                is Result.Success -> {
                    val uiItems = res.data.data.map {
                        TicketUIItem(
                            ticketNo = it.orderNo,
                            statusName = it.statusName,
                            orderInfo = TicketOrderInfo(
                                it.orderNo,
                                it.totalQuantity,
                                it.totalPrice,
                                it.createDt
                            ),
                        )
                    }
                    Result.success(BaseResponse(200, uiItems, ""))
                }
                is Result.Error -> Result.error(res.exception ?: ApiException(-1, "未知错误"))
                else -> Result.Loading
            }
        }

        return results.asLiveData()
    }

    /**
     * Same mapping as getUrgeQualityCheckProducts, but against the urgeReturn endpoint.
     */
    private fun getUrgeReturnProducts(req: TicketReq): LiveData<Result<BaseResponse<List<TicketUIItem>>>> {
        val results = flowOfResult {
            api.urgeReturn(req)
        }.map { res ->
            when (res) {
                is Result.Success -> {
                    val uiItems = res.data.data.map {
                        TicketUIItem(
                            ticketNo = it.productNo,
                            statusName = it.statusName,
                            productInfo = TicketProductInfo(
                                it.levelName,
                                it.productName,
                                it.skuName
                            ),
                        )
                    }
                    Result.success(BaseResponse(200, uiItems, ""))
                }
                is Result.Error -> Result.error(res.exception ?: ApiException(-1, "未知错误"))
                else -> Result.Loading
            }
        }

        return results.asLiveData()
    }

    /**
     * page starts at 0 and pageSize defaults to 20. Callers must observe the LiveData returned by
     * each call, since a later call does not reuse an earlier one.
     */
    fun request(keyword: String? = null, page: Int = 0, pageSize: Int = 20): LiveData<Result<BaseResponse<List<TicketUIItem>>>> {
        when (typeParam) {
            RNTicketTypeParam.URGE_DAIPAI_QUALITY_CHECK -> {
                return getUrgeQualityCheckProducts(TicketReq(keyword, page, pageSize))
            }
            RNTicketTypeParam.URGE_DAIPAI_RECEIVE -> {
                return getUrgeReceiveProducts(TicketReq(keyword, page, pageSize))
            }
            RNTicketTypeParam.URGE_DAIPAI_RETURN -> {
                return getUrgeReturnProducts(TicketReq(keyword, page, pageSize))
            }
            RNTicketTypeParam.LOGISTICS_ABNORMAL -> {
                // For buyer products, keyword is sent as productNo and the list is limited to
                // status 30.
                return getBuyProducts(BuyProductReq(page, status = 30, pageSize = pageSize, productNo = keyword))
            }
            RNTicketTypeParam.FORWARD -> {
                // FORWARD sends the same request as LOGISTICS_ABNORMAL, so both show the same
                // list.
                return getBuyProducts(BuyProductReq(page, status = 30, pageSize = pageSize, productNo = keyword))
            }
            RNTicketTypeParam.EVIDENCE -> {
                when(evidenceProductType) {
                    EvidenceProductType.buyer -> {
                        // Buyer evidence uses the same endpoint as LOGISTICS_ABNORMAL and FORWARD,
                        // but with status 40.
                        return getBuyProducts(BuyProductReq(page, status = 40, pageSize = pageSize, productNo = keyword))
                    }
                    EvidenceProductType.daipai -> {
                        return getEvidenceProducts(TicketReq(keyword, page, pageSize), EvidenceProductTab.daipai)
                    }
                    EvidenceProductType.pop -> {
                        return getEvidenceProducts(TicketReq(keyword, page, pageSize, page), EvidenceProductTab.pop)
                    }
                    EvidenceProductType.helpsell -> {
                        return getEvidenceProducts(TicketReq(keyword, page, pageSize), EvidenceProductTab.ppdm)
                    }
                    // no evidence type given: nothing to load
                    else -> {
                        return MutableLiveData()
                    }
                }
            }
            else -> {
                // Any other ticket type gets a LiveData with no value that nothing here ever sets,
                // so observers receive no result, not even Loading.
                return MutableLiveData()
            }
        }
    }
}

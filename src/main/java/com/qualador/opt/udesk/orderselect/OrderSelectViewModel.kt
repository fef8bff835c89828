/*
 * Exposes the order and product lists for the order-select screens as streams of Result-wrapped
 * responses, all loaded through one repository. Most methods return the repository Flow as it is
 * or after a map. The map branches share one pattern: on success the server rows become screen
 * document objects in a new BaseResponse with code 200 and an empty message; on error the
 * exception is kept; every other state becomes Result.Loading. Only getBuyProduct returns
 * LiveData, and the caller drives every load by collecting or observing.
 */
package com.qualador.opt.udesk.orderselect

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.NReturnListReqModel
import com.qualador.opt.net.model.supplyorder.OrderListModelReq
import com.qualador.opt.net.model.supplyorder.ProductSearchReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.udesk.model.BuyOrderDocument
import com.qualador.opt.udesk.model.BuyOrderReq
import com.qualador.opt.udesk.model.BuyProductDocument
import com.qualador.opt.udesk.model.BuyProductReq
import com.qualador.opt.udesk.model.BuyReturnProdReq
import com.qualador.opt.udesk.model.BuyReturnProdStatus
import com.qualador.opt.udesk.model.BuyReturnProductDocument
import com.qualador.opt.udesk.model.HelpSellOrderDocument
import com.qualador.opt.udesk.model.HelpSellProductDocument
import com.qualador.opt.udesk.model.HelpSellReturnProdDocument
import com.qualador.opt.udesk.model.PaiPaiHelpSellOrderReq
import com.qualador.opt.udesk.model.PaiPaiHelpSellProductReq
import com.qualador.opt.udesk.model.PaipaiHelpSellOrderDocument
import com.qualador.opt.udesk.model.PaipaiHelpSellProductDocument
import com.qualador.opt.udesk.model.PopAfterSaleProdDocument
import com.qualador.opt.udesk.model.PopProductDocument
import com.qualador.opt.udesk.model.PopProductReq
import com.qualador.opt.udesk.model.PopReturnProdReq
import com.qualador.opt.udesk.model.PpHelpSellReturnProdDocument
import com.qualador.opt.udesk.model.PpReturnProdReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OrderSelectViewModel : ViewModel() {

    /**
     * Built once for each view model instance, so every method below shares the same repository
     * and Retrofit service.
     */
    private val repo = OrderSelectRepo(MyRetrofit.client.create(OrderSelectService::class.java))

    fun getBuyProduct(req: BuyProductReq): LiveData<Result<BaseResponse<List<BuyProductDocument>>>> {
        // asLiveData collects the repository Flow only while the LiveData has an active observer,
        // and stops collecting shortly after the last observer leaves.
        return repo.getBuyProduct(req).asLiveData()
    }

    //获取在售商品列表
    fun getPopProducts(req: PopProductReq): Flow<Result<BaseResponse<List<PopProductDocument>>>> {
        // Nothing is sent to the caller until the returned Flow is collected, and each upstream
        // emission is then converted on its own.
        return repo.getPopProducts(req).map {
            when (it) {
                is Result.Success -> {
                    val result = mutableListOf<PopProductDocument>()
                    // Each server row becomes exactly one document with the same nine fields.
                    // Three rows give three documents, and an empty list gives an empty, still
                    // successful result.
                    it.data.data.forEach { model ->
                        result.add(
                            PopProductDocument(
                                itemNo = model.itemNo,
                                skuName = model.skuName,
                                levelName = model.levelName,
                                productName = model.productName,
                                statusName = model.statusName,
                                status = model.status,
                                soldAmount = model.soldAmount,
                                isConfirming = model.isConfirming,
                                settledAmount = model.settledAmount
                            )
                        )
                    }
                    // The server's own code and message are dropped: whatever came back, the
                    // caller always sees code 200 and an empty message alongside the converted
                    // list.
                    Result.success(BaseResponse(200, result, ""))
                }
                is Result.Error -> {
                    // If the error carries no exception, a generic ApiException with code -1 and a
                    // fixed message is put in its place, so error consumers never receive a null
                    // exception.
                    Result.error(it.exception ?: ApiException(-1, "未知错误"))
                }
                else -> Result.Loading
            }
        }
    }

    //获取退货列表
    fun getPopAfterSaleReturnProds(req: PopReturnProdReq): Flow<Result<BaseResponse<List<PopAfterSaleProdDocument>>>> {
        // Passed through unchanged, because the repository already emits the document type this
        // screen uses.
        return repo.getPopAfterSaleReturnProds(req)
    }

    //帮卖寄售列表列表
    fun getSupplyOrder(req: OrderListModelReq): Flow<Result<BaseResponse<List<HelpSellOrderDocument>>>> {
        return repo.getSupplyOrder(req).map {
            when (it) {
                is Result.Success -> {
                    val result = mutableListOf<HelpSellOrderDocument>()
                    // Rows come from orderStatisticsList. supplyOrderNo and createDt are copied
                    // over unchanged here.
                    it.data.data.orderStatisticsList.apply {
                        // Only the rows of this list are kept, and any other fields of the
                        // response body are not passed on.
                        forEach { model ->
                            val document = HelpSellOrderDocument(
                                supplyOrderNo = model.supplyOrderNo,
                                status = model.status,
                                statusName = model.statusName,
                                totalQuantity = model.totalQuantity,
                                totalPrice = model.totalPrice,
                                createDt = model.createDt,
                                cancelDt = model.cancelDt
                            )
                            // Rows keep their server order, because they are appended one at a
                            // time as the loop runs.
                            result.add(document)
                        }
                    }

                    Result.success(BaseResponse(200, result, ""))
                }
                is Result.Error -> {
                    Result.error(it.exception ?: ApiException(-1, "未知错误"))
                }
                else -> Result.Loading
            }
        }
    }

    //帮卖寄售商品列表
    fun getHelpSellProducts(req: ProductSearchReq): Flow<Result<BaseResponse<List<HelpSellProductDocument>>>> {
        return repo.getHelpSellProducts(req).map {
            when (it) {
                is Result.Success -> {
                    // apply returns the receiver, so result is the list after the loop has filled
                    // it.
                    val result = mutableListOf<HelpSellProductDocument>().apply {
                        // Inside these apply blocks, it still refers to the Result from map,
                        // because apply does not rebind it.
                        it.data.data.list.apply {
                            forEach { model ->
                                val document = HelpSellProductDocument(
                                    productSerialNo = model.productSerialNo,
                                    statusName = model.statusName,
                                    levelName = model.levelName,
                                    productName = model.productName,
                                    needConfirm = model.needConfirm,
                                    soldPrice = model.soldPrice,
                                    status = model.status,
                                    skuName = model.skuName

                                )

                                add(document)
                            }
                        }
                    }

                    Result.success(BaseResponse(200, result, ""))
                }
                is Result.Error -> {
                    Result.error(it.exception ?: ApiException(-1, "未知错误"))
                }
                else -> Result.Loading
            }
        }
    }

    //帮卖寄售退货商品
    fun getHelpSellReturnProds(req: NReturnListReqModel): Flow<Result<BaseResponse<List<HelpSellReturnProdDocument>>>> {
        return repo.getHelpSellReturnProduct(req).map {
            when (it) {
                is Result.Success -> {
                    // A null body list is turned into an empty list, so a successful response
                    // always carries a non-null list.
                    val result = it.data.data ?: arrayListOf()
                    Result.success(BaseResponse(200, result, ""))
                }
                is Result.Error -> {
                    Result.error(it.exception ?: ApiException(-1, "未知错误"))
                }
                else -> Result.Loading
            }
        }
    }

    fun getBuyOrder(req: BuyOrderReq): Flow<Result<BaseResponse<List<BuyOrderDocument>>>> {
        // Unlike the methods above, the server list is handed on as it is, without copying it into
        // new document objects.
        return repo.getBuyOrder(req).map {
            when (it) {
                is Result.Success -> Result.success(BaseResponse(200, it.data.data.list, ""))
                is Result.Error -> Result.error(it.exception ?: ApiException(-1, "未知错误"))
                else -> Result.Loading
            }

        }
    }

    //收购退货商品列表
    fun getBuyReturnProdList(
        status: BuyReturnProdStatus,
        req: BuyReturnProdReq
    ): Flow<Result<BaseResponse<List<BuyReturnProductDocument>>>> {
        //处理中、等待处理、处理结果成功或失败时直接返回对应列表
        if (status == BuyReturnProdStatus.PROCESSING
            || status == BuyReturnProdStatus.WAIT_DEAL
            || status == BuyReturnProdStatus.PROCESS_RESULT_SUCCESS
            || status == BuyReturnProdStatus.PROCESS_RESULT_FAILED
        ) {
            // The status picks one of four repository queries, and the Flow from that query is
            // returned without any mapping.
            var result =  when (status) {
                BuyReturnProdStatus.PROCESSING -> {
                    repo.getBuyReturnReviewingList(req)
                }
                BuyReturnProdStatus.WAIT_DEAL -> {
                    repo.getBuyReturnPendingList(req)
                }
                BuyReturnProdStatus.PROCESS_RESULT_SUCCESS -> {
                    repo.queryAfterSaleResultSuccessList(req)
                }
                BuyReturnProdStatus.PROCESS_RESULT_FAILED -> {
                    repo.queryAfterSaleResultFailedList(req)
                }
                else -> {
                    repo.getBuyReturnProcessResultList(req)
                }
            }

            // These lists keep the repository's own response, including its code and message,
            // because they are not rewrapped in a code 200 response.
            return result
        } else {
            // Any status outside the four above loads the list of purchased items that can still
            // enter after-sale, and converts each row.
            return repo.getBuyReturnCanAfterSaleList(req).map {
                when (it) {
                    is Result.Success -> {
                        val result = mutableListOf<BuyReturnProductDocument>()
                        // The safe call skips a null body, so the result is an empty list with
                        // code 200 rather than an error.
                        it.data.data?.run {
                            forEach { model ->
                                val document = BuyReturnProductDocument(model)
                                result.add(document)
                            }
                        }

                        Result.success(BaseResponse(200, result, ""))
                    }
                    is Result.Error -> Result.error(it.exception ?: ApiException(-1, "未知错误"))
                    else -> Result.Loading
                }
            }
        }
    }

    fun getPpReturnProds(req: PpReturnProdReq): Flow<Result<BaseResponse<List<PpHelpSellReturnProdDocument>>>> {
        // Passed through as the repository emits it, with no mapping, rewrap or error
        // substitution.
        return repo.getPpReturnProds(req)
    }

    fun getPpHelpSellProductList(req: PaiPaiHelpSellProductReq): Flow<Result<BaseResponse<List<PaipaiHelpSellProductDocument>>>> {
        // Returned exactly as the repository builds it, so loading and error states reach the
        // caller unmodified.
        return repo.getPpHelpSellProductList(req)
    }

    fun getPaiPaiSellOrderList(req: PaiPaiHelpSellOrderReq): Flow<Result<BaseResponse<List<PaipaiHelpSellOrderDocument>>>> {
        // Delegates to getPpHelpSellOrderList, and the repository Flow is returned unchanged.
        return repo.getPpHelpSellOrderList(req)
    }
}

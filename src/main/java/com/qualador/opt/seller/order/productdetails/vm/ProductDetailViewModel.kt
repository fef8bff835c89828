/*
 * Builds the data for a product detail screen as an ordered list of items, exposed as LiveData. It
 * combines four request flows: product details, inspection report, stable record and union trace.
 * Only the detail result decides whether the screen gets success, error or loading. The other
 * three results only add to or shape the list. getTrace separately fetches a page of trace
 * records.
 */
package com.qualador.opt.seller.order.productdetails.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.supplyapi.SupplyUnionTrace
import com.qualador.opt.net.model.supplyorder.ProductType
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.repo.SupplyApiServiceRepo
import com.qualador.opt.net.service.supplyorder.SupplyProductV3Api
import com.qualador.opt.seller.order.productdetails.api.SellerProductInspectRecordApi
import com.qualador.opt.seller.order.productdetails.model.IProductDetailItem
import com.qualador.opt.seller.order.productdetails.model.ProductDetailInfo
import com.qualador.opt.seller.order.productdetails.model.ProductDetailReport
import com.qualador.opt.seller.order.productdetails.model.ProductDetailStatus
import com.qualador.opt.seller.order.productdetails.model.ProductDetailUnionTrace
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

class ProductDetailViewModel : ViewModel() {

    /**
     * Created lazily, so the Retrofit service is built only on the first getData or getTrace call.
     */
    private val supplyApiServiceRepo: SupplyApiServiceRepo by lazy {
        SupplyApiServiceRepo(MyRetrofit.createService(SupplyProductV3Api::class.java))
    }

    private val reportService by lazy {
        MyRetrofit.createService(SellerProductInspectRecordApi::class.java)
    }

    /**
     * combine emits only after all four flows have emitted, then re-emits whenever any of them
     * emits again. Items come out in a fixed order: status, info, the report if present, then
     * trace.
     */
    fun getData(productNo: String, unionCode: String?): LiveData<Result<List<IProductDetailItem>>> = combine(
        supplyApiServiceRepo.getProductDetailsV3(productNo),
        flowOfResult { reportService.getSellerProductInspectionReportGetV3(productNo) },
        supplyApiServiceRepo.getStableRecord(productNo, ProductType.OPT),
        supplyApiServiceRepo.getProductUnionTrace(ProductType.OPT, productNo, unionCode)
    ) { detailResult, reportResult, stableRecordResult, traceResult ->

        when (detailResult) {
            is Result.Success -> {
                Result.success(mutableListOf<IProductDetailItem>().apply {
                    add(ProductDetailStatus(detailResult.data.data))

                    // A failed stable record does not fail the page; info is built from the
                    // details alone.
                    if (stableRecordResult is Result.Success) {
                        add(ProductDetailInfo(detailResult.data.data, stableRecordResult.data.data))
                    } else {
                        add(ProductDetailInfo(detailResult.data.data))
                    }

                    // The report item is left out entirely when its request did not succeed.
                    if (reportResult is Result.Success) {
                        add(ProductDetailReport(reportResult.data.data))
                    }
                    if(traceResult is Result.Success){
                        add(ProductDetailUnionTrace(traceResult.data.data))
                    } else{
                        // The trace item is always added, with an empty list on failure, so the
                        // trace section always has an item.
                        add(ProductDetailUnionTrace(emptyList()))
                    }

                })
            }
            is Result.Error -> {
                // A detail error turns the whole result into an error, even if the other three
                // requests succeeded.
                Result.error(detailResult.code, detailResult.msg)
            }
            else -> {
                // Any other detail state, such as Loading, makes the combined result Loading.
                Result.Loading
            }

        }
    }.catch {
        // An exception thrown upstream is emitted as an error result instead of reaching the
        // observer.
        emit(Result.error(it))
    }.asLiveData()


    /**
     * pageNum is passed straight to the repository, so each call fetches one page of trace
     * records.
     */
    fun getTrace(productNo: String, unionCode: String?,pageNum:Int): LiveData<Result<BaseResponse<List<SupplyUnionTrace>>>> = supplyApiServiceRepo.getProductUnionTrace(
        ProductType.OPT,
        productNo,
        unionCode,
        pageNum
    ).asLiveData()


}

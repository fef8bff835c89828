/*
 * Loads the data for a return's detail page by combining five network calls into one LiveData of
 * Result<CombinedModel>. loadPageData combines flows for product details, the return address, the
 * return detail list, the return method detail and the express track. Only the product details
 * result decides between success, error and loading; the other four fall back to empty or null
 * values when they have not succeeded. The return detail list first goes through covert, which
 * maps the records and sorts them newest first. mapTrace then groups them by calendar day and
 * flattens them into date headers, each followed by content rows built by mapReturnDetail2trace.
 */
package com.qualador.opt.seller.order.returngoods.returndetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.enums.ReturnStatusEnum
import com.qualador.opt.net.model.NReturnDetailListRespModel
import com.qualador.opt.net.model.ReturnDetailListItemModel
import com.qualador.opt.net.model.ReturnInfoDataModel
import com.qualador.opt.net.model.aftersale.LogisticsTrackModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.SupplierApi
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api
import com.qualador.opt.net.service.supplyorder.SupplyProductV3Api
import com.qualador.opt.optpublic.widget.trace.model.IProductTraceItem
import com.qualador.opt.optpublic.widget.trace.model.ProductTraceItemContent
import com.qualador.opt.optpublic.widget.trace.model.ProductTraceItemDate

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

import timber.log.Timber

/**
 * Holds no state besides three lazily created Retrofit services, and each call to loadPageData
 * builds a new flow and LiveData.
 */
class ReturnDetailViewModel : ViewModel() {

    /**
     * Each service is created on its first use, which happens inside the flowOfResult lambdas in
     * loadPageData.
     */
    private val supplyProductV3Api: SupplyProductV3Api by lazy {
        MyRetrofit.createService(SupplyProductV3Api::class.java)
    }

    private val supplierApi: SupplierApi by lazy {
        MyRetrofit.createService(SupplierApi::class.java)
    }


    private val supplyProductV2Api: SupplyProductV2Api by lazy {
        MyRetrofit.createService(SupplyProductV2Api::class.java)
    }

    /**
     * Returns an empty list when the detail list code does not succeed; the return address
     * response does not affect the returned list.
     */
    private fun covert(
        returnAddressDataModeWrapper: BaseResponse<ReturnInfoDataModel>,
        returnDetailList: BaseResponse<List<NReturnDetailListRespModel>>
    ): List<ReturnDetailListItemModel> {
        return if (!ErrorCodeCheck.succeed(returnDetailList.code)) emptyList()
        else {
            val returnAddressModel = returnAddressDataModeWrapper.data
            val returnAddressStr: String
            val returnContactName: String
            val returnContactPhone: String
            if (!ErrorCodeCheck.succeed(returnAddressDataModeWrapper.code) || returnAddressModel == null) {
                returnAddressStr = ""
                returnContactName = ""
                returnContactPhone = ""
            } else {
                if (returnAddressModel.returnAddress.isBlank())
                    returnAddressStr = ""
                else {
                    returnAddressStr =
                        "${returnAddressModel.returnAddress}"
                }
                returnContactName = "${returnAddressModel.contactName}"
                returnContactPhone = "${returnAddressModel.contactPhone}"
            }

            // If the detail list succeeds but its data is null, this throws, and the catch in
            // loadPageData turns the exception into an error Result.
            returnDetailList.data!!.map {
                ReturnDetailListItemModel(
                    it.address,
                    it.logisticsCoop,
                    it.logisticsSerialNo,
                    it.operateTime,
                    it.operationName,
                    it.operator,
                    it.phoneNo,
                    it.receiver,
                    it.returnStatus,
                    it.returnReason,
                    it.logisticsTrace,
                    it.returnWay,
                    it.returningNotice,
                    it.returnStatusCode,
                    it.destCode
                )
            }.toMutableList().apply {
                // Sorts newest first: operateTime values 100, 300 and 200 become 300, 200, 100.
                sortByDescending { it.operateTime }
            }
        }
    }

    /**
     * Builds one content row whose remark is a series of labelled lines joined by newlines; each
     * line is added only when its field is non-empty, and some also need a matching
     * returnStatusCode. The order of the checks below is the order of the lines in the remark.
     */
    private fun mapReturnDetail2trace(
        returnDetail: ReturnDetailListItemModel,
        isTop: Boolean, isBottom1: Boolean, isBottom2: Boolean,
        cannotReturnList: List<Int>,
        cannotTransferList: List<String>,
        showNotice: Boolean = false
    ): IProductTraceItem {
        // The pattern keeps only the time of day; the date comes from the header row that mapTrace
        // places above this row.
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        // A formatting failure leaves the time null instead of failing the whole page.
        val timeStr = try {
            sdf.format(Date(returnDetail.operateTime))
        } catch (e: Exception) {
            null
        }

        val contentList = mutableListOf<String>()


        // The return way is shown only while the status is WAIT_RETURN.
        if (returnDetail.returnWay.isNotEmpty() && returnDetail.returnStatusCode == ReturnStatusEnum.WAIT_RETURN.status) {
            contentList.add("退货方式：${returnDetail.returnWay}")
        }


        // Both the carrier and the serial number must be present; if either is empty, the line is
        // dropped.
        if (returnDetail.logisticsSerialNo.isNotEmpty() && returnDetail.logisticsCoop.isNotEmpty()) {
            contentList.add("退货物流单号：${returnDetail.logisticsCoop} ${returnDetail.logisticsSerialNo}")
        }


        if (returnDetail.destCode.isNotEmpty()) {
            contentList.add("待提货，提货码：${returnDetail.destCode}")
        }


        if (returnDetail.returningNotice.isNotEmpty()) {
            contentList.add("${returnDetail.returningNotice}")
        }

        if (returnDetail.operator.isNotEmpty()) {
            // The operator is listed only for WAIT_RETURN or CANCELED.
            if (returnDetail.returnStatusCode == ReturnStatusEnum.WAIT_RETURN.status || returnDetail.returnStatusCode == ReturnStatusEnum.CANCELED.status)
                contentList.add("处理人：${returnDetail.operator}")
        }

        if (returnDetail.returnReason.isNotEmpty()) {
            // The reason is listed only for WAIT_RETURN or RETURN_CHECK.
            if (returnDetail.returnStatusCode == ReturnStatusEnum.WAIT_RETURN.status || returnDetail.returnStatusCode == ReturnStatusEnum.RETURN_CHECK.status)
                contentList.add("退货原因：${returnDetail.returnReason}")
        }


        // When no lines were collected, the remark is null rather than an empty string.
        val contentStr =
            if (contentList.isNullOrEmpty()) null else contentList.joinToString("\n")

        Timber.d("${contentList.size} $contentStr ${contentStr?.length ?: 0}")


        // The status text becomes the title, and the three flags pass straight through to the
        // highlight and history link settings.
        return ProductTraceItemContent(
            title = returnDetail.returnStatus,
            time = timeStr,
            remark = contentStr,
            highLight = isTop, showTopHistoryLink = isBottom1, showBottomHistoryLink = isBottom2,
            extra = null,
        )
    }

    /**
     * Returns a flat list of date headers, each followed by that day's content rows, with days and
     * rows ordered newest first.
     */
    private fun mapTrace(
        returnDetailList: List<ReturnDetailListItemModel>,
        cannotReturnList: List<Int>,
        cannotTransferList: List<String>

    ): List<IProductTraceItem> {

        val stfRule = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())

        val map = hashMapOf<Long, MutableList<ReturnDetailListItemModel>>()

        // group the entries by the start of their calendar day
        returnDetailList.forEach { returnDetailListItem ->
            val timestamp = try {
                val time = stfRule.format(Date(returnDetailListItem.operateTime))
                // Formatting to the day pattern and parsing it back gives midnight in the default
                // time zone, so entries at 09:00 and 14:30 on the same day share one key. A
                // failure gives 0L, which puts all failing entries into a single group.
                stfRule.parse(time)?.time ?: 0L
            } catch (e: Exception) {
                0L
            }

            // Creates the day's list on first sight and appends on later entries.
            var list = map[timestamp]
            if (list == null) {
                list = mutableListOf(
                    returnDetailListItem
                )
            } else {
                list.add(returnDetailListItem)
            }

            map[timestamp] = list
        }

        val tempTraceDateList = mutableListOf<TempTraceDate>()

        map.forEach { entry ->
            val times = entry.value
            // Sorts each day's entries newest first in place, whatever order the input list had.
            times.sortByDescending { it.operateTime }
            tempTraceDateList.add(
                TempTraceDate(
                    entry.key,
                    times.toList()
                )
            )
        }

        val traceDateList = mutableListOf<IProductTraceItem>()

        val sdf2 = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())


        // HashMap iteration order is unspecified, so the days are sorted here by their midnight
        // key, newest first.
        tempTraceDateList.sortedByDescending {
            it.operateDateTime
        }.forEachIndexed { index, date ->

            val timeStr = try {
                sdf2.format(Date(date.operateDateTime))
            } catch (e: Exception) {
                null
            }

            // The header's second argument is false only for the first, newest day.
            traceDateList.add(
                ProductTraceItemDate(
                    timeStr, index != 0
                )
            )

            // highLight is true only for the very first entry overall, and showTopHistoryLink is true
            // for every other entry. showBottomHistoryLink is false only for the last entry of the last
            // day. With one day of two entries, the flags are (true, false, true) and then (false,
            // true, false).
            date.times.forEachIndexed { index2, it ->
                traceDateList.add(
                    mapReturnDetail2trace(
                        it,
                        index == 0 && index2 == 0,
                        !(index == 0 && index2 == 0),
                        !(index == tempTraceDateList.size - 1 && index2 == date.times.size - 1),
                        cannotReturnList,
                        cannotTransferList,
                        index == 0 && index2 == 0
                    )
                )
            }

        }

        // For two days with one and two entries, the list holds six items: header, row, header,
        // row, row.
        return traceDateList
    }

    /**
     * combine emits once each of the five flows has emitted at least once, and again on every
     * later emission from any of them.
     */
    fun loadPageData(productSerialNo: String): LiveData<Result<CombinedModel>> = combine(
        flowOfResult { supplyProductV3Api.getProductDetailsV3(productSerialNo) },
        flowOfResult { supplierApi.getReturnInfoGet() },
        flowOfResult { supplyProductV2Api.loadReturnDetailList(productSerialNo) },
        flowOfResult { supplyProductV2Api.querySupplyProductReturnMethodDetail(productSerialNo) },
        flowOfResult { supplyProductV2Api.queryProductReturnExpressTrack(productSerialNo) }
    ) { suppleOrderDetailResp, returnAddressResp, returnDetailListResp,querySupplyProductReturnMethodDetailResp,queryProductReturnExpressTrackResp ->

        when {
            suppleOrderDetailResp is Result.Success -> {
                val _detailResp = suppleOrderDetailResp.data.data

                // covert needs both responses, so a failure of either one leaves the trace empty.
                val _detailRespV2 = if (returnAddressResp is Result.Success && returnDetailListResp is Result.Success) {
                    this@ReturnDetailViewModel.covert(returnAddressResp.data, returnDetailListResp.data)
                } else {
                    emptyList<ReturnDetailListItemModel>()
                }

                // Despite its name, this value holds the return method detail data; it is null
                // unless that call succeeded.
                val _queryProductReturnExpressTrackResp = if (querySupplyProductReturnMethodDetailResp is Result.Success) {
                    querySupplyProductReturnMethodDetailResp.data.data
                } else {
                    null
                }

                // The express track list falls back to empty when its call has not succeeded.
                val _queryExpressTrackRespList = if (queryProductReturnExpressTrackResp is Result.Success) {
                    queryProductReturnExpressTrackResp.data.data
                } else {
                    emptyList<LogisticsTrackModel>()
                }

                Result.success(
                    CombinedModel(
                        _detailResp,
                        this@ReturnDetailViewModel.mapTrace(_detailRespV2,_detailResp.cannotReturnType.orEmpty(), _detailResp.cannotReturnDesc.orEmpty()),
                        _queryProductReturnExpressTrackResp,
                        _queryExpressTrackRespList
                    )
                )
            }
            // The error keeps the product details call's code and message, and the other four
            // results are ignored.
            suppleOrderDetailResp is Result.Error -> {
                Result.error(suppleOrderDetailResp.code, suppleOrderDetailResp.msg)
            }
            else -> {
                // Loading is emitted while the product details result is neither success nor
                // error.
                Result.Loading
            }
        }

    }.catch {
        // Any exception thrown upstream, including from covert or mapTrace, becomes an error
        // Result, and the flow then completes.
        emit(Result.error(it))
    }.asLiveData()

}

/*
 * Exposes the after-sale (return and refund) endpoints to the UI by forwarding each call to one
 * repository built over a Retrofit API interface. Methods that get a Flow back turn it into
 * LiveData with asLiveData, so the request runs only while an observer is active. Suspend methods
 * instead hand the repository's Result straight to the calling coroutine, which then owns the
 * threading and error handling. Only searchReturnGoods reshapes its data: it unwraps the response
 * envelope into a plain list and turns every failure into an error Result.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.HttpException
import com.qualador.opt.net.model.aftersale.AfterSaleReApplyReq
import com.qualador.opt.net.model.aftersale.ApplyAfterSaleReq
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.buyer.aftersalev1.entity.SearchReturnGoodsResp
import com.qualador.opt.buyer.aftersalev1.entity.AfterSaleListResp

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * 售后相关接口的 ViewModel 封装
 */
class AfterSaleApplyV2ViewModel : ViewModel() {

    /**
     * The repository is built once for each ViewModel instance and every method below shares it.
     * Retrofit's create produces the implementation of AfterSaleApplyV2Api that the repository
     * calls for each request.
     */
    private val afterSaleApplyV2Repository =
        AfterSaleApplyV2Repository(
            MyRetrofit.getClient().create(AfterSaleApplyV2Api::class.java)
        )

    /**
     * 搜索退货商品
     * @param keyword 搜索关键字
     * @return 搜索到的退货列表
     */
    fun searchReturnGoods(keyword: String) = afterSaleApplyV2Repository.searchReturnGoods(keyword)
        .map<Result<BaseResponse<SearchReturnGoodsResp>>, Result<List<AfterSaleListResp>>> {
            // Each upstream Result is mapped by case. A Success whose envelope reports dataIsEmpty
            // becomes Result.success(emptyList()), so observers get an empty list rather than a
            // null or partly filled payload. Any other Success is converted item by item with
            // mapAll2list. An Error is thrown rather than returned, so the catch below can handle
            // it. Every other state passes through as Result.Loading.
            when (it) {
                is Result.Success -> Result.success(if (it.data.dataIsEmpty) emptyList() else it.data.data.mapAll2list())
                is Result.Error -> {
                    // Throwing here routes the failure into the catch operator, which emits
                    // Result.error and then completes the flow. If the Error already holds an
                    // exception, that exception is kept. If not, a new HttpException is made from
                    // the Error's code and a fixed message. Exceptions thrown by mapAll2list or by
                    // the upstream flow end up in the same catch.
                    throw it.exception ?: HttpException(it.code, errorBody = "服务器出小差了!")
                }
                else -> Result.Loading
            }
        }.catch { emit(Result.error(it)) }
        .asLiveData()

    /**
     *新售后总入口
     */
    fun afterSaleControl(int: Int) =
        afterSaleApplyV2Repository.afterSaleControl(int).asLiveData()

    /**
     * 特批绿色通道标记
     */
    fun applyGreenChannel(orderNo: String) =
        afterSaleApplyV2Repository.applyGreenChannel(ApplyGreenChannelReq(orderNo)).asLiveData()

    /**
     * 检查该订单是否可申请护航退货
     */
    fun canBeBjkReturn(orderNo: String) =
        afterSaleApplyV2Repository.canBeBjkReturn(orderNo).asLiveData()

    /**
     * 取消预约快递
     */
    fun cancelDeliverAppoint(expressNo: String) =
        afterSaleApplyV2Repository.cancelDeliverAppoint(expressNo).asLiveData()

    /**
     * 取消退货审核
     * @param returnOrderNo 退货单号
     */
    suspend fun cancelReturnAudit(returnOrderNo: String) =
        afterSaleApplyV2Repository.cancelReturnAudit(returnOrderNo)

    /**
     * 新记录 取消退货申请
     */
    fun cancelReturnAuditNew(returnSerialNo: String) =
        afterSaleApplyV2Repository.cancelReturnAuditNew(returnSerialNo).asLiveData()

    /**
     * 申请售后检查
     *
     * @param orderNo 订单编号
     */
    fun checkApplyAfterSale(orderNo: String) =
        afterSaleApplyV2Repository.checkApplyAfterSale(CheckApplyAfterSaleReq(orderNo))
            .asLiveData()

    /**
     * 确认申请售后 并提交无理由免费退转品
     */
    fun confirmApplyNoReason(postBody: ConfirmApplyNoReasonReq) =
        afterSaleApplyV2Repository.confirmApplyNoReason(postBody).asLiveData()

    /**
     *退货异常                    确认商品信息
     */
    fun confirmCompensationDetail(postBody: ConfirmCompensationReq) =
        afterSaleApplyV2Repository.confirmCompensationDetail(postBody).asLiveData()

    /**
     * 确认拒绝退货原因
     * @param returnOrderNo 退货单号
     */
    suspend fun confirmRefuseReturn(returnOrderNo: String) =
        afterSaleApplyV2Repository.confirmRefuseReturn(returnOrderNo)

    /**
     * 新记录 同意拒绝原因
     */
    fun confirmRefuseReturnNew(returnSerialNo: String) =
        afterSaleApplyV2Repository.confirmRefuseReturnNew(returnSerialNo).asLiveData()

    /**
     * 投诉后，查看需要提交的ppvs列表
     */
    fun getAppealPpnsDetail(orderNo: String) =
        afterSaleApplyV2Repository.getAppealPpnsDetail(orderNo).asLiveData()

    /**
     *退货异常                       判责
     */
    suspend fun getCompensationDetail(returnOrderNo: String) =
        afterSaleApplyV2Repository.getCompensationDetail(returnOrderNo)

    /**
     * 获取商户类型
     */
    fun getMerchantType() =
        afterSaleApplyV2Repository.getMerchantType().asLiveData()

    /**
     * 获取售后无忧退信息
     */
    fun getNoWorryReturn() =
        afterSaleApplyV2Repository.getNoWorryReturn().asLiveData()

    /**
     * 查询申请售后详情
     */
    suspend fun getQueryDetail(returnOrderNo: String) =
        afterSaleApplyV2Repository.getQueryDetail(returnOrderNo)

    /**
     * 投诉后，某个自定义原因对应ppvs列表
     * @param orderNo 订单编号
     * @param reasonId 原因编号
     * @param positivePpvsCount 正面投诉个数
     * @return ppvs商品列表
     */
    fun getReasonPpvsDetail(orderNo: String, reasonId: String, positivePpvsCount: Int?) =
        afterSaleApplyV2Repository.getReasonPpvsDetail(orderNo, reasonId, positivePpvsCount).asLiveData()

    /**
     * orderNo, imgType and returnType are passed to the repository unchanged, and the result is
     * exposed as LiveData like the other non-suspend calls.
     */
    fun getReturnExample(
        orderNo: String,
        imgType: Int,
        returnType: Int
    ) = afterSaleApplyV2Repository.getReturnExample(orderNo, imgType, returnType).asLiveData()

    /**
     * 查询最新退货单
     * @param returnOrderNo 退货单号
     */
    suspend fun getReturnLastest(returnOrderNo: String) =
        afterSaleApplyV2Repository.getReturnLastest(returnOrderNo)


    /**
     * 退货时，商品图片
     */
    fun getReturnProductDetail(orderNo: String) =
        afterSaleApplyV2Repository.getReturnProductDetail(orderNo).asLiveData()
    /**
     * 退货时，退货原因列表
     */
    fun getReturnReason(orderNo: String) =
        afterSaleApplyV2Repository.getReturnReason(orderNo).asLiveData()

    /**
     * 查询退货流程信息
     * @param returnOrderNo 退货单号
     */
    suspend fun getReturnTraceDetail(returnOrderNo: String): Result<List<TraceDetailResp>> =
        afterSaleApplyV2Repository.getReturnTraceDetail(returnOrderNo)

    /**
     * 售后权益相关信息
     */
    fun queryAfterSaleInterests(req: AfterSaleInterestsReq) =
        afterSaleApplyV2Repository.queryAfterSaleInterests(req).asLiveData()

    /**
     * 图文考核策略明细描述
     * @param req AfterSalePropDescriptionReq
     */
    fun queryGraphicsStrategyDescription(req: AfterSalePropDescriptionReq) =
        afterSaleApplyV2Repository.queryGraphicsStrategyDescription(req).asLiveData()

    /**
     * 查询待发货的退货类型值
     */
    fun queryWaitDeliverTypes() =
        afterSaleApplyV2Repository.queryWaitDeliverTypes().asLiveData()

    /**
     * 查询待发货的退货列表
     * @param type 退货类型
     * @return 待发货退货列表
     */
    fun queryWaitDeliveryList(type: Int) =
        afterSaleApplyV2Repository.queryWaitDeliveryList(type).asLiveData()

    /**
     *退货异常                确认申请售后
     */
    fun reApplyAfterSale(returnOrderNo: String) =
        afterSaleApplyV2Repository.reApplyAfterSale(ReApplyAfterSaleReq(returnOrderNo)).asLiveData()

    /**
     *退货异常                拒绝商品信息
     */
    fun rejectCompensationDetail(postBody: ConfirmCompensationReq) =
        afterSaleApplyV2Repository.rejectCompensationDetail(postBody).asLiveData()

    /**
     * 拒绝原因列表
     */
    fun rejectReason(returnOrderNo: String) =
        afterSaleApplyV2Repository.rejectReason(returnOrderNo).asLiveData()

    /**
     * 申请售后
     */
    suspend fun returnApply(req: ApplyAfterSaleReq) =
        afterSaleApplyV2Repository.returnApply(req)

    /**
     * 重新申请售后
     */
    suspend fun returnReApply(req: AfterSaleReApplyReq) =
        afterSaleApplyV2Repository.returnReApply(req)

    /**
     * 判定该订单能否以预期赔付的方式进行退货
     */
    fun showCompensationExpect(orderNo: String, positivePpvsCount: Int?) =
        afterSaleApplyV2Repository.showCompensationExpect(orderNo, positivePpvsCount).asLiveData()

    /**
     * 催促审核退货单
     */
    fun urgeToAudit(returnOrderNo: String) =
        afterSaleApplyV2Repository.urgeToAudit(returnOrderNo).asLiveData()

    /**
     * 催促退货
     */
    fun urgeToReturnGoods(returnOrderNo: String) =
        afterSaleApplyV2Repository.urgeToReturnGoods(returnOrderNo).asLiveData()

}

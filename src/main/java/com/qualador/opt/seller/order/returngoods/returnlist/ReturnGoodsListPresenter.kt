/*
 * Loads a page of returns from SupplyProductV2Api on an IO thread and hands it to the attached
 * view on the main thread. Each response item is copied into a ReturnListItemModel. A non-success
 * code becomes an ApiException, which goes with transport errors to loadReturnListFailed. The
 * subscription is added to disposables as it starts, and results are dropped when the view
 * reference is empty.
 */
package com.qualador.opt.seller.order.returngoods.returnlist

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.enums.ReturnStatusEnum
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.NReturnListReqModel
import com.qualador.opt.net.model.ReturnListItemModel
import com.qualador.opt.net.net.getTotalCount
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api

class ReturnGoodsListPresenter : DefaultDisposablePresenterImpl<ReturnGoodsListContract.View>(),
    ReturnGoodsListContract.Presenter {
    /**
     * isLoadMore is not sent in the request; it is only handed back to the view so it can append
     * to the list or replace it.
     */
    override fun loadReturnList(isLoadMore: Boolean, returnListReq: NReturnListReqModel) {
        flowAsRxjava {
            MyRetrofit.client.create(SupplyProductV2Api::class.java).loadReturnList(returnListReq)
        }.compose(RxUtil.io_main())
            .doOnSubscribe { disposables.add(it) }
            .subscribe({
                // Throwing inside the RxJava onNext lambda makes the lambda observer dispose and
                // call the error consumer below, so API-level failures reach loadReturnListFailed
                // just like network errors.
                if (!ErrorCodeCheck.succeed(it.code))
                    throw ApiException(it.code, it.resultMessage)
                val list = if (it.data != null)
                    it.data.map {
                        // status and returnStatus both take the response's returnStatus. The
                        // remind type is derived by mapping that int through ReturnStatusEnum.
                        // disableRemindClick starts false on every load, so toggled state is not
                        // kept across reloads.
                        ReturnListItemModel(
                            productName = it.productName,
                            levelName = it.levelName,
                            skuName = it.skuName,
                            imei = it.imei,
                            referencePrice = it.referencePrice,
                            startPrice = it.startPrice,
                            status = it.returnStatus,
                            statusName = it.returnStatusName,
                            productSerialNo = it.productSerialNo,
                            supplyOrderNo = it.supplyOrderNo,
                            returnReason = it.returnReason,
                            returnStatus = it.returnStatus,
                            operationCenterRemindType = ReturnStatusEnum.valueOfInt(it.returnStatus).getOperationCenterRemindType().type,
                            disableRemindClick = false,
                            canCancelReturn = it.canCancelReturn,
                            needRefundAmout = it.needRefundAmout,
                            returnCheckFee = it.returnCheckFee,
                            settleCheckFee = it.settleCheckFee,
                            settlementAmount = it.settlementAmount,
                            refundServiceFee = it.refundServiceFee,
                            aftersaleFee = it.aftersaleFee
                        )

                    }
                else emptyList()
                // Null data yields an empty list rather than a failure, and a null total count is
                // reported as 0.
                mViewReference.get()?.loadReturnListSuccess(
                    isLoadMore,
                    list,
                    it.getTotalCount() ?: 0) },
                { mViewReference.get()?.loadReturnListFailed(it) })
    }

    override fun onStart() {

    }
}

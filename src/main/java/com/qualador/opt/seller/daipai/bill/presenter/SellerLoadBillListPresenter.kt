/*
 * Loads one page of seller bills and hands it to the view. The caller's request goes through
 * flowAsRxjava and the io_main transformer. The subscription is stored in the inherited
 * disposables collection. The success callback first checks the response code. On success it turns
 * the page-level statistics and each bill item into view models and reports them together with the
 * paging attributes. A failing code and a stream error both end in the same fail callback.
 */
package com.qualador.opt.seller.daipai.bill.presenter

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.DaiPaiBillListReq
import com.qualador.opt.net.net.getPage
import com.qualador.opt.net.net.getTotalCount
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.service.DaiPaiBillApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.daipai.bill.contract.SellerBillListContract
import com.qualador.opt.seller.daipai.bill.model.BillListAttribute
import com.qualador.opt.seller.daipai.bill.model.BillMoneyModel
import com.qualador.opt.seller.daipai.bill.model.BillParamsModel
import com.qualador.opt.seller.daipai.bill.model.DaiPaiBillListModel

class SellerLoadBillListPresenter:
    DefaultDisposablePresenterImpl<SellerBillListContract.View>(),
    SellerBillListContract.Presenter {

    override fun onStart() {

    }

    /**
     * The request is sent exactly as the caller built it, and isMore plays no part in loading. It
     * is only passed back to the view with a successful result.
     */
    override fun loadSellerBillList(isMore: Boolean, req: DaiPaiBillListReq) {
        flowAsRxjava {
            MyRetrofit.client.create(DaiPaiBillApi::class.java).getSellerBillList(req)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                // The subscription joins the disposables shared with the base presenter, so it can
                // be disposed along with the presenter's other subscriptions.
                disposables.add(it)
            }
            .doOnNext {

            }
            .doOnError {

            }
            .subscribe(
                {
                    // Mapping happens only when ErrorCodeCheck.succeed accepts the code. Any other
                    // code is reported with its resultMessage wrapped in an ApiException.
                    if (ErrorCodeCheck.succeed(it.code)){
                        val sellerBillListResp = it.data!!
                        // The statistics item list is mapped once, outside the per-bill loop. The
                        // resulting totalMonthlyList is attached to every bill row.
                        val totalMonthlySellerBillMoneyModelList = sellerBillListResp.statics.itemList
                        val totalMonthlyList = totalMonthlySellerBillMoneyModelList.map { sellerBillMoneyModel ->
                            BillMoneyModel(isIncome = sellerBillMoneyModel.paymentType, key = sellerBillMoneyModel.key, value = sellerBillMoneyModel.amount)
                        }
                        val billListItems = sellerBillListResp.items
                        val billList = billListItems.map { daiPaiBillList ->
                            val sellerBillListParamsList = daiPaiBillList.contents
                            val sellerBillListParams = sellerBillListParamsList.map { billListParams ->
                                BillParamsModel(key = billListParams.keyName, value = billListParams.value)
                            }
                            // Each row combines its own bill fields with copies of the page-level
                            // statistics. For example, a page of three items yields three models
                            // that share the same incomeTotal, month, year, periodString and
                            // totalMonthlyList.
                            DaiPaiBillListModel(incomeTotal = sellerBillListResp.statics.incomeTotal, month = sellerBillListResp.statics.month, year = sellerBillListResp.statics.year, outgoingTotal = sellerBillListResp.statics.outcomeTotal, amount = daiPaiBillList.amount, isIncome = daiPaiBillList.paymentType, billType = daiPaiBillList.type, billName = daiPaiBillList.typeName, createDt = daiPaiBillList.createDt, productNumber = daiPaiBillList.productSerialNo, orderNo = daiPaiBillList.supplyOrderNo, supplyOrderType = daiPaiBillList.supplyOrderType, periodString = sellerBillListResp.statics.periodString, timeFilter = sellerBillListResp.statics.timeFilter, billParamsList = sellerBillListParams, billMoneyModelList = totalMonthlyList)
                        }
                        // If the response has no total count or page, 0 is used for that value.
                        val daiPaiBillListAttribute = BillListAttribute(monthly = sellerBillListResp.statics.monthly, totalCount = it.getTotalCount() ?: 0, page = it.getPage() ?: 0, month = sellerBillListResp.statics.month, year = sellerBillListResp.statics.year)
                        // If mViewReference returns no view, the mapped result is dropped.
                        mViewReference.get()?.loadSellerBillListSuccess(isMore,billList,daiPaiBillListAttribute)
                    }else{
                        mViewReference.get()?.loadSellerBillListFail(ApiException(it.code,it.resultMessage))
                    }
                },
                {
                    // Errors raised by the stream reach the same fail callback as non-success
                    // codes, but as the original throwable rather than an ApiException.
                    mViewReference.get()?.loadSellerBillListFail(it)
                }
            )
    }

}

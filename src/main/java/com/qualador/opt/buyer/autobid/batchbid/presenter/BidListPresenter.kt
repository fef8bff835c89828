/*
 * Fetches one page of the bid list and flattens the grouped response into a single list of row
 * items for the view. Each response group becomes a header row, then one content row per goods
 * entry, then a footer row. The flat list goes to the view together with the total count. Server
 * error codes are turned into exceptions so that they share the failure path with network errors.
 */
package com.qualador.opt.buyer.autobid.batchbid.presenter

import com.qualador.opt.buyer.autobid.batchbid.contract.BidListContract
import com.qualador.opt.buyer.autobid.batchbid.model.BidListContentItem
import com.qualador.opt.buyer.autobid.batchbid.model.BidListFooterItem
import com.qualador.opt.buyer.autobid.batchbid.model.BidListHeaderItem
import com.qualador.opt.buyer.autobid.batchbid.model.BidListItem
import com.qualador.opt.buyer.autobid.batchbid.net.api.RecyclerBidListApi
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidListReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidListResp
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.getTotalCount
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class BidListPresenter: DefaultDisposablePresenterImpl<BidListContract.View>(), BidListContract.Presenter {

    override fun loadBidList(req: NBidListReq) {
        flowAsRxjava {
            MyRetrofit.createService(RecyclerBidListApi::class.java).loadBidList(req)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                disposables.add(it)
                    // Loading is shown only when pageIndex is greater than 0, so a request with
                    // index 0 shows no indicator. hideLoading is still called on both outcomes
                    // whatever the page index.
                    if(req.pageIndex>0){
                        mViewReference.get()?.showLoading()
                    }
                }
            .subscribe({ resp ->
                if (ErrorCodeCheck.succeed(resp.code)) {
                    // Flattening example: two groups holding 3 goods and 1 goods give 1+3+1 = 5
                    // rows and then 1+1+1 = 3 rows, 8 rows in all and in response order. An empty
                    // resp.data yields an empty list.
                    val datas = arrayListOf<BidListItem>()
                    resp.data.forEach { data ->
                        datas.add(BidListHeaderItem(data.levelId,
                                data.levelName,
                                data.productId,
                                data.productName,
                                data.skuId,
                                data.skuName))
                        // A group with an empty goodsApiList still adds its header and footer,
                        // which then sit next to each other.
                        data.goodsApiList.forEach { content ->
                            datas.add(BidListContentItem(
                                    content.goodsCode,
                                    content.goodsName,
                                    content.adviseCodeName,
                                    content.advisePrice,
                                    content.index,
                                    content.price,
                                    data.skuId,
                                    data.levelId,
                                    content.status,
                                    content.properties.map {
                                        // The property entries are copied field by field into
                                        // BidListContentItem.Property, keeping their original
                                        // order.
                                        BidListContentItem.Property(it.propertyId,
                                                it.propertyName,
                                                it.standard)
                                    }))
                        }
                        // The footer carries the same skuId and levelId as the group's header and
                        // content rows, which ties the three kinds of row together. It also
                        // carries the group's count.
                        datas.add(BidListFooterItem(
                                data.skuId,
                                data.levelId,
                                data.count))
                    }
                    // When getTotalCount() returns null, the view receives 0 as the total.
                    mViewReference.get()?.loadBidListSuccess(datas, resp.getTotalCount() ?: 0)
                    mViewReference.get()?.hideLoading()
                } else{
                    // A rejected code becomes an ApiException, which RxJava hands to the error
                    // consumer below.
                    throw ApiException(resp.code, resp.resultMessage)
                }
            }, { e ->
                mViewReference.get()?.hideLoading()
                // By this point hideLoading has already been called, even for pages that never
                // showed loading.
                mViewReference.get()?.loadBidListFailed(e)
            })
    }
}

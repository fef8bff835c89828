/*
 * Loads automatic-bid recommendations and flattens them into a single list of typed rows for the
 * view. The call follows the same pattern as the index list: an IO thread for the request, the
 * main thread for delivery, and the subscription added to disposables. Each recommendation becomes
 * one header row, one content row per goods entry, and a footer row. That order is what the view
 * receives. Failures from a bad response code and from stream errors both go to
 * abiRecommendListFailed.
 */
package com.qualador.opt.buyer.autobid.index.present

import android.annotation.SuppressLint
import com.qualador.opt.buyer.autobid.batchbid.model.BidListContentItem
import com.qualador.opt.buyer.autobid.batchbid.model.BidListFooterItem
import com.qualador.opt.buyer.autobid.batchbid.model.BidListHeaderItem
import com.qualador.opt.buyer.autobid.batchbid.model.BidListItem
import com.qualador.opt.buyer.autobid.index.api.AutomaticBidIndexListApi
import com.qualador.opt.buyer.autobid.index.contract.AutomaticBidIndexRecommendListContract
import com.qualador.opt.buyer.autobid.index.model.AbiRecommendListDataReq
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.getTotalCount
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class AutomaticBidIndexRecommendListPresenter : DefaultDisposablePresenterImpl<AutomaticBidIndexRecommendListContract.View>(),
    AutomaticBidIndexRecommendListContract.Presenter {


    @SuppressLint("CheckResult")
    override fun getAbiRecommendList(req: AbiRecommendListDataReq, loadMore: Boolean) {
        flowAsRxjava {
            MyRetrofit.createService(AutomaticBidIndexListApi::class.java).getAbiRecommendListResultData(req)
        }.compose(RxUtil.io_main())
            .doOnSubscribe {
                // Adding the disposable on subscribe means clearing the presenter cancels a
                // pending request.
                disposables.add(it)
                if (loadMore) {
                    mViewReference.get()?.showLoading()
                }
            }.subscribe( {
                if (ErrorCodeCheck.succeed(it.code)) {
                    // Flatten each recommendation into header, goods rows and footer
                    val adviseApis = ArrayList<BidListItem>()
                    // Rows are appended in recommendation order, for example two recommendations
                    // with 3 and 1 goods give header, 3 rows, footer, header, 1 row, footer, so 8
                    // items in total.
                    it.data.forEach { recommend ->
                        adviseApis.add(
                            BidListHeaderItem(
                                recommend.levelId, recommend.levelName, recommend.productId,
                                recommend.productName, recommend.skuId, recommend.skuName
                            )
                        )
                        recommend.goodsApiList.forEach { item ->

                            adviseApis.add(
                                BidListContentItem(
                                    item.goodsCode, item.goodsName, "",
                                    0.00, item.index, item.price.toDouble(),
                                    recommend.skuId, recommend.levelId, -1,
                                    item.properties.map { property ->
                                        BidListContentItem.Property(
                                            property.propertyId, property.propertyName,
                                            property.standard
                                        )
                                    }
                                )
                            )
                        }
                        // The footer closes the group using the same skuId and levelId as its
                        // header and carries the recommendation's count.
                        adviseApis.add(BidListFooterItem(recommend.skuId, recommend.levelId, recommend.count))
                    }
                    // The total passed on comes from the response, not from the size of
                    // adviseApis, which also counts headers and footers.
                    mViewReference.get()?.abiRecommendListSuccess(adviseApis, it.getTotalCount() ?: 0)
                } else {
                    mViewReference.get()?.abiRecommendListFailed(ApiException(it.code, it.resultMessage))
                }
                mViewReference.get()?.hideLoading()

            }, {
                // On a stream error, loading is hidden before the failure is reported, as in the
                // index list presenter.
                mViewReference.get()?.hideLoading()
                mViewReference.get()?.abiRecommendListFailed(it)
            })
    }

}

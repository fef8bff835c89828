/*
 * Fetches advise-spread rows through the automatic-bid advise API, turns each row into a
 * BidListContentItem, and hands the list to the view. The call is wrapped by flowAsRxjava and
 * composed with RxUtil.io_main(). Its subscription is stored in the shared disposables before
 * loading is shown. A success code leads to getAbiAdviseSpreadSuccess, any other code becomes an
 * ApiException passed to getAbiAdviseSpreadFail, and a thrown error also reaches
 * getAbiAdviseSpreadFail; every branch hides loading.
 */
package com.qualador.opt.buyer.autobid.index.present

import android.annotation.SuppressLint
import com.qualador.opt.buyer.autobid.batchbid.model.BidListContentItem
import com.qualador.opt.buyer.autobid.index.api.AutomaticBidAdviseApi
import com.qualador.opt.buyer.autobid.index.contract.AbiAdviseSpreadContract
import com.qualador.opt.buyer.autobid.index.model.AbiAdviseSpreadReq
import com.qualador.opt.buyer.autobid.index.model.AbiAdviseSpreadRespModel
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import io.reactivex.disposables.Disposable

class AbiAdviseSpreadPresenter :
    DefaultDisposablePresenterImpl<AbiAdviseSpreadContract.View>(),
    AbiAdviseSpreadContract.Presenter {
    /**
     * The Disposable returned by subscribe is ignored because doOnSubscribe already adds it to
     * disposables.
     */
    @SuppressLint("CheckResult")
    override fun getAbiAdviseSpread(req: AbiAdviseSpreadReq) {
        flowAsRxjava {
            MyRetrofit.getClient().create(AutomaticBidAdviseApi::class.java)
                .getAAbiAdviseSpreadResultData(req)
        }.compose(RxUtil.io_main())
            .doOnSubscribe { disposable: Disposable ->
                disposables.add(
                    disposable
                )
                // The safe call skips showLoading when the view reference returns null.
                mViewReference.get()
                    ?.showLoading()
            }
            .subscribe({ t: BaseResponse<List<AbiAdviseSpreadRespModel>> ->
                if (ErrorCodeCheck.succeed(t.code)) {
                    // The list is built in the order t.data returns its rows, so an empty data
                    // list still reaches the view as an empty list.
                    val mBidContentBeans: ArrayList<BidListContentItem> = arrayListOf()

                    for (qt in t.data) {

                        val goodsCode = qt.goodsCode
                        val goodsName = qt.goodsName
                        val baomai = qt.price
                        val aAiPrice = qt.index
                        val yourAbi = qt.price
                        val skuId = qt.skuId
                        val levelId = qt.levelId

                        val attributeList =
                            qt.properties.map {
                                BidListContentItem.Property(
                                    it.propertyId,
                                    it.propertyName,
                                    it.standard
                                )
                            }
                        // The third argument is always an empty string and the ninth always -1 for
                        // every mapped row.
                        mBidContentBeans.add(
                            BidListContentItem(
                                goodsCode, goodsName, "", baomai.toDouble(), aAiPrice, yourAbi.toDouble(), skuId, levelId,
                                -1, attributeList
                            )
                        )
                    }
                    // The second argument is true only when req.pageIndex is 0; for example,
                    // pageIndex 0 gives true and pageIndex 1 gives false.
                    mViewReference.get()?.getAbiAdviseSpreadSuccess(
                        mBidContentBeans,
                        req.pageIndex == 0
                    )
                } else {
                    mViewReference.get()
                        ?.getAbiAdviseSpreadFail(ApiException(t.code, t.resultMessage))
                }
                // Loading is hidden after the success or fail callback has run.
                mViewReference.get()
                    ?.hideLoading()
            }, { t: Throwable ->
                mViewReference.get()
                    ?.hideLoading()
                mViewReference.get()
                    ?.getAbiAdviseSpreadFail(t)
            })
    }
}

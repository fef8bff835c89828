/*
 * Fetches one page of the expanded bid list and converts each returned entry, with its properties,
 * into a BidListContentItem for the view. A loading indicator is shown when the call is subscribed
 * and hidden on both the success and the error path. The subscription is added to the presenter's
 * disposables.
 */
package com.qualador.opt.buyer.autobid.batchbid.presenter

import android.annotation.SuppressLint
import com.qualador.opt.buyer.autobid.batchbid.contract.BidExpandListContract
import com.qualador.opt.buyer.autobid.batchbid.model.BidListContentItem
import com.qualador.opt.buyer.autobid.batchbid.net.api.RecyclerBidListApi
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidExpandListReq
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class BidExpandListPresenter : DefaultDisposablePresenterImpl<BidExpandListContract.View>(),
  BidExpandListContract.Presenter {

  @SuppressLint("CheckResult")
  override fun loadBidExpandList(req: NBidExpandListReq) {
    // A new service instance is created inside the block for each load.
    flowAsRxjava {
      val api = MyRetrofit.createService(RecyclerBidListApi::class.java)
      api.loadBidExpandList(req)
    }.compose(RxUtil.io_main())
      .doOnSubscribe {
        // Each in-flight request's disposable joins the shared disposables collection.
        disposables.add(it)
        mViewReference.get()?.showLoading()
      }.subscribe({ value ->
        if (!ErrorCodeCheck.succeed(value.code)) {
          // RxJava passes an exception thrown in onNext to the error consumer below, so a
          // non-success code ends in loadBidExpandListFailed.
          throw ApiException(value.code, value.resultMessage)
        }
        // Order is kept, and each property list is mapped element by element.
        val newList = value.data.map {
          BidListContentItem(
            it.goodsCode,
            it.goodsName,
            it.adviseCodeName,
            it.advisePrice,
            it.index,
            it.price,
            it.skuId,
            it.levelId,
            it.status,
            it.properties.map { p ->
              BidListContentItem.Property(
                p.propertyId,
                p.propertyName,
                p.standard
              )
            }
          )
        }
        // The flag is true only for pageIndex 0; for example, pageIndex 1 gives false.
        mViewReference.get()?.loadBidExpandListSuccess(newList.toMutableList(), req.pageIndex == 0)
        mViewReference.get()?.hideLoading()
      }, { ex ->
        mViewReference.get()?.hideLoading()
        // Any error reaches this callback, whether an ApiException or a failed request.
        mViewReference.get()?.loadBidExpandListFailed(ex)
      })
  }
}

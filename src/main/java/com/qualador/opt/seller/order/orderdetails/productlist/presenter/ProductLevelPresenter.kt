/*
 * Loads product levels for a ProductLevelReq and gives the view FilterLevelModel items that start
 * with an R.string.all entry. The call goes through flowAsRxjava and RxUtil.io_main(), and the
 * subscription is registered in the inherited disposables. Failure codes and stream errors both
 * end in loadProductLevelFailed.
 */
package com.qualador.opt.seller.order.orderdetails.productlist.presenter

import android.annotation.SuppressLint
import com.qualador.framelibrary.FrameCore
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.supplyorder.ProductLevelReq
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.orderdetails.model.FilterLevelModel
import com.qualador.opt.seller.order.orderdetails.productlist.contract.ProductLevelContract

class ProductLevelPresenter : DefaultDisposablePresenterImpl<ProductLevelContract.View>(), ProductLevelContract.Presenter {

    override fun onStart() {
    }

    @SuppressLint("CheckResult")
    override fun loadProductLevel(params: ProductLevelReq) {
        flowAsRxjava {
            MyRetrofit.getClient().create(SupplyProductV2Api::class.java).loadProductLevel(params)
        }
                .compose(RxUtil.io_main())
                .doOnSubscribe {
                    // Adding the subscription here lets the presenter's disposables cancel the
                    // request, since subscribe's return value is not stored.
                    disposables.add(it)
                }
                .subscribe({
                    if (ErrorCodeCheck.succeed(it.code)) {
                        val list = arrayListOf<FilterLevelModel>()
                        // The all entry is placed first, so an empty data list yields a one-item
                        // list; for example, data [A] gives [all, A].
                        list.add(FilterLevelModel(FrameCore.getString(R.string.all)))
                        list.addAll(it.data.map {
                            FilterLevelModel(it)
                        })
                        mViewReference.get()?.loadProductLevelSuccess(list)
                    } else {
                        // The exception thrown here is delivered to the error callback below
                        // instead of escaping the subscriber.
                        throw ApiException(it.code, it.resultMessage)
                    }
                }, {
                    mViewReference.get()?.loadProductLevelFailed(it)
                })
    }
}

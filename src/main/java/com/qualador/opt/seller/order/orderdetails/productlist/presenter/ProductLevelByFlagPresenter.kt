/*
 * Loads product levels for a flag request and gives the view a list of ProductLevelModel that
 * starts with an R.string.all entry. The request is wrapped in flowAsRxjava and RxUtil.io_main(),
 * and its subscription goes into the inherited disposables. A failure code or a stream error
 * reaches loadProductLevelFailed.
 */
package com.qualador.opt.seller.order.orderdetails.productlist.presenter

import android.annotation.SuppressLint
import com.qualador.framelibrary.FrameCore
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.LevelByFlagReq
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.orderdetails.productlist.contract.ProductLevelByFlagContract
import com.qualador.opt.seller.order.orderdetails.productlist.model.ProductLevelModel

class ProductLevelByFlagPresenter : DefaultDisposablePresenterImpl<ProductLevelByFlagContract.View>(), ProductLevelByFlagContract.Presenter {

    override fun onStart() {
    }

    @SuppressLint("CheckResult")
    override fun loadProductLevel(params: LevelByFlagReq) {
        flowAsRxjava {
            MyRetrofit.getClient().create(SupplyProductV2Api::class.java).loadLevelByFlag(params)
        }
                .compose(RxUtil.io_main())
                .doOnSubscribe {
                    // The subscription is tracked here because the value that subscribe returns is
                    // discarded.
                    disposables.add(it)
                }
                .subscribe({
                    if (ErrorCodeCheck.succeed(it.code)) {
                        val list = arrayListOf<ProductLevelModel>()
                        // The all entry always sits at index 0, so an empty data list still yields
                        // one item; for example, data [L1, L2] gives [all, L1, L2].
                        list.add(ProductLevelModel(FrameCore.getString(R.string.all)))
                        list.addAll(it.data.map {
                            ProductLevelModel(it)
                        })
                        mViewReference.get()?.loadProductLevelSuccess(list)
                    } else {
                        // RxJava sends this to the error callback, the same path that network
                        // errors take.
                        throw ApiException(it.code, it.resultMessage)
                    }
                }, {
                    mViewReference.get()?.loadProductLevelFailed(it)
                })
    }
}

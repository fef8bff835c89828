/*
 * Loads the product statuses offered as filters and turns them into FilterStatusModel entries for
 * the view. It follows the same path as the product list request: a flowAsRxjava call, io_main
 * scheduling, a subscription kept in disposables, and a failing code thrown as ApiException so it
 * reaches the failure callback.
 */
package com.qualador.opt.seller.order.orderdetails.productlist.presenter

import com.qualador.framelibrary.FrameCore
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.supplyorder.NProductStatusRsp
import com.qualador.opt.net.model.supplyorder.ProductStatusReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.orderdetails.model.FilterStatusModel
import com.qualador.opt.seller.order.orderdetails.productlist.contract.ProductStatusContract

class ProductStatusPresenter : DefaultDisposablePresenterImpl<ProductStatusContract.View>(), ProductStatusContract.Presenter {


    override fun onStart() {

    }


    override fun loadProductStatus(params: ProductStatusReq) {
        flowAsRxjava { MyRetrofit.getClient().create(SupplyProductV2Api::class.java).loadProductStatus(params) }.compose(RxUtil.io_main<BaseResponse<List<NProductStatusRsp>>>())
                .doOnSubscribe {
                    disposables.add(it)
                }
                .subscribe({
                    if (ErrorCodeCheck.succeed(it.code)) {

                        val data = mutableListOf<FilterStatusModel>()
                        // This entry has a null code and is always first, so an empty server list
                        // still yields one entry, and two server statuses yield three.
                        data.add(FilterStatusModel(FrameCore.getString(R.string.all), null))
                        // Server order is kept, and each statusName and statusCode pair is copied
                        // into one model.
                        it.data.forEach { result ->
                            data.add(FilterStatusModel(result.statusName, result.statusCode))
                        }

                        mViewReference.get()?.loadProductStatusSuccess(data)
                    } else {
                        // Throwing here sends the failure to loadProductStatusFailed instead of
                        // delivering a partial list.
                        throw ApiException(it.code, it.resultMessage)
                    }


                }, {
                    // If the view reference has been cleared, the error is dropped without being
                    // reported.
                    mViewReference.get()?.loadProductStatusFailed(it)
                })
    }


}

/*
 * Loads product list pages and single products for the attached view. Each call wraps a suspend
 * API call in an Rx stream with flowAsRxjava, switches threads with RxUtil.io_main, and adds its
 * subscription to disposables. Results go to the view through mViewReference. A response code that
 * fails ErrorCodeCheck is thrown as ApiException inside the success callback, so Rx sends it to
 * the error callback, the same as a network failure.
 */
package com.qualador.opt.pop.product.productlist.presenter

import android.annotation.SuppressLint

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.pop.PopProductListReq
import com.qualador.opt.net.model.pop.PopProductListResponse
import com.qualador.opt.net.net.getTotalCount
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.service.popproduct.PopProductApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.pop.product.productlist.contract.PopProductListContract

class PopProductListPresenter : DefaultDisposablePresenterImpl<PopProductListContract.View>(),
    PopProductListContract.Presenter {

    /**
     * Created lazily and used only by loadItems; loadProductItem builds a new service on every
     * call.
     */
    private val api: PopProductApi by lazy {
        MyRetrofit.getClient().create(PopProductApi::class.java)
    }

    override fun onStart() {
    }

    /**
     * The returned Disposable is ignored on purpose, because doOnSubscribe already adds the
     * subscription to disposables.
     */
    @SuppressLint("CheckResult")
    override fun loadItems(listRequest: PopProductListReq) {
        flowAsRxjava {
            api.getPopProductListItems(listRequest)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe { disposables.add(it) }.subscribe({ data ->
                if (ErrorCodeCheck.succeed(data.code)) {
                    // data.data is cast without a check to a mutable list, and a missing total
                    // count is passed on as 0.
                    mViewReference.get()?.loadItemsSuccess(data.data as MutableList<PopProductListResponse>, data.getTotalCount() ?: 0)
                } else throw ApiException(data.code, data.resultMessage)
            }
            ) { t ->
                mViewReference.get()?.loadItemsFailed(t)
            }
    }

    override fun loadProductItem(itemNO: String) {
        flowAsRxjava {
            MyRetrofit.getClient().create(PopProductApi::class.java).loadProductItem(itemNO)
        }.compose(RxUtil.io_main())
            .doOnSubscribe { disposables.add(it) }
            .subscribe({ data ->
                if (ErrorCodeCheck.succeed(data.code)) {
                    mViewReference.get()?.loadProductItem(true, data.data, null)
                } else throw ApiException(data.code, data.resultMessage)
            }) {
                // Both non-success codes and request errors end up here as (false, null, null), so
                // the view does not get the throwable.
                mViewReference.get()?.loadProductItem(false, null, null)
            }
    }

}

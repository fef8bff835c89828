/*
 * Fetches product statistics, either from an order parameter map or from a package number, and
 * passes each result or error to the attached view through the same chain of steps.
 */
package com.qualador.opt.buyer.orderproduct.presenters

import com.qualador.opt.buyer.orderproduct.contracts.ProductStatisticsContract
import com.qualador.opt.buyer.orderproduct.net.ProductStatisticsApi
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class ProductStatisticsPresenter : DefaultDisposablePresenterImpl<ProductStatisticsContract.View>(),ProductStatisticsContract.Presenter {
    override fun loadOrderProductStatisticsInfo(map: Map<String, Any?>) {
        flowAsRxjava {
            MyRetrofit.createService(ProductStatisticsApi::class.java).loadOrderProductStatisticsInfo(map)
        }.compose(RxUtil.io_main_map())
                .doOnSubscribe {
                    // Recording the subscription in the inherited disposables collection keeps the
                    // in-flight request tracked with the presenter's other subscriptions.
                    disposables.add(it)
                }.subscribe({
                    // If the view reference or its target is null, the result is dropped without
                    // notice.
                    mViewReference?.get()?.onLoadProductStatisticsInfoSucceed(it)
                }, {
                    mViewReference?.get()?.onLoadProductStatisticsInfoFailed(it)
                })
    }

    /**
     * Uses the same success and failure callbacks as the order load, so the view cannot tell which
     * request answered.
     */
    override fun loadPackageProductStatisticsInfo(pkgNo: String) {
        flowAsRxjava {
            MyRetrofit.createService(ProductStatisticsApi::class.java).loadPackageProductStatisticsInfo(pkgNo)
        }.compose(RxUtil.io_main_map())
                .doOnSubscribe {
                    disposables.add(it)
                }.subscribe({
                    mViewReference?.get()?.onLoadProductStatisticsInfoSucceed(it)
                }, {
                    mViewReference?.get()?.onLoadProductStatisticsInfoFailed(it)
                })
    }


}

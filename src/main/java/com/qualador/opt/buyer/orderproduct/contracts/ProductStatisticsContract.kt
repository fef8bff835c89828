/*
 * Defines the MVP contract for loading statistics, either for an order list from parameters or for
 * one package by number. Both requests report through one pair of view callbacks.
 */
package com.qualador.opt.buyer.orderproduct.contracts

import com.qualador.opt.buyer.orderpackage.models.PackageStatisticsModel
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface ProductStatisticsContract {
    interface Presenter : BasePresenter<View> {
        /** 获取清单统计 */
        fun loadOrderProductStatisticsInfo(params: Map<String, Any?>)

        /** 获取包裹统计 */
        fun loadPackageProductStatisticsInfo(packageNo: String)
    }

    /**
     * A callback does not say which of the two requests produced it.
     */
    interface View : BaseView {
        /** 获取统计成功 */
        fun onLoadProductStatisticsInfoSucceed(statistics: PackageStatisticsModel)

        /** 获取统计失败 */
        fun onLoadProductStatisticsInfoFailed(error: Throwable)
    }
}

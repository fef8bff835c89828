/*
 * Fetches the appeal attributes for one guaranteed sale number and gives them to the view as two
 * lists, selectable and perfect items. Loading is shown on subscribe, and the success and error
 * paths both report to the view, if it is still held, before hiding loading.
 */
package com.qualador.opt.pop.product.detail.presenters

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.pop.product.detail.api.PopAppealAttrApi
import com.qualador.opt.pop.product.detail.contracts.PopAppealAttrContract
import com.qualador.opt.seller.net.ProductAppealAttrRespModel
import io.reactivex.functions.Consumer

class PopAppealAttrPresenter : DefaultDisposablePresenterImpl<PopAppealAttrContract.View>(), PopAppealAttrContract.Presenter {

    override fun loadPopAppealAttrs(guaranteedSaleNo: String) {
        flowAsRxjava {
            MyRetrofit.createService(PopAppealAttrApi::class.java).loadPopAppealAttrs(guaranteedSaleNo)
        }.compose(RxUtil.io_main_map()).doOnSubscribe {
            mViewReference?.get()?.showLoading()
            // The subscription is kept in disposables so it can be disposed with the presenter's
            // other subscriptions.
            disposables.add(it)
        }.subscribe(Consumer {
            mViewReference?.get()?.apply {
                // The product name may be null. appealItems is filtered twice, so an item whose
                // type is not 1, 2 or 3 reaches neither list.
                onLoadPopAppealAttrsSucceed(it.productBaseAttribute?.productName, it.productNo, it.productBaseAttribute, getSelectableAttrs(
                        it.appealItems), getPerfectAttrs(it.appealItems))
                hideLoading()
            }
        }, Consumer {
            mViewReference?.get()?.apply {
                onLoadPopAppealAttrsFailed(it)
                hideLoading()
            }
        })
    }

    // Items of type 1 or 3, ordered by type
    private fun getSelectableAttrs(list: List<ProductAppealAttrRespModel.AppealItemModel>) = mutableListOf<ProductAppealAttrRespModel.AppealItemModel>().apply {
        list.forEach {
            if (it.type == 1 || it.type == 3) {
                add(it)
            }
        }
    }.sortedBy {
        it.type
    }

    // Items of type 2
    private fun getPerfectAttrs(list: List<ProductAppealAttrRespModel.AppealItemModel>) = mutableListOf<ProductAppealAttrRespModel.AppealItemModel>().apply {
        list.forEach {
            if (it.type == 2) {
                add(it)
            }
        }
    }
}

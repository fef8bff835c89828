/*
 * Presenter that fetches a product's appeal attributes by serial number and splits them for the
 * view. The service call is wrapped by flowAsRxjava and switched with RxUtil.io_main_map(), and
 * the success handler reads productName, productId and appealItemModels directly from the emitted
 * model. On subscription loading is shown and the disposable is added to disposables. The item
 * list is split by type: type 2 goes to perfectAttrs, and types 1 and 3 go to selectableAttrs.
 * Items of any other type appear in neither list. Loading is hidden after the view has been given
 * the result or the error.
 */
package com.qualador.opt.seller.order.appeal.presenter

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.net.ProductAppealAttrApi
import com.qualador.opt.seller.net.ProductAppealAttrRespModel
import com.qualador.opt.seller.order.appeal.contract.ProductAppealAttrContract

class ProductAppealAttrPresenter : DefaultDisposablePresenterImpl<ProductAppealAttrContract.View>(), ProductAppealAttrContract.Presenter {

    /**
     * Keeps only type 2 items, in their incoming order.
     */
    private fun getPerfectAttrs(
            appealItemModels: List<ProductAppealAttrRespModel.AppealItemModel>
    ): List<ProductAppealAttrRespModel.AppealItemModel> = ArrayList<ProductAppealAttrRespModel.AppealItemModel>().apply {
        appealItemModels.forEach {
           if (it.type==2){
               add(it)
           }
        }
    }

    /**
     * Keeps types 1 and 3 and orders them by type. Because sortedBy is stable, items of one type
     * keep their relative order. For incoming types [3, 1, 2, 1], the result is [1, 1, 3], and the
     * type 2 item goes to getPerfectAttrs instead.
     */
    private fun getSelectableAttrs(
            appealItemModels: List<ProductAppealAttrRespModel.AppealItemModel>
    ) = ArrayList<ProductAppealAttrRespModel.AppealItemModel>().apply {
        appealItemModels.forEach {
                if (it.type == 1 || it.type == 3) add(it)
        }
    }.sortedBy {
        it.type
    }

    override fun loadProductAppealAttrs(productSerialNo: String) {
        flowAsRxjava {
            MyRetrofit.createService(ProductAppealAttrApi::class.java).loadProductAppealAttrs(productSerialNo)
        }
                .compose(RxUtil.io_main_map())
                .doOnSubscribe {
                    mViewReference?.get()?.showLoading()
                    disposables.add(it)
                }
                .subscribe({
                    // Both lists are built from the same appealItemModels. The view is notified
                    // and loading hidden only if the view is still present.
                    mViewReference?.get()?.apply {
                        onLoadProductAppealAttrsSucceed(
                                                   productName = it.productName,
                                                   productId = it.productId,
                                                   selectableAttrs = getSelectableAttrs(it.appealItemModels),
                                                   perfectAttrs = getPerfectAttrs(it.appealItemModels)
                        )
                        hideLoading()
                    }
                }, {
                    // On error the failure is reported first and loading hidden afterwards;
                    // nothing happens if the view is gone.
                    mViewReference?.get()?.apply {
                        onLoadProductAppealAttrsFailed(it)
                        hideLoading()
                    }
                })

    }
}

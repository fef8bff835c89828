/*
 * Fetches categories, each with its brands and their products, and hands them to the view as one
 * BrandProductModel. loadBrandProduct wraps the SupplyProductV2Api call in flowAsRxjava, applies
 * RxUtil.io_main() and adds the subscription to the inherited disposables. A success code is
 * mapped level by level into CategoryModel, BrandModel and ProduceModel lists, and every product
 * list gets a leading R.string.all option. A failure code, or any error in the stream, reaches
 * loadBrandProductFailed.
 */
package com.qualador.opt.seller.order.orderdetails.productlist.presenter

import android.annotation.SuppressLint
import com.qualador.framelibrary.FrameCore
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.BrandProductByFlagReq
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.orderdetails.productlist.contract.BrandProductByFlagContract
import com.qualador.opt.seller.order.orderdetails.productlist.model.BrandModel
import com.qualador.opt.seller.order.orderdetails.productlist.model.BrandProductModel
import com.qualador.opt.seller.order.orderdetails.productlist.model.CategoryModel
import com.qualador.opt.seller.order.orderdetails.productlist.model.ProduceModel

class BrandProductByFlagPresenter : DefaultDisposablePresenterImpl<BrandProductByFlagContract.View>(), BrandProductByFlagContract.Presenter {

    /**
     * Nothing is prepared here; loading starts only when loadBrandProduct is called.
     */
    override fun onStart() {
    }

    /**
     * The Disposable that subscribe returns is not kept; the subscription is tracked through
     * doOnSubscribe instead.
     */
    @SuppressLint("CheckResult")
    override fun loadBrandProduct(params: BrandProductByFlagReq) {
        flowAsRxjava {
            MyRetrofit.getClient().create(SupplyProductV2Api::class.java).loadBrandProductByFlag(params)
        }
                .compose(RxUtil.io_main())
                .doOnSubscribe {
                    // Registering here lets the inherited disposables cancel this request along
                    // with the presenter's other subscriptions.
                    disposables.add(it)
                }
                .subscribe({
                    // A reply can arrive while its body carries a failure code, so the code is
                    // checked before data is read.
                    if (ErrorCodeCheck.succeed(it.code)) {
                        val data = it.data
                        val checkData = data.map {
                            CategoryModel(it.categoryName, it.categoryId,
                                    it.brands.map { brand ->
                                        BrandModel(brand.brandName, brand.brandId,
                                                arrayListOf<ProduceModel>().also {
                                                    // This option has a null id, so picking it selects
                                                    // no single product; for example, products [P1, P2]
                                                    // become the list [all, P1, P2].
                                                    it.add(ProduceModel(FrameCore.getString(R.string.all), null))
                                                    it.addAll(
                                                            brand.products.map {
                                                                ProduceModel(it.productName, it.productId)
                                                            }
                                                    )
                                                })
                                    }
                            )
                        }
                        // If the view reference returns null, the mapped result is dropped without
                        // notice.
                        mViewReference.get()?.loadBrandProductSuccess(BrandProductModel(checkData.toMutableList()))
                    } else {
                        // RxJava's lambda subscriber sends an exception thrown in the success
                        // callback to the error callback below, so code failures and network
                        // errors reach the view the same way.
                        throw ApiException(it.code, it.resultMessage)
                    }
                }, {
                    mViewReference.get()?.loadBrandProductFailed(it)
                })
    }
}

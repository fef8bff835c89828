/*
 * Loads four pick lists from AutomaticBidIndexPickApi (advised levels, brands, categories and
 * products) and hands each to the view as a list of SortMenuModel. Every public method follows the
 * same path. It creates the API service, wraps the call with flowAsRxjava and applies
 * RxUtil.io_main. On subscribe it adds the disposable to the shared disposables set and shows
 * loading. A response whose code passes ErrorCodeCheck.succeed goes to the matching success
 * callback after a private load helper maps it. Any other code goes to the fail callback as an
 * ApiException, and loading is hidden in every outcome.
 */
package com.qualador.opt.buyer.autobid.index.present

import android.annotation.SuppressLint
import com.qualador.opt.buyer.autobid.index.api.AutomaticBidIndexPickApi
import com.qualador.opt.buyer.autobid.index.contract.AbiPickContract
import com.qualador.opt.buyer.autobid.index.model.AbiBrandDataReq
import com.qualador.opt.buyer.autobid.index.model.AbiBrandResultDataRespModel
import com.qualador.opt.buyer.autobid.index.model.AbiCategoryDataReq
import com.qualador.opt.buyer.autobid.index.model.AbiCategoryResultDataRespModel
import com.qualador.opt.buyer.autobid.index.model.AbiLevelDataReq
import com.qualador.opt.buyer.autobid.index.model.AbiProduceResultDataRespModel
import com.qualador.opt.buyer.autobid.index.model.AbiProductDataReq
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.pjt.biz_sort_menu.model.SortMenuModel

/**
 * Every view call goes through mViewReference.get()?., so callbacks are skipped whenever that
 * returns null.
 */
class AutomaticBidPickPresenter : DefaultDisposablePresenterImpl<AbiPickContract.View>(), AbiPickContract.Presenter {

    /**
     * Nothing loads on start; requests run only when one of the get methods is called.
     */
    override fun onStart() {}
    /**
     * The Disposable returned by subscribe is not kept; the same subscription is captured in
     * doOnSubscribe and stored in disposables instead.
     */
    @SuppressLint("CheckResult")
    override fun getAbiAdviseLevel(abiLevelDataReq: AbiLevelDataReq) {
        flowAsRxjava {
            MyRetrofit.client.create(AutomaticBidIndexPickApi::class.java).run {
                getAbiAdviseLevel(abiLevelDataReq)
            }
        }
                .compose(RxUtil.io_main<BaseResponse<List<String>>>())
                .doOnSubscribe { disposable ->
                    disposables.add(disposable)
                    // Storing the disposable before showing loading ties this request to the
                    // presenter's shared disposables set.
                    mViewReference.get()?.showLoading()
                }
                .subscribe({ abiLevelDataRespModel ->
                    if (ErrorCodeCheck.succeed(abiLevelDataRespModel.code)) {
                        // loadLevel gives every level id -1, so the view can tell levels apart
                        // only by name; data ["A", "B"] becomes two models that both have id -1.
                        mViewReference.get()?.getAbiAdviseLevelSuccess(loadLevel(abiLevelDataRespModel.data))
                    } else {
                        // A non-success code is still a delivered response, so it is wrapped as an
                        // ApiException carrying the server code and resultMessage.
                        mViewReference.get()?.getAbiAdviseLevelFail(ApiException(abiLevelDataRespModel.code, abiLevelDataRespModel.resultMessage))
                    }
                    // hideLoading runs after the success or fail callback, so the view gets the
                    // result before loading ends.
                    mViewReference.get()?.hideLoading()
                }, { e ->
                    mViewReference.get()?.hideLoading()
                    // Transport or stream errors arrive here, and the order is reversed: loading
                    // is hidden first, then the raw throwable is passed on rather than an
                    // ApiException.
                    mViewReference.get()?.getAbiAdviseLevelFail(e)
                })
    }

    @SuppressLint("CheckResult")
    override fun getAbiBrand(abiBrandDataReq: AbiBrandDataReq) {
        // Each request creates a fresh service instance from MyRetrofit.client.
        flowAsRxjava {
            MyRetrofit.client.create(AutomaticBidIndexPickApi::class.java).run {
                getAbiBrand(abiBrandDataReq)
            }
        }
                .compose(RxUtil.io_main<BaseResponse<List<AbiBrandResultDataRespModel>>>())
                .doOnSubscribe { disposable ->
                    disposables.add(disposable)
                    mViewReference.get()?.showLoading()
                }
                .subscribe({ abiBrandDataRespModel ->
                    if (ErrorCodeCheck.succeed(abiBrandDataRespModel.code)) {
                        // loadBrand prepends one extra entry, so the list given to the view is one
                        // longer than data.
                        mViewReference.get()?.getAbiBrandSuccess(loadBrand(abiBrandDataRespModel.data))
                    } else {
                        mViewReference.get()?.getAbiBrandFail(ApiException(abiBrandDataRespModel.code, abiBrandDataRespModel.resultMessage))
                    }
                    mViewReference.get()?.hideLoading()
                }, { e ->
                    mViewReference.get()?.hideLoading()
                    mViewReference.get()?.getAbiBrandFail(e)
                })
    }

    @SuppressLint("CheckResult")
    override fun getAbiCategory(abiCategoryDataReq: AbiCategoryDataReq) {
        flowAsRxjava {
            MyRetrofit.client.create(AutomaticBidIndexPickApi::class.java).run {
                getAbiCategory(abiCategoryDataReq)
            }
        }
                .compose(RxUtil.io_main<BaseResponse<List<AbiCategoryResultDataRespModel>>>())
                .doOnSubscribe { disposable ->
                    disposables.add(disposable)
                    mViewReference.get()?.showLoading()
                }
                .subscribe({ abiCategoryDataRespModel ->
                    if (ErrorCodeCheck.succeed(abiCategoryDataRespModel.code)) {
                        // Categories are passed through one-to-one in response order, with no
                        // extra entry.
                        mViewReference.get()?.getAbiCategorySuccess(loadCategory(abiCategoryDataRespModel.data))
                    } else {
                        mViewReference.get()?.getAbiCategoryFail(ApiException(abiCategoryDataRespModel.code, abiCategoryDataRespModel.resultMessage))
                    }
                    mViewReference.get()?.hideLoading()
                }, { e ->
                    mViewReference.get()?.hideLoading()
                    mViewReference.get()?.getAbiCategoryFail(e)
                })
    }

    @SuppressLint("CheckResult")
    override fun getAbiProduct(abiProductDataReq: AbiProductDataReq) {
        flowAsRxjava {
            MyRetrofit.client.create(AutomaticBidIndexPickApi::class.java).run {
                getAbiProduct(abiProductDataReq)
            }
        }
                .compose(RxUtil.io_main<BaseResponse<List<AbiProduceResultDataRespModel>>>())
                .doOnSubscribe { disposable ->
                    disposables.add(disposable)
                    mViewReference.get()?.showLoading()
                }
                .subscribe({ abiProductDataRespModel ->
                    if (ErrorCodeCheck.succeed(abiProductDataRespModel.code)) {
                        // Products are mapped like categories, keeping each item's id and name.
                        mViewReference.get()?.getAbiProductSuccess(loadProduct(abiProductDataRespModel.data))
                    } else {
                        mViewReference.get()?.getAbiProductFail(ApiException(abiProductDataRespModel.code, abiProductDataRespModel.resultMessage))
                    }
                    mViewReference.get()?.hideLoading()
                }, { e ->
                    mViewReference.get()?.hideLoading()
                    mViewReference.get()?.getAbiProductFail(e)
                })
    }

    /**
     * Maps each level string to a model with id -1 and that string as its name; an empty list
     * gives an empty result.
     */
    private fun loadLevel( list : List<String>) : ArrayList<SortMenuModel>{
        val levelList = ArrayList<SortMenuModel>()
        for (item in list) {
            val model = SortMenuModel()
            model.id = -1
            model.name = item
            levelList.add(model)
        }
        return levelList
    }
    /**
     * Always starts with a model that has id -1 and a fixed label, then adds one model per brand
     * with its id and name. For example, brands with ids 5 and 8 yield ids [-1, 5, 8], and an
     * empty response yields only the leading entry.
     */
    private fun loadBrand( list : List<AbiBrandResultDataRespModel>) : ArrayList<SortMenuModel>{
        val brandList = ArrayList<SortMenuModel>()
        // Declared var so it can be pointed at a fresh SortMenuModel on each pass; reusing one
        // instance would make every list element the same object.
        var model = SortMenuModel()
        model.id = -1
        model.name = "全部"
        brandList.add(model)
        for (item in list) {
            model = SortMenuModel()
            model.id = item.id
            model.name = item.name
            brandList.add(model)
        }
        return brandList
    }
    /**
     * Copies id and name one-to-one in input order, with no leading entry.
     */
    private fun loadCategory( list : List<AbiCategoryResultDataRespModel>) : ArrayList<SortMenuModel> {
        val categoryList = ArrayList<SortMenuModel>()
        for (item in list) {
            val model = SortMenuModel()
            model.id = item.id
            model.name = item.name
            categoryList.add(model)
        }
        return categoryList
    }
    /**
     * Same mapping as loadCategory, applied to product items.
     */
    private fun loadProduct( list : List<AbiProduceResultDataRespModel>) : ArrayList<SortMenuModel> {
        val productList = ArrayList<SortMenuModel>()
        for (item in list) {
            val model = SortMenuModel()
            model.id = item.id
            model.name = item.name
            productList.add(model)
        }
        return productList
    }
}

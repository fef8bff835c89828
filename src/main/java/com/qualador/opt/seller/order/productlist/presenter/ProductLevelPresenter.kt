/*
 * Fetches filter options for a product list from the supply-product service and turns them into
 * items the filter view can show. Each load method follows the same path. It creates the service
 * from MyRetrofit.client inside flowAsRxjava, switches threads with RxUtil.io_main and adds the
 * subscription to the inherited disposables. It then hands the converted list to the view through
 * mViewReference. A failed business code is thrown as ApiException inside the success handler, so
 * it reaches the same error callback as a transport failure, which calls loadProductFilterFailed.
 */
package com.qualador.opt.seller.order.productlist.presenter

import android.annotation.SuppressLint

import com.qualador.framelibrary.FrameCore
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.supplyorder.SupplyProductV3Api
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedItemData
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedRangeData
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabData
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabItem
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabRange
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.orderdetails.model.FilterLevelModel
import com.qualador.opt.seller.order.productlist.contract.ProductLevelContract

/**
 * Keeps no fields of its own; the view reference and the disposables container both come from
 * DefaultDisposablePresenterImpl.
 */
class ProductLevelPresenter :
    DefaultDisposablePresenterImpl<ProductLevelContract.View>(),
    ProductLevelContract.Presenter {

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is discarded here;
     * doOnSubscribe keeps it instead.
     */
    @SuppressLint("CheckResult")
    override fun loadProductLevel() {
        // A new service proxy is created from the shared client each time this block runs.
        flowAsRxjava {
            MyRetrofit.client.create(SupplyProductV3Api::class.java).loadProductLevel()
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe { d -> disposables.add(d) }
            .subscribe({ result ->
                if (ErrorCodeCheck.succeed(result.code)) {
                    // "All" entry comes first, followed by the levels returned by the server
                    val items = mutableListOf<FilterLevelModel>()
                    // The "All" entry always takes index 0, so server levels start at index 1;
                    // three levels returned give the view four items.
                    items.add(FilterLevelModel(FrameCore.getString(R.string.all)))
                    // data is asserted non-null, so a null list throws NullPointerException inside
                    // the success handler, and RxJava routes it to the error callback like the
                    // ApiException below.
                    result.data!!.forEach {
                        items.add(FilterLevelModel(it))
                    }
                    // get() returns null once the view has been released, and the result is then
                    // dropped without any callback.
                    mViewReference.get()?.loadProductLevelSuccess(items)
                } else {
                    // Thrown rather than reported directly, so a failed business code ends in the
                    // same loadProductFilterFailed path as a network error.
                    throw ApiException(result.code, result.resultMessage)
                }
            }, { e ->
                mViewReference.get()?.loadProductFilterFailed(e)
            })
    }

    /**
     * Empty: nothing loads on start, only when one of the load methods is called.
     */
    override fun onStart() {
    }

    /**
     * Turns the advanced filter groups for one productStatus into tab data. Type 1 becomes a list
     * of selectable options, and any other type becomes a two-field range.
     */
    @SuppressLint("CheckResult")
    override fun loadProductAdvanced(productStatus: Int) {
        flowAsRxjava {
            MyRetrofit.client.create(SupplyProductV3Api::class.java).loadProductAdvFilter(productStatus)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe { d -> disposables.add(d) }
            .subscribe({ result ->
                if (ErrorCodeCheck.succeed(result.code)) {

                    val items = mutableListOf<AdvancedTabData<*>>()
                    result.data!!.forEach {
                        // Each entry's value becomes a string id paired with its desc label; for
                        // example, value 3 with desc "Sold" becomes ("3", "Sold").
                        if (it.type == 1) {
                            val rangeData = it.dataList.map { item ->
                                AdvancedItemData(item.value.toString(), item.desc)
                            }
                            items.add(object : AdvancedTabItem() {
                                override val data: List<AdvancedItemData> get() {
                                    return rangeData
                                }

                                override val name: String get() {
                                    return it.title
                                }

                                override fun getId(): String {
                                    return it.key
                                }
                            })
                        } else {
                            // A range needs at least two entries, the first for the left hint and
                            // the second for the right; a group with fewer entries is skipped and
                            // adds no tab.
                            if (it.dataList.size >= 2) {
                                // Type 2 gets edit type 2, and every other non-list type gets 1;
                                // entries after the second are ignored.
                                val rangeData = AdvancedRangeData(
                                    leftHint = it.dataList[0].desc,
                                    rightHint = it.dataList[1].desc,
                                    editType = if (it.type == 2) 2 else 1
                                )
                                // The anonymous tab captures the group `it`, so name and id are
                                // read from that group on each access, while data returns the
                                // object built once above.
                                items.add(object : AdvancedTabRange() {
                                    override val data: AdvancedRangeData get() {
                                        return rangeData
                                    }

                                    override val name: String get() {
                                        return it.title
                                    }

                                    override fun getId(): String {
                                        return it.key
                                    }
                                })
                            }
                        }
                    }

                    // productStatus goes back to the view so it can tell which request this result
                    // answers.
                    mViewReference.get()?.loadProductAdvancedSuccess(productStatus,items)
                } else {
                    throw ApiException(result.code, result.resultMessage)
                }
            }, { e ->
                mViewReference.get()?.loadProductFilterFailed(e)
            })
    }

    /**
     * Same conversion as loadProductAdvanced, but the request uses only sceneCode, list groups are
     * marked by type 10, and productStatus is only passed back to the view.
     */
    @SuppressLint("CheckResult")
    override fun loadOptProductAdvanced(productStatus: Int,sceneCode: Int) {
        flowAsRxjava {
            MyRetrofit.client.create(SupplyProductV3Api::class.java).queryOptProductAdvFilter(sceneCode)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe { d -> disposables.add(d) }
            .subscribe({ result ->
                if (ErrorCodeCheck.succeed(result.code)) {

                    val items = mutableListOf<AdvancedTabData<*>>()
                    result.data!!.forEach {
                        // Since the list marker here is 10, a type 1 group from this endpoint is
                        // built as a range when it has two or more entries.
                        if (it.type == 10) {
                            val rangeData = it.dataList.map { item ->
                                AdvancedItemData(item.value.toString(), item.desc)
                            }
                            items.add(object : AdvancedTabItem() {
                                override val data: List<AdvancedItemData> get() {
                                    return rangeData
                                }

                                override val name: String get() {
                                    return it.title
                                }

                                override fun getId(): String {
                                    return it.key
                                }
                            })
                        } else {
                            if (it.dataList.size >= 2) {
                                // Unlike loadProductAdvanced, each end also carries its own entry
                                // key, and maxLength follows the type: type 2 gives edit type 2
                                // and maxLength 4, while type 3, for example, gives edit type 1
                                // and maxLength 7.
                                val rangeData = AdvancedRangeData(
                                    leftKey = it.dataList[0].key,
                                    rightKey = it.dataList[1].key,
                                    leftHint = it.dataList[0].desc,
                                    rightHint = it.dataList[1].desc,
                                    editType = if (it.type == 2) 2 else 1,
                                    maxLength = if (it.type == 2) 4 else 7
                                )
                                items.add(object : AdvancedTabRange() {
                                    override val data: AdvancedRangeData get() {
                                        return rangeData
                                    }

                                    override val name: String get() {
                                        return it.title
                                    }

                                    override fun getId(): String {
                                        return it.key
                                    }
                                })
                            }
                        }
                    }

                    // Success goes to loadOptProductSuccess instead of loadProductAdvancedSuccess,
                    // but failures share loadProductFilterFailed with the other two loads.
                    mViewReference.get()?.loadOptProductSuccess(productStatus,items)
                } else {
                    throw ApiException(result.code, result.resultMessage)
                }
            }, { e ->
                mViewReference.get()?.loadProductFilterFailed(e)
            })
    }
}

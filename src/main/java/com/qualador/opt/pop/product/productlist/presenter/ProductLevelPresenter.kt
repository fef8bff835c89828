/*
 * Fetches product filter options and converts them into the shapes the view's filter widgets take.
 * loadPopProductAdvanced turns server filter entries into list or range tabs. loadProductLevel
 * builds a level list headed by an "all" choice. Both methods register their subscription in the
 * shared disposables. Both throw ApiException on a non-success code so that RxJava routes it to
 * the error lambda, and both report failures through loadProductLevelFailed.
 */
package com.qualador.opt.pop.product.productlist.presenter

import android.annotation.SuppressLint
import com.qualador.framelibrary.FrameCore
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.popproduct.PopProductApi
import com.qualador.opt.net.service.supplyorder.SupplyProductV3Api
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedItemData
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedRangeData
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabItem
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabData
import com.qualador.opt.optpublic.categoryfilter.widget.advanced.AdvancedTabRange
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.productlist.contract.ProductLevelContract
import com.qualador.opt.pop.product.productlist.entity.FilterLevelModel

class ProductLevelPresenter : DefaultDisposablePresenterImpl<ProductLevelContract.View>(), ProductLevelContract.Presenter {

    override fun onStart() {

    }

    @SuppressLint("CheckResult")
    override fun loadPopProductAdvanced(productStatus: Int, sceneCode: Int) {
        val flowable = flowAsRxjava {
            MyRetrofit.getClient().create(SupplyProductV3Api::class.java).queryOptProductAdvFilter(sceneCode)
        }.compose(RxUtil.io_main())
        flowable.doOnSubscribe {
            disposables.add(it)
        }.subscribe({
            // Throwing inside onNext makes RxJava call the error lambda, so the view receives
            // loadProductLevelFailed carrying the server code and message.
            if (!ErrorCodeCheck.succeed(it.code)) {
                throw ApiException(it.code,it.resultMessage)
            }
            val data = it.data
            // Tabs keep the server's order. An entry that is not type 10 and has fewer than two
            // dataList items is skipped.
            val result = mutableListOf<AdvancedTabData<*>>()
            for (rsp in data) {
                rsp.also {
                    // Type 10 becomes a list tab in which each option's value is stringified as
                    // its id; for example, value 3 with desc "A" gives AdvancedItemData("3", "A").
                    if (it.type == 10) {
                        val list = mutableListOf<AdvancedItemData>()
                        for (tmp in it.dataList) {
                            list.add(AdvancedItemData(tmp.value.toString(),tmp.desc))
                        }
                        // The anonymous tab reads key and title from rsp through the also
                        // receiver, so each tab stays bound to its own entry.
                        result.add(object : AdvancedTabItem(){
                            override fun getId(): String {
                                return it.key
                            }

                            override val name: String get() {
                                return it.title
                            }

                            override val data: List<AdvancedItemData> get() {
                                return list
                            }

                        })
                    } else if (it.dataList.size >= 2) {
                        // Any other type is read as a range built from the keys and descs of the
                        // first two entries, and further entries are ignored. The last two
                        // arguments are 2 and 4 for type 2, otherwise 1 and 7; for example, type 5
                        // gives 1 and 7.
                        val data = AdvancedRangeData(it.dataList[0].key,it.dataList[1].key,it.dataList[0].desc,
                                it.dataList[1].desc,if (it.type == 2) 2 else 1,if (it.type == 2) 4 else 7)
                        result.add(object : AdvancedTabRange(){
                            override fun getId(): String {
                                return it.key
                            }

                            override val name: String get() {
                                return it.title
                            }

                            override val data: AdvancedRangeData get() {
                                return data
                            }

                        })
                    }
                }
            }
            mViewReference.get()?.loadProductAdvancedSuccess(productStatus,result)
        }, {
            mViewReference.get()?.loadProductLevelFailed(it)
        })
    }

    @SuppressLint("CheckResult")
    override fun loadProductLevel() {
        val flowable = flowAsRxjava {
            MyRetrofit.getClient().create(PopProductApi::class.java).loadProductLevel()
        }.compose(RxUtil.io_main())
        flowable.doOnSubscribe {
            disposables.add(it)
        }.subscribe({
            if (ErrorCodeCheck.succeed(it.code)) {
                //成功则获取数据
                val list = mutableListOf<FilterLevelModel>()
                // An entry with an empty key and the localized "all" label always comes first, so
                // a null data list still yields one choice.
                list.add(FilterLevelModel("", FrameCore.getString(R.string.all)))
                val data = it.data
                data?.forEach() {
                    list.add(FilterLevelModel(it.key, it.name))
                }
                mViewReference.get()?.loadProductLevelSuccess(list)

            } else {
                throw ApiException(
                    it.code,
                    it.resultMessage
                )
            }
        }, {
            mViewReference.get()?.loadProductLevelFailed(it)
        })
    }
}

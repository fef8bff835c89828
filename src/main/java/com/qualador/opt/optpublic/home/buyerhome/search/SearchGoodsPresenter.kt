/*
 * Debounces typed keywords, searches goods categories for the latest one and reports the results
 * or failure to the view, while saving each searched keyword to the merchant's history.
 * searchByFixed feeds the subject; once a second passes with no newer keyword, searchKey runs on
 * the main thread, cancels any pending request, then records history on an IO coroutine and sends
 * the request. Successful results are cached in entities so routeNext can turn a clicked index
 * back into an item.
 */
package com.qualador.opt.optpublic.home.buyerhome.search

import android.app.Activity

import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.pop.NSearchByFixedReq
import com.qualador.opt.net.model.pop.SearchGoodsCategoryResultResp
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.service.pop.SearchApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.optpublic.search.record.SearchHistoryDatabase
import com.qualador.opt.optpublic.search.record.SearchHistoryEntity
import com.qualador.opt.user.OptUserService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.concurrent.TimeUnit

class SearchGoodsPresenter : DefaultDisposablePresenterImpl<SearchByFixedContract.View<SearchGoodsCategoryResultResp>>(), SearchByFixedContract.Presenter<SearchGoodsCategoryResultResp> {

    /**
     * Keywords from searchByFixed flow through here, and the debounce in init turns a burst of
     * typing into one searchKey call.
     */
    private val subject: PublishSubject<String> = PublishSubject.create()

    /**
     * Results of the latest successful search, kept so routeNext can map a clicked index back to
     * an item.
     */
    private var entities: List<SearchGoodsCategoryResultResp> = ArrayList()

    /**
     * Handle of the in-flight request, set when it subscribes, so a newer keyword can cancel it.
     */
    private var searchDisposable: Disposable? = null

    init {
        // Only search once the keyword has stopped changing for a second
        subject.debounce(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                searchKey(it)
            }
    }

    private fun searchKey(it: String) {
        // Any earlier request still pending is dropped so only the latest keyword's results show.
        searchDisposable?.dispose()
        // A blank keyword such as "  " clears the view's list with no request and no history
        // record.
        if (it.isBlank()) {
            mViewReference.get()?.searchByFixedSuccess(emptyList())
            return
        }

        // History is written before the request is sent, so a keyword is recorded even if the
        // search fails.
        searchRecord(it)
        flowAsRxjava {
            MyRetrofit.client
                .create(SearchApi::class.java)
                .searchGoodsCategory(NSearchByFixedReq(it))
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                disposables.add(it)
                searchDisposable = it
            }
            .subscribe({
                // Throwing inside onNext makes RxJava send the ApiException to the error callback
                // below, so a non-success code reaches searchByFixedFailed.
                if (!ErrorCodeCheck.succeed(it.code)) {
                    throw ApiException(it.code, it.resultMessage)
                }
                entities = it.data
                mViewReference.get()?.searchByFixedSuccess(it.data)
            }, {
                mViewReference.get()?.searchByFixedFailed(it)
            })
    }

    override fun routeNext(context: Activity, keyword: String, index: Int?) {
        // Index 2 picks the third item of the last results; null or -1 sends null to the view.
        mViewReference.get()?.onClickResult(if (index != null && index > -1) entities[index] else null)
    }

    override fun onStart() {

    }

    override fun searchByFixed(keyword: String) {
        // No search starts here; the keyword waits in the subject until a second passes with no
        // newer one.
        subject.onNext(keyword)
    }

    override fun searchRecord(keyword: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val merchantId = ServiceManager.getService(OptUserService::class.java).getMerchantId()
            val records = SearchHistoryDatabase.dao.queryContent(merchantId.toString(),"search_goods_record",keyword)
                .filterNot { it.content.isNullOrBlank() }
            val searches = records.map { it.content }
            // A new keyword gets a row stamped now; a known keyword with exactly one matching row
            // has its time refreshed, and with several matches nothing changes.
            if (!searches.contains(keyword)) {
                SearchHistoryDatabase.dao.insert(
                    SearchHistoryEntity(
                        0, merchantId.toString(),
                        System.currentTimeMillis(),
                        "search_goods_record", keyword
                    )
                )
            }else if (records.size == 1){
                SearchHistoryDatabase.dao.update(records[0].id,System.currentTimeMillis())
            }
        }


    }


}

/*
 * Runs debounced keyword searches for the view and records search history. Keywords from
 * searchByFixed wait for one second of quiet before search queries SearchApi, and a successful
 * list is shown and kept in entities. routeNext maps a selected position into that kept list, so
 * it relies on an earlier successful search. searchRecord separately writes to the local history
 * database on an IO coroutine.
 */
package com.qualador.opt.optpublic.home.buyerhome.search

import android.app.Activity
import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.pop.NSearchByFixedReq
import com.qualador.opt.net.model.pop.NSearchResultResp
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.service.pop.SearchApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.optpublic.search.record.SearchHistoryDatabase
import com.qualador.opt.optpublic.search.record.SearchHistoryEntity
import com.qualador.opt.user.OptUserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SearchByFixedPresenter :
    DefaultDisposablePresenterImpl<SearchByFixedContract.View<NSearchResultResp>>(), SearchByFixedContract.Presenter<NSearchResultResp> {
    private val subject = PublishSubject.create<String>()

    private var entities :List<NSearchResultResp> = mutableListOf()

    init {
        // For example, typing a, ab, abc within a second searches only abc.
        subject.debounce(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe { search(it) }
    }

    private fun search(keyword: String) {
        // Blank input clears the results without a network call.
        if (keyword.isBlank()) {
            mViewReference.get()?.searchByFixedSuccess(emptyList())
            return
        }
        flowAsRxjava {
            MyRetrofit.getClient().create(SearchApi::class.java).searchByFixed(NSearchByFixedReq(keyword))
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe { disposable -> disposables.add(disposable) }
            .subscribe({
                // Throwing inside onNext makes RxJava route the ApiException to the error handler,
                // so a non-success code reaches searchByFixedFailed.
                if (ErrorCodeCheck.succeed(it.code).not()) {
                    throw ApiException(it.code, it.resultMessage)
                }
                // Kept so routeNext can map a clicked position back to a result.
                entities = it.data
                mViewReference.get()?.searchByFixedSuccess(it.data)

            }, {
                mViewReference.get()?.searchByFixedFailed(it)
            })

    }

    override fun onStart() {

    }

    override fun routeNext(context: Activity, keyword: String, integer: Int?) {
        // A null or negative position, such as -1, yields null instead of an item.
        mViewReference.get()?.onClickResult(if(integer!=null&&integer>-1) entities[integer] else null)
    }


    override fun searchByFixed(keyword: String) {
        subject.onNext(keyword)
    }

    override fun searchRecord(keyword: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val userId: Int = ServiceManager.getService(OptUserService::class.java).getMerchantId()
            // History rows are scoped by merchant id and the "search_record" type, and blank
            // contents are ignored.
            val entities = SearchHistoryDatabase.dao.queryContent(userId.toString(), "search_record", keyword).filter {
                it.content.isNullOrBlank().not()
            }
            val contentList = entities.map {
                it.content
            }
            if (!contentList.contains(keyword)) {
                //记录不存在，则新增

                SearchHistoryDatabase.dao.insert(
                    SearchHistoryEntity(
                        userId = userId.toString(),
                        time = System.currentTimeMillis(),
                        type = "search_record",
                        content = keyword
                    )
                )
            } else if(entities.size==1){
                // The time is refreshed only when exactly one stored row matches; two or more
                // matching rows leave the table unchanged.
                SearchHistoryDatabase.dao.update(
                    id = entities.get(0).id,
                    time = System.currentTimeMillis()
                )
            }
        }
    }
}

/*
 * Loads the current merchant's saved search keywords and hands their non-blank contents to the
 * view. The query runs in an IO coroutine and the list is delivered on the main thread.
 * isSearchGoods selects the "search_goods_record" type, which SearchGoodsPresenter writes, or else
 * "search_record".
 */
package com.qualador.opt.optpublic.home.buyerhome.search

import com.qualador.libservice.ServiceManager
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.optpublic.search.record.SearchHistoryDatabase
import com.qualador.opt.user.OptUserService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchRecordPresenter( val isSearchGoods: Boolean = false): DefaultDisposablePresenterImpl<SearchRecordContract.View>(), SearchRecordContract.Presenter {

    override fun searchRecord() {
        // The merchant id is read on the calling thread, before the coroutine starts.
        val merchantId = ServiceManager.getService(OptUserService::class.java).getMerchantId()
        CoroutineScope(Dispatchers.IO).launch {
            val searches =
                SearchHistoryDatabase.dao.queryType(merchantId.toString(),if (isSearchGoods) "search_goods_record" else "search_record")
            withContext(Dispatchers.Main){
                mViewReference.get()?.searchRecordSuccess(searches.filterNot { it.content.isNullOrBlank() }.map { it.content })
            }
        }
    }

    override fun onStart() {

    }
}

/*
 * Deletes the current merchant's search history of one kind on an IO coroutine, then reports back
 * to the view on the main thread. The merchant id from the user service and a type tag chosen by
 * isSearchGoods pick the rows to delete, and onStart does nothing.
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

/**
 * 类描述：删除搜索记录的实现
 */
class DeleteSearchRecordPresenter : DefaultDisposablePresenterImpl<DeleteSearchRecordContract.View>(),
    DeleteSearchRecordContract.Presenter {
    /**
     * 删除搜索记录
     */
    override fun deleteSearchRecord(isSearchGoods: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            val merchantId =
                ServiceManager.getService(OptUserService::class.java).getMerchantId().toString()
            SearchHistoryDatabase.dao.deleteType(
                merchantId,
                if (isSearchGoods) "search_goods_record" else "search_record"
            )
            withContext(Dispatchers.Main) {
                // If the view is no longer held, the success callback is skipped silently.
                mViewReference.get()?.deleteSearchRecordSuccess()
            }
        }
    }

    /**
     * 页面启动
     */
    override fun onStart() {

    }
}

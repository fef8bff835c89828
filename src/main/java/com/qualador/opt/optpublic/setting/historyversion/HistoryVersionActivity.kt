/*
 * Shows a paged list of past app versions with pull-to-refresh and load-more. init builds the list
 * adapter through HistoryVersionAdapterProvider, registers the activity as the refresh listener
 * and starts a first refresh. onRefresh and onLoadMoreRequested both go through requestData and
 * share pageNum as the current page. Each request observes LiveData from AppUpdateViewModel,
 * passes the rows to the adapter and then stops the refresh spinner.
 */
package com.qualador.opt.optpublic.setting.historyversion

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.opt.account.R
import com.qualador.opt.net.model.NHistoryVersionReq
import com.qualador.opt.net.model.optcontent.AppVersionInfo
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseAdapterWrapper
import com.qualador.opt.optpublic.home.main.mine.viewmodel.AppUpdateViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.public_activity_history_version.*

class HistoryVersionActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {

    // Zero-based page index. onRefresh resets it to 0 and onLoadMoreRequested pre-increments it,
    // so the first load-more asks for page 1.
    private var pageNum = 0
    private lateinit var adapter: BaseAdapterWrapper.BaseRecyclerAdapter<AppVersionInfo, BaseViewHolder>
    private lateinit var historyVersionAdapterProvider: HistoryVersionAdapterProvider

    // Built on first access by calling AndroidViewModelFactory.create directly with the
    // application.
    private val appUpdateViewModel: AppUpdateViewModel by lazy {
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        factory.create(AppUpdateViewModel::class.java)
    }

    private fun endRefresh() {
        refresh_layout.isRefreshing = false
    }

    override fun getScreenUrl(): String {
        return "HistoryVersionActivity"
    }


    private fun init() {
        historyVersionAdapterProvider = HistoryVersionAdapterProvider()
        adapter = historyVersionAdapterProvider.provideAdapter(
            rv_history,
            "暂无更新记录",
            this@HistoryVersionActivity
        )
        adapter.isUseEmpty(true)
        //监听
        refresh_layout.setOnRefreshListener(this)
        // Posted so the spinner is set once the layout is attached. onRefresh is called by hand
        // because setting isRefreshing does not fire the refresh listener.
        refresh_layout.post {
            refresh_layout.isRefreshing = true
            onRefresh()
        }
    }

    private fun requestData(page: Int) {

        //首次请求显示加载动画
        if (page == 0) {
            showProgressLoading()
        }
        // Requests 20 rows per page, and each call observes a new LiveData.
        val liveData = appUpdateViewModel.loadHistoryVersion(NHistoryVersionReq(page, 20))
        liveData.observe(
            this@HistoryVersionActivity,
            safeResultObserver(errorBlock = {
                endRefresh()
                handleError(it)
            }) {
                // When dataIsEmpty is true the list is empty, so data is only dereferenced when it
                // is present. page == 0 tells updateData whether this is the first page.
                val rows = if (it.dataIsEmpty) emptyList() else it.data!!
                adapter.updateData(
                    page == 0,
                    rows
                )
                endRefresh()
            }
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.public_activity_history_version)
        init()

    }

    override fun onLoadMoreRequested() {
        requestData(++pageNum)
    }

    override fun onRefresh() {
        pageNum = 0
        requestData(pageNum)
    }
}

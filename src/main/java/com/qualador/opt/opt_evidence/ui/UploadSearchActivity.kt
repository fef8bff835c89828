/*
 * Searches the list of files for a product number and shows it in a paged list with
 * pull-to-refresh. A search, a pull-to-refresh or a load-more sets mPageIndex and calls
 * refreshList, which reads the search text and asks the server for one page of bound files. On
 * page 0, locally pending uploads whose biz_info matches the text are placed before the bound
 * files and replace the list. Later pages are appended. mPageIndex is shared by every path, and a
 * failed load-more rolls it back. Upload, delete, remark, progress and removal events reach the
 * list through the adapter callbacks and the UploadListPageControl overrides.
 */
package com.qualador.opt.opt_evidence.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.utils.showToast
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.http_client.flowRequest
import com.qualador.opt.http_client.model.HttpResult
import com.qualador.opt.http_server.service.model.api.BindFileResp
import com.qualador.opt.http_server.service.model.api.ProgressResp
import com.qualador.opt.http_server.util.EvidenceServerCache
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import com.qualador.opt.opt_evidence.R
import com.qualador.opt.opt_evidence.adapter.UploadListAdapter
import com.qualador.opt.opt_evidence.eventbus.VideoDeleteEvent
import com.qualador.opt.opt_evidence.model.FileModel
import com.qualador.opt.opt_evidence.model.api.FileListService
import com.qualador.opt.opt_evidence.model.req.SearchBindReq
import com.qualador.opt.optpublic.utils.PaddingDecoration
import com.qualador.opt.optpublic.widget.MyLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter

import kotlinx.android.synthetic.main.evidence_activity_upload_search.*

import org.greenrobot.eventbus.EventBus

class UploadSearchActivity : BaseEvidenceActivity(), UploadListPageControl {
    /**
     * Zero-based page number sent as pageIndex. A value of 0 replaces the adapter data, and any
     * higher value appends to it.
     */
    private var mPageIndex = 0
    /**
     * Sent as pageSize, and also used as the end-of-list threshold in refreshFileList.
     */
    private var mPageSize = 10
    private var mAdapter: UploadListAdapter? = null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, UploadSearchActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.evidence_activity_upload_search)
        initView()
    }

    override fun onResume() {
        super.onResume()
        search_bar.requestFocus(true)
    }

    private fun initView() {
        search_bar.setOnSearchBarBackClickListener {
            onBackPressed()
        }
        // key_word and submit are ignored, because refreshList reads the search text again itself.
        search_bar.setOnSearchBarSearchListener { key_word, submit ->
            mPageIndex = 0
            refreshList()
        }
        mAdapter = UploadListAdapter()

        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        rv_list.addItemDecoration(PaddingDecoration(this, 12f))

        // Returning true lets change animations reuse the same ViewHolder, so repeated
        // notifyItemChanged calls update rows in place.
        rv_list.itemAnimator = object : DefaultItemAnimator() {
            override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
                return true
            }

            override fun canReuseUpdatedViewHolder(
                viewHolder: RecyclerView.ViewHolder,
                payloads: MutableList<Any>
            ): Boolean {
                return true
            }

        }

        mAdapter?.setEmptyView(
            LayoutInflater.from(this).inflate(R.layout.evidence_upload_empty_view, null)
        )
        mAdapter?.isUseEmpty(true)
        mAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            mAdapter?.let {
                val model = it.data[position] as FileModel
                // A null effective counts as playable. Only an explicit false shows the expiry
                // toast.
                if (model.effective != false) {
                    playVideo(this@UploadSearchActivity, model)
                } else {
                    showToast("上传超45天后自动过期")
                }
            }
        })
        mAdapter?.setEnableLoadMore(true)
        mAdapter?.setLoadMoreView(MyLoadMoreView())
        mAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // The page index is incremented before the request. The error path in getFileList
            // decrements it so that a retry asks for the same page.
            mPageIndex++
            refreshList()
        }, rv_list)
        // Clicks on null models are ignored.
        mAdapter?.onUploadClick = { model: FileModel?, position: Int ->
            if (model != null) {
                uploadVideo(model, position)
            }
            Unit
        }
        mAdapter?.onDeleteClick = { model: FileModel?, position: Int ->
            if (model != null) {
                showDeleteDialog(model.id, model.path)
            }
        }
        mAdapter?.onShowRemarkClick = { model: FileModel?, position: Int ->
            if (model != null) {
                showRemarkDialog(model)
            }
        }
        // Pull-to-refresh always starts again from page 0.
        srl_list.setOnRefreshListener {
            mPageIndex = 0
            refreshList()
        }
        // When the search text is empty, refreshList makes no request, so the first load does
        // nothing until a search is entered.
        refreshList()

        receiveProgress()
    }

    private fun refreshFileList(
        fileList: List<FileModel>,
        progressList: List<ProgressResp>? = null
    ) {
        progressList?.let {
            mergeProgress(fileList, it)
        }
        srl_list.visibility = View.VISIBLE
        srl_list.isRefreshing = false
        // The first page replaces the data, and any later page is appended.
        if (mPageIndex == 0) {
            mAdapter?.setNewData(fileList)
        } else {
            mAdapter?.addData(fileList)
        }
        // The check counts every merged item. For example, 7 bound files plus 3 pending uploads
        // gives 10, which is not below 10, so load-more stays enabled. 7 bound files alone would
        // end paging.
        if (fileList.size < mPageSize) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
    }

    private fun refreshList() {
        // The search text is used as the product number.
        val productNo = search_bar.searchText.toString()
        if (!TextUtils.isEmpty(productNo)) {
            getFileList(productNo)
        }
    }

    private fun getFileList(productNo: String) {
        // The swipe spinner is shown only for the first page. Later pages rely on the load-more
        // footer.
        if (mPageIndex == 0) {
            srl_list.isRefreshing = true
        }
        // When page 0 succeeds, a second request for pending uploads follows. If that request
        // fails, the bound files are still shown on their own. If a page-0 request fails, only the
        // spinner stops and the old list stays.
        searchBoundList(productNo, mPageIndex, mPageSize).observe(this,
            safeEvidenceObserver(errorBlock = {
                srl_list.isRefreshing = false
                if (mPageIndex > 0) {
                    // This undoes the increment made by the load-more listener. loadMoreFail then
                    // shows the footer in its failed state.
                    mPageIndex--
                    mAdapter?.loadMoreFail()
                }
            }, successBlock = { list ->
                val boundFileList = transUploaded(list)
                if (mPageIndex == 0) {
                    //第一页，需要请求待上传的
                    getEvidenceViewModel().getUnUploadList(isLocal()).observe(this, safeEvidenceObserver(
                        errorBlock = {
                            refreshFileList(boundFileList)
                        },
                        successBlock = {
                            val unUploadBean = transUnUpload(it)
                            val fileList = ArrayList<FileModel>()
                            fileList.addAll(unUploadBean.filter {
                                // Only pending uploads whose biz_info exactly equals the searched
                                // product number are kept.
                                it.biz_info == productNo
                            })
                            fileList.addAll(boundFileList)
                            refreshFileList(fileList)
                        }
                    ))
                } else {
                    refreshFileList(boundFileList)
                }
            })
        )
    }

    override fun needReceiveProgress(): Boolean {
        return true
    }

    override fun refreshProgressItems(progressList: List<ProgressResp>) {
        mAdapter?.let {
            // mergeProgress yields pairs whose first element is an index into data. The header
            // count is added to turn it into an adapter position.
            val mergeProgress = mergeProgress(it.data, progressList)
            mergeProgress.forEach { (pos, _) ->
                it.notifyItemChanged(pos + it.headerLayoutCount)
            }
        }
    }

    override fun removeItemById(videoId: String) {
        mAdapter?.removeItemById(videoId)
        // Outside local mode, a VideoDeleteEvent is also posted on the default EventBus so that
        // subscribers can drop the same video.
        if (!isLocal()) {
            EventBus.getDefault().post(VideoDeleteEvent(videoId))
        }
    }

    override fun notifyItemChanged(index: Int) {
        // The index goes to the adapter unchanged, with no header offset, unlike
        // refreshProgressItems.
        mAdapter?.notifyItemChanged(index)
    }

    override fun getEvidenceActivity(): BaseEvidenceActivity {
        return this
    }

    private fun searchBoundList(
        keyword: String,
        offset: Int,
        limit: Int
    ): LiveData<HttpResult<ArrayList<BindFileResp>>> {
        // A missing merchant id is sent as an empty operatorNo.
        val merchantId = EvidenceServerCache.get().merchantId ?: ""
        // offset is passed as a page number, not as an item offset.
        val searchBindReq = SearchBindReq(
            appId = "opt_order_e85af6c2",
            operatorNo = merchantId,
            pageIndex = offset,
            pageSize = limit,
            paging = true,
            productNo = keyword,
        )
        val flow = flowRequest {
            MyRetrofit.client.create(FileListService::class.java).searchBoundList(searchBindReq)
        }
        // asLiveData collects the flow only while the returned LiveData has an active observer.
        return flow.asLiveData()
    }

    override fun handleError(error: Result.Error) {
        val e = error.exception
        // ApiException code 10003 is dropped without any message. Every other error goes to the
        // base handler with true.
        if (e is ApiException && e.code == 10003) {
            return
        }
        super.handleError(error, true)
    }
}

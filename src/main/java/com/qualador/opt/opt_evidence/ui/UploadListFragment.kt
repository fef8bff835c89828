/*
 * Shows one RecyclerView list of evidence files: either files already on the server, fetched page
 * by page with load-more, or files not yet uploaded, shown with live upload progress. Which list a
 * fragment shows is fixed by the boolean argument given at creation. A load runs refreshList, then
 * getFileList; the result is observed as LiveData on viewLifecycleOwner and handed to
 * refreshFileList, which fills the adapter. Progress pushed through refreshProgressItems is merged
 * into the adapter rows, and finished rows leave this list. mPageIndex is shared by
 * pull-to-refresh, load-more and the error rollback.
 */
package com.qualador.opt.opt_evidence.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.opt.ahs_kernel.tracking.EvidenceLogInfo
import com.qualador.opt.ahs_kernel.tracking.EvidenceLogType
import com.qualador.opt.ahs_kernel.tracking.TrackExceptionData
import com.qualador.opt.ahs_kernel.tracking.TrackManager
import com.qualador.opt.http_client.flowRequest
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.http_client.model.HttpResult
import com.qualador.opt.http_server.service.model.api.BindFileResp
import com.qualador.opt.http_server.service.model.api.ProgressResp
import com.qualador.opt.http_server.util.EvidenceServerCache
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.Result
import com.qualador.opt.opt_evidence.R
import com.qualador.opt.opt_evidence.adapter.UploadListAdapter
import com.qualador.opt.opt_evidence.model.FileModel
import com.qualador.opt.opt_evidence.model.api.FileListService
import com.qualador.opt.opt_evidence.model.req.SearchBindReq
import com.qualador.opt.optpublic.utils.PaddingDecoration
import com.qualador.opt.optpublic.widget.MyLoadMoreView
import kotlinx.android.synthetic.main.evidence_fragment_upload_list.*

class UploadListFragment : BaseEvidenceFragment(), UploadListPageControl {

    // The flag is stored under "TYPE_UPLOADED" and read back in onActivityCreated, so fragments
    // built another way default to the not-uploaded list.
    companion object {
        fun newInstance(isUploaded: Boolean) =
            UploadListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("TYPE_UPLOADED", isUploaded)
                }
            }
    }

    private var mAdapter: UploadListAdapter? = null
    // Zero means a full reload, which shows the spinner and replaces the data; higher values
    // append one page of mPageSize rows.
    private var mPageIndex = 0
    private var mPageSize = 10
    private var mUploaded = false
    // Set from setUserVisibleHint, together with mUploaded it decides needReceiveProgress.
    private var isVisibleToUser = false

    override fun removeItemById(videoId: String) {
        mAdapter?.removeItemById(videoId)
    }

    // The keys of mergeProgress's result are used as row indices of the changed items. Rows are
    // handled from the highest index down, so removing a finished row cannot shift the rows still
    // to be notified; for changes at 2 and 5, row 5 is handled first. headerLayoutCount is added
    // because adapter positions count header views.
    override fun refreshProgressItems(progressList: List<ProgressResp>) {
        mAdapter?.let { adapter ->
            val newList = adapter.data
            val changedList = mergeProgress(newList, progressList)
            changedList.entries.sortedByDescending { it.key }.forEach {
                adapter.notifyItemChanged(it.key + adapter.headerLayoutCount)
                // A progress of 1 or more counts as finished: the row is removed here and an
                // UploadActivity host reloads its uploaded list.
                if (it.value.progress >= 1) {
                    adapter.removeItemById(it.value.id)
                    (activity as? UploadActivity)?.refreshUploadedList()
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must be read before initView, which picks load-more and the data source from it.
        mUploaded = arguments?.getBoolean("TYPE_UPLOADED") ?: false
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.evidence_fragment_upload_list, container, false)

    private fun initView() {
        mAdapter = UploadListAdapter()
        rv_list.layoutManager = LinearLayoutManager(context)
        rv_list.adapter = mAdapter
        rv_list.addItemDecoration(PaddingDecoration(requireContext(), 12f))
        // Reporting the holder as reusable lets frequent progress notifyItemChanged calls update
        // the row in place instead of swapping views for a change animation.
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
            LayoutInflater.from(context)
                .inflate(R.layout.evidence_upload_empty_view, null)
        )
        mAdapter?.isUseEmpty(true)
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (activity is AppCompatActivity && mAdapter != null) {
                (mAdapter?.data?.get(position) as FileModel).apply {
                    // Both null and true count as playable; only an explicit false shows the
                    // expiry toast.
                    if (effective != false) {
                        playVideo(requireContext(), this)
                    } else {
                        showToast("上传超45天后自动过期")
                    }
                }
            }
        }
        // Only the uploaded list is paged; the footer advances mPageIndex before loading.
        if (mUploaded) {
            mAdapter?.setEnableLoadMore(true)
            mAdapter?.setLoadMoreView(MyLoadMoreView())
            mAdapter?.setOnLoadMoreListener({
                mPageIndex++
                refreshList()
            }, rv_list)
        }
        mAdapter?.onUploadClick = { file, position ->
            TrackManager.track(TrackExceptionData(EvidenceLogInfo(EvidenceLogType.USER_UPLOAD_SELF, "文件信息：$file")))
            file?.let {
                uploadVideo(it, position)
            }
        }
        mAdapter?.onDeleteClick = { file, position ->
            file?.run {
                showDeleteDialog(this.id, this.path)
            }
        }
        mAdapter?.onShowRemarkClick = { file, position ->
            file?.run {
                showRemarkDialog(this)
            }
        }

        srl_list.setOnRefreshListener {
            // Pull-to-refresh restarts from the first page so refreshFileList replaces the data.
            mPageIndex = 0
            refreshList()
        }
        refreshList()
        receiveProgress()
    }

    // The not-uploaded path first fetches progress so it can be merged into the list; if that
    // returns null, only the spinner is stopped. Exceptions are only logged.
    fun refreshList() {
        try {
            if (mUploaded) {
                getFileList(mUploaded)
            } else {
                getProgress {
                    if (it != null) {
                        getFileList(mUploaded, it)
                    } else {
                        srl_list.isRefreshing = false
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    private fun getFileList(uploaded: Boolean, progress: List<ProgressResp>? = null) {
        // The spinner appears only for the first page; later pages show the load-more footer
        // instead.
        if (mPageIndex == 0) {
            srl_list.isRefreshing = true
        }
        if (uploaded) {
            getUploadedList(mPageIndex, mPageSize).observe(viewLifecycleOwner,
                safeEvidenceObserver(errorBlock = {
                    srl_list.isRefreshing = false
                    if (mPageIndex > 0) {
                        // A failed later page rolls the index back, so the next load-more asks for
                        // the same page again; a failed page 2 leaves the index at 1.
                        mPageIndex--
                        mAdapter?.loadMoreFail()
                    }
                }, successBlock = {
                    srl_list.isRefreshing = false
                    refreshFileList(transUploaded(it))
                })
            )
        } else {
            // The not-uploaded list is fetched whole, with no page arguments.
            getEvidenceViewModel().getUnUploadList(isLocal()).observe(viewLifecycleOwner,
                safeEvidenceObserver(errorBlock = {
                    srl_list.isRefreshing = false
                }, successBlock = {
                    srl_list.isRefreshing = false
                    refreshFileList(transUnUpload(it), progress)
                })
            )
        }
    }

    override fun handleError(error: Result.Error) {
        val ex = error.exception
        // ApiException code 10003 is dropped without reaching the base handler; every other error
        // is passed on.
        if (ex is ApiException && ex.code == 10003) return
        super.handleError(error)
    }

    private fun refreshFileList(data: List<FileModel>, progress: List<ProgressResp>? = null) {
        // Progress is merged into the fresh items before the adapter gets them, so rows show
        // current progress from the start.
        progress?.let {
            mergeProgress(data, it)
        }
        if (mPageIndex == 0) {
            mAdapter?.setNewData(data)
        } else {
            mAdapter?.addData(data)
        }
        // A short page ends load-more: with mPageSize 10, 7 items call loadMoreEnd, while 10 items
        // allow one more request.
        if (data.size < mPageSize) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
    }

    override fun getEvidenceActivity() = requireActivity() as BaseEvidenceActivity

    // Progress is wanted only while the not-uploaded list is visible.
    override fun needReceiveProgress() = !mUploaded && isVisibleToUser

    // The index is passed as given, without the header offset that refreshProgressItems adds.
    override fun notifyItemChanged(itemIndex: Int) {
        mAdapter?.notifyItemChanged(itemIndex)
    }

    // The request carries a fixed first value, the cached merchantId, the page number and size,
    // and true; flowRequest runs the Retrofit call and asLiveData lets getFileList observe it.
    private fun getUploadedList(pageNum: Int, pageSize: Int): LiveData<HttpResult<ArrayList<BindFileResp>>> {
        val searchBindReq = SearchBindReq("opt_order_e85af6c2",
            EvidenceServerCache.get().merchantId ?: "", pageNum, pageSize, true)

        return flowRequest {
            MyRetrofit.client.create(FileListService::class.java).getUploadedList(searchBindReq)
        }.asLiveData()
    }
}

/*
 * Shows a paged, filterable list of saved quick inquiries, with pull-to-refresh, load-more, a
 * category/brand/product filter popup and a level filter popup. The filters write into
 * inquiryListSearchReqData, then onRefresh resets the page to 0 and updateData sends the request
 * to InquiryViewModel. The single observer set up in observeInquiryListData renders every
 * response: page 0 replaces the list and later pages are appended. A tap opens the inquiry through
 * a deep link, and a long press asks for confirmation, deletes the entry and reloads the list.
 */
package com.qualador.opt.seller.quickinquiry.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.PopupAlert
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.isNullOrEmpty
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.categoryfilter.ui.CommonCategoryFilterView
import com.qualador.opt.optpublic.categoryfilter.widget.CategoryFilterPopupWindow
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelFilterPopupWindow
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.publish.SensorInquiryFrom
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.seller.R
import com.qualador.opt.seller.quickinquiry.adapter.InquiryListAdapter
import com.qualador.opt.seller.quickinquiry.adapter.MyLoadMoreView
import com.qualador.opt.seller.quickinquiry.data.DeleteFavoriteReqData
import com.qualador.opt.seller.quickinquiry.data.InquiryListSearchReqData
import com.qualador.opt.seller.quickinquiry.model.InquiryListModel
import com.qualador.opt.seller.quickinquiry.viewmodel.InquiryViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as the adapter's load-more listener, the swipe layout's refresh listener and the adapter's
 * item click callback, so every paging and click event comes back into this class.
 */
class InquiryCommonFragment : BaseFragment(), BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener, InquiryListAdapter.OnItemClickCallBack {

    private var isLoadMore: Boolean = false
    /**
     * Zero-based page index. 0 means the next response replaces the list, and higher values mean
     * it is appended. It is rolled back by one when a later page fails.
     */
    private var mCurrentPage: Int = 0

    /**
     * Built with the factory's create rather than through a ViewModelProvider, so it is not kept
     * in any view model store. The lazy holder keeps one instance for each fragment instance.
     */
    private val inquiryViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
            .create(InquiryViewModel::class.java)
    }

    /**
     * Calls requireView when first accessed, so it must not be touched before the view exists.
     * initView is the first place that touches it.
     */
    private val inquiryListAdapter by lazy {
        InquiryListAdapter(R.layout.seller_quick_inquiry_item, this).apply {
            setEnableLoadMore(true)
            setLoadMoreView(MyLoadMoreView())
            setOnLoadMoreListener(this@InquiryCommonFragment, requireView().findViewById(R.id.recyclerview))
        }
    }
    private val inquiryFrom by lazy { arguments?.getString("inquiry_from") }

    /**
     * Holds the filters across pages. Each filter handler changes its fields, and updateData
     * stamps the page index just before each request.
     */
    var inquiryListSearchReqData = InquiryListSearchReqData()

    /**
     * Inflated without a parent. It is set as the adapter's empty view only once a response
     * arrives, so no empty placeholder appears while the first load is pending.
     */
    private val mEmptyView by lazy { LayoutInflater.from(context).inflate(R.layout.common_inquiry_empty_view, null) }

    private val brandProductPopupWindow: CategoryFilterPopupWindow by lazy {
        val categoryFilterView = CommonCategoryFilterView(requireActivity())

        CategoryFilterPopupWindow(categoryFilterView)
    }
    private val levelFilterPopupWindow: LevelFilterPopupWindow by lazy {
        LevelFilterPopupWindow(requireActivity())
    }

    companion object {
        /**
         * The value is stored under "inquiry_from" and read back lazily by inquiryFrom, which is
         * then passed to SensorInquiryFrom.fromValue when an item is opened.
         */
        fun newInstance(inquiryFrom: String?): InquiryCommonFragment {
            return InquiryCommonFragment().apply {
                arguments = Bundle().apply {
                    putString("inquiry_from", inquiryFrom)
                }
            }
        }
    }

    /**
     * A blank id returns before the progress indicator is shown. A non-blank id must be numeric
     * text, because it is converted with toLong.
     */
    private fun deleteInquiry(frequentlyId: String?) {
        if (frequentlyId.isNullOrBlank()) return
        showProgressLoading()
        uiScope.launch(Dispatchers.Main) {
            when (val result = inquiryViewModel.deleteInquiryQuick(DeleteFavoriteReqData(frequentlyId.toLong()))) {
                is Result.Success<*> -> {
                    hideProgressLoading()
                    ToastUtils.showToast("取消保存成功")
                    // After a successful delete the list is reloaded from page 0, which also
                    // resets the paging.
                    onRefresh()
                }
                is Result.Error -> {
                    hideProgressLoading()
                    ToastUtils.showToast(result.msg)
                }
                else -> {}
            }
        }
    }

    private fun initView() {
        // Setting empty data also triggers the lazy creation of the adapter, which needs the
        // fragment view to exist already.
        inquiryListAdapter.setNewData(emptyList())
        requireView().findViewById<RecyclerView>(R.id.recyclerview).apply {
            adapter = inquiryListAdapter
            layoutManager = FixLinearLayoutManager(requireContext())
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).apply {
            setOnRefreshListener(this@InquiryCommonFragment)
        }
        // Requests the level list. The observer below wraps each level model in a LevelData, using
        // the model's id as text.
        inquiryViewModel.updateLevelData()
        inquiryViewModel.levelData.observe(
            viewLifecycleOwner,
            safeResultObserver { res ->
                levelFilterPopupWindow.setData(
                    res.map { model ->
                        object : LevelData() {
                            override val name: String get() {
                                return model.name
                            }

                            override val id: String get() {
                                return model.id.toString()
                            }
                        }
                    }.let { model ->
                        // The "all" entry always comes first
                        ArrayList<LevelData>().apply {
                            add(0, object : LevelData() {
                                override val name: String get() {
                                    return "全部"
                                }

                                override val id: String get() {
                                    // The pick callback below drops entries by their isTotal flag
                                    // rather than by this id.
                                    return "-1"
                                }

                            })
                            addAll(model)
                        }
                    }
                )
            }
        )
        requireView().findViewById<CheckedTextView>(R.id.tv_category).setOnClickListener {
            if (brandProductPopupWindow.isShowing) {
                brandProductPopupWindow.dismiss()
                return@setOnClickListener
            }
            // Closing the level popup first means at most one of the two popups is open.
            levelFilterPopupWindow.dismiss()

            // The listener is registered again on every open and replaces the previous one.
            brandProductPopupWindow.setOnPickDataListener { product ->
                if (product == null || product.isEmpty()) {
                    // An empty pick clears only the product ids. categoryId and brandIdList keep
                    // whatever the previous pick set.
                    inquiryListSearchReqData.productIdList = null
                    onRefresh()
                    requireView().findViewById<TextView>(R.id.tv_brand_count).visibility = View.GONE
                    return@setOnPickDataListener
                }

                // If the popup has no selected category or brand data, the handler returns without
                // refreshing and without dismissing the popup.
                val selectedCategoryData =
                    brandProductPopupWindow.getSelectedCategoryData() ?: return@setOnPickDataListener
                val allSelectBrandData =
                    brandProductPopupWindow.getAllSelectBrandData() ?: return@setOnPickDataListener
                inquiryListSearchReqData.categoryId = selectedCategoryData.categoryId
                // Ids that are not integers become -1 and are then filtered out, so ["12", "x",
                // "7"] becomes [12, 7].
                inquiryListSearchReqData.brandIdList = allSelectBrandData.map {
                    it.id.toIntOrNull() ?: -1
                }.filter { it != -1 }
                inquiryListSearchReqData.productIdList = product.map {
                    it.getId().toIntOrNull() ?: -1
                }.filter { it != -1 }

                onRefresh()

                // The badge counts the product ids that remain after filtering, not the raw picks.
                requireView().findViewById<TextView>(R.id.tv_brand_count).text = "${(inquiryListSearchReqData.productIdList)?.size ?: 0}"

                requireView().findViewById<TextView>(R.id.tv_brand_count).isVisible =
                    !(inquiryListSearchReqData.productIdList).isNullOrEmpty()

                // The popup is dismissed only after a complete pick. The empty and missing-data
                // paths leave it open.
                brandProductPopupWindow.dismiss()
            }
            brandProductPopupWindow.setOnDismissListener {
                requireView().findViewById<CheckedTextView>(R.id.tv_category).isChecked = false
            }
            brandProductPopupWindow.showAsDropDown(requireView().findViewById(R.id.ll_brand_status_item_filter))
            requireView().findViewById<CheckedTextView>(R.id.tv_category).isChecked = true
        }
        requireView().findViewById<CheckedTextView>(R.id.tv_level).setOnClickListener {
            if (levelFilterPopupWindow.isShowing) {
                levelFilterPopupWindow.dismiss()
                // The checked state is cleared here directly and also by the dismiss listener
                // registered below.
                requireView().findViewById<CheckedTextView>(R.id.tv_level).isChecked = false
                return@setOnClickListener
            }
            brandProductPopupWindow.dismiss()
            levelFilterPopupWindow.setOnPickCallback {
                // Drops the entry flagged isTotal and keeps the names. A null pick leaves
                // levelNameList null, so no level filter is sent.
                val levelNameList = it?.filterNot { lev -> lev.isTotal }?.map { model -> model.name.toString() }
                inquiryListSearchReqData.levelNameList = levelNameList
                onRefresh()
                // When the list is null the badge text is empty, and it is hidden whenever the
                // list is null or empty.
                requireView().findViewById<TextView>(R.id.tv_product_count).text = "${levelNameList?.size ?: ""}"
                requireView().findViewById<TextView>(R.id.tv_product_count).isVisible =
                    !levelNameList.isNullOrEmpty()
            }
            levelFilterPopupWindow.setonDismissListener {
                requireView().findViewById<CheckedTextView>(R.id.tv_level).isChecked = false
            }
            levelFilterPopupWindow.showAsDropDown(requireView().findViewById(R.id.ll_brand_status_item_filter))
            requireView().findViewById<CheckedTextView>(R.id.tv_level).isChecked = true
        }
    }

    private fun observeInquiryListData() {
        // Shows the spinner for the first load, which is started by onResume.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = true
        // Observed once for the view's lifetime, so the response to every updateData call, whether
        // refresh or load-more, arrives here.
        inquiryViewModel.getInquiryData().observe(
            viewLifecycleOwner,
            Observer { response ->
                when (response) {
                    is Result.Success<*> -> {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                        inquiryListAdapter.emptyView = mEmptyView
                        hideProgressLoading()
                        // Assumes that a success from this source always carries an
                        // InquiryListModel.
                        val data = response.data as InquiryListModel
                        if (mCurrentPage == 0) {
                            inquiryListAdapter.setNewData(data.inquiryListData)
                        } else {
                            inquiryListAdapter.addData(data.inquiryListData)
                        }
                        if (inquiryListAdapter.data.isEmpty()) {
                            requireView().findViewById<TextView>(R.id.tv_total_value).gone()
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_total_value).visible()
                            requireView().findViewById<TextView>(R.id.tv_total_value).text =
                                getString(
                                    R.string.seller_quick_inquiry_common,
                                    data.totalCount
                                )
                        }
                        inquiryListAdapter.loadMoreComplete()
                        // A page of fewer than 20 items is treated as the last one. For example,
                        // 13 items stops further load-more requests.
                        if (data.inquiryListData.size < 20) {
                            inquiryListAdapter.loadMoreEnd()
                        }
                    }
                    is Result.Error -> {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                        inquiryListAdapter.emptyView = mEmptyView
                        hideProgressLoading()
                        ToastUtils.showToast(response.msg)
                        // Rolling the page back means the next load-more asks for the same page
                        // again. A failed page 0 has nothing to roll back.
                        if (mCurrentPage > 0) {
                            mCurrentPage--
                            inquiryListAdapter.loadMoreFail()
                        }
                    }
                    else -> {}
                }
            }
        )
    }

    /**
     * Every request reuses the shared search object, so filters set earlier still apply to later
     * pages.
     */
    private fun updateData() {
        with(inquiryListSearchReqData) {
            pageIndex = mCurrentPage
        }

        inquiryViewModel.updateData(inquiryListSearchReqData)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initView must run first, because it attaches the adapter that the list observer writes
        // into.
        initView()
        observeInquiryListData()
    }

    override fun onLoadMoreRequested() {
        isLoadMore = true
        // The page advances before the request. If it fails, the error branch above undoes the
        // increment.
        mCurrentPage++
        updateData()
    }

    override fun onRefresh() {
        isLoadMore = false
        mCurrentPage = 0
        updateData()
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 0 on every resume, including the first one, so the initial load
        // happens here after onActivityCreated.
        onRefresh()
    }

    override fun onItemClick(item: InquiryListModel.InquiryListModelItem?) {
        // Items without a frequent id are ignored. Otherwise a missing product id is sent as 0 and
        // a missing name as an empty string.
        if (item?.frequentId.isNullOrBlank()) return
        DeepLinkContract.intentToQuickInquiry(
            item?.productId ?: 0,
            item?.productName ?: "",
            0,
            item?.frequentId?.toLong(),
            SensorInquiryFrom.fromValue(inquiryFrom)
        ).asUri()?.launch()
    }

    override fun onItemLongClick(item: InquiryListModel.InquiryListModelItem?) {
        PopupAlert(requireContext()).apply {
            setTitle("删除")
            setMessage("确定要删除吗？")
            setConfirm("删除") {
                it?.dismiss()
                // A null frequent id becomes an empty string, which deleteInquiry treats as blank
                // and ignores.
                deleteInquiry(item?.frequentId ?: "")
            }
            setConfirmColor(R.color.colour_primary_1)
            setCancel("保留") {
                it?.dismiss()
            }
            showAtCenter(requireView().findViewById(R.id.recyclerview))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through the fragment's own layoutInflater rather than the inflater parameter.
        return layoutInflater.inflate(R.layout.fragment_inquiry, container, false)
    }
}

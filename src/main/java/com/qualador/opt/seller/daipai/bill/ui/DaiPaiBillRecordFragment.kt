/*
 * Shows a paged bill list in a RecyclerView, fetched through a presenter, with a header card
 * pinned above the list that follows the scroll. One request object, mBillListReq, is changed in
 * place between calls. Refresh and search reset it. Each successful response moves it on to the
 * next page or month through buildUpReqParams, ready for the next load-more. The flags isLoading
 * and hasMore stop the scroll listener from starting a second load while one is running or after
 * an empty page.
 */
package com.qualador.opt.seller.daipai.bill.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.RecyclerViewLoadMoreHelper
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.net.model.DaiPaiBillListReq
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.seller.R
import com.qualador.opt.seller.daipai.bill.adapter.SellerBillListAdapter
import com.qualador.opt.seller.daipai.bill.contract.SellerBillListContract
import com.qualador.opt.seller.daipai.bill.model.BillListAttribute
import com.qualador.opt.seller.daipai.bill.model.DaiPaiBillListModel
import com.qualador.opt.seller.daipai.bill.presenter.SellerLoadBillListPresenter
import kotlinx.android.synthetic.main.fragment_dai_pai_bill_record.*
import java.util.Calendar

class DaiPaiBillRecordFragment : BaseFragment(), SellerBillListContract.View {

    /**
     * Created on first use and attached to this fragment as its view, so the first load call both
     * builds and attaches the presenter.
     */
    private val billListPresenter by lazy {
        SellerLoadBillListPresenter().apply { attachView(this@DaiPaiBillRecordFragment) }
    }
    /**
     * Single request reused for every load; refresh, search and each successful response rewrite
     * its cursor fields rather than building a new request.
     */
    private val mBillListReq = DaiPaiBillListReq(0, 20)
    private lateinit var recordAdapter: SellerBillListAdapter
    private var loadMoreHelper: RecyclerViewLoadMoreHelper? = null
    /**
     * Read from the arguments set by newInstance; it is false when the fragment has no arguments.
     */
    private val isSearch by lazy { arguments?.getBoolean("IS_SEARCH_KEY") ?: false }
    /**
     * Backing list given to the adapter; it is changed in place and shown after
     * notifyDataSetChanged.
     */
    private val mRecordList = ArrayList<DaiPaiBillListModel>()
    /**
     * Starts true so scroll-triggered load-more stays blocked until the first response or failure
     * clears it.
     */
    private var isLoading = true
    /**
     * Becomes false once a response returns an empty page, which stops further scroll-triggered
     * loads.
     */
    private var hasMore = true


    /**
     * The request cursor is not advanced on failure, so the next attempt asks for the same page
     * again.
     */
    override fun loadSellerBillListFail(throwable: Throwable?) {
        loadFailed()
        throwable?.let { handleError(it) }
        showEmptyView()
    }

    /**
     * A refresh (loadMore false) replaces the list and shows its first record in the header, while
     * load-more appends. In both cases the request cursor, flags, header visibility and empty view
     * are then updated.
     */
    override fun loadSellerBillListSuccess(
        loadMore: Boolean,
        billListModelList: List<DaiPaiBillListModel>,
        billListAttribute: BillListAttribute
    ) {
        if (!loadMore) {
            mRecordList.clear()
            mRecordList.addAll(billListModelList)

            // Guards the index-0 read when a refresh returns no rows.
            if (mRecordList.size > 0) {
                inflateHeadView(mRecordList[0])
            }
        } else {
            mRecordList.addAll(billListModelList)
        }
        recordAdapter.notifyDataSetChanged()
        // Must run after every success, otherwise the next load-more would ask for the same page
        // again.
        buildUpReqParams(billListAttribute)
        loadCompleted(billListModelList)
        operationStrikerHead()
        showEmptyView()
    }

    /**
     * recordAdapter is lateinit and is used by loadSellerBillListSuccess, so initView has to
     * assign it before initListener starts loading.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initView()
        initListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dai_pai_bill_record, container, false)

    }


    override fun toastMsg(msg: String?) {

    }


    private fun initView() {
        with(rv_search_seller_bill_list) {
            layoutManager = LinearLayoutManager(this@DaiPaiBillRecordFragment.context)
        }
        recordAdapter = SellerBillListAdapter(mRecordList, isSearch)
        with(rv_search_seller_bill_list) {
            adapter = recordAdapter
        }
    }

    /**
     * Connects pull-to-refresh and load-more to the presenter. It also adds a scroll listener that
     * loads more at the list end, updates the pinned header and enables pull-to-refresh only at
     * the top.
     */
    private fun initListener() {
        loadMoreHelper = RecyclerViewLoadMoreHelper(
            rv_search_seller_bill_list,
            swipe_search_refresh,
            object : RecyclerViewLoadMoreHelper.Listener {
                override fun onRefreshListener() {
                    // In search mode, a refresh with a null or blank keyword sends no request and
                    // only stops the spinner.
                    if (isSearch) {
                        if (mBillListReq.keyWord == null) {
                            loadFailed()
                            return
                        } else {
                            if (mBillListReq.keyWord!!.isNullOrBlank()) {
                                loadFailed()
                                return
                            }
                        }
                    }

                    // Clears both month cursors and the page so the refresh starts again from the
                    // first page.
                    mBillListReq.lastYear = null
                    mBillListReq.lastMonth = null
                    mBillListReq.nowYear = null
                    mBillListReq.nowMonth = null
                    mBillListReq.pageIndex = 0

                    // Blocks the scroll listener from also loading while this refresh is in
                    // flight.
                    isLoading = true
                    billListPresenter.loadSellerBillList(false, mBillListReq)
                }

                // Unlike the scroll path, this call checks neither hasMore nor isLoading.
                override fun onStartLoadMore() {
                    billListPresenter.loadSellerBillList(true, mBillListReq)

                }

            })
        loadMoreHelper?.startSwipeRefresh()
        rv_search_seller_bill_list
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val layoutManager = rv_search_seller_bill_list
                        .layoutManager as LinearLayoutManager
                    // With 20 rows, load-more fires only when row 19 is fully visible, scrolling
                    // has stopped, hasMore is true and nothing is loading.
                    val lastItem = layoutManager.findLastCompletelyVisibleItemPosition()
                    val total = layoutManager.itemCount

                    if (lastItem == total - 1) {
                        if (hasMore && newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                            isLoading = true
                            showLoadMore(isLoading)
                            billListPresenter.loadSellerBillList(true, mBillListReq)
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Probes the row under the header's horizontal centre at y 0, which is the
                    // topmost visible row, and shows that row's model in the header.
                    val headView = cv_month_bill
                    val top =
                        recyclerView.findChildViewUnder((headView.measuredWidth / 2).toFloat(), 0F)
                    if (top != null) {
                        val focusPosition = recyclerView.findContainingViewHolder(top)

                        // A null holder falls back to position 0, and the size check skips
                        // positions beyond the list.
                        val position: Int = focusPosition?.adapterPosition ?: 0
                        if (mRecordList.size > position) {
                            val cv = cv_month_bill
                            cv.visible()
                            val model = mRecordList[position]
                            inflateHeadView(model)
                        }

                    }
                    //找到要置换的item
                    val viewUper =
                        recyclerView.findChildViewUnder(
                            (headView.measuredWidth / 2).toFloat(),
                            headView.measuredHeight.toFloat()
                        )
                    // The tag decides the header offset: for tag 3 the header stays at 0. For tag
                    // 2 with a positive top, the header moves up by the overlap; for example,
                    // header height 120 and row top 80 give translationY -40.
                    if (viewUper != null && viewUper.tag != null) {
                        val tag = viewUper.tag as Int
                        //item需要偏移的高度为负的headerView的高度
                        val dealtY = viewUper.top - headView.measuredHeight
                        when (tag) {
                            3 -> headView.translationY = 0f
                            2 -> {
                                //该item的顶部大于0时偏移头部，否则复位
                                if (viewUper.top > 0) {
                                    headView.translationY = dealtY.toFloat()
                                } else {
                                    headView.translationY = 0f
                                }
                            }
                        }
                    }
                    // An empty list counts as top 0, so pull-to-refresh stays enabled when there
                    // are no rows.
                    val firstChildTop: Int
                    if (recyclerView.getChildCount() == 0) {
                        firstChildTop = 0
                    } else {
                        firstChildTop = recyclerView.getChildAt(0).getTop()
                    }
                    // 下拉刷新, 只有在列表滑动到顶部的时候，才可用

                    swipe_search_refresh.setEnabled(firstChildTop >= 0)

                }
            })

    }

    private fun operationStrikerHead() {

        if (mRecordList.isEmpty()) {
            cv_month_bill.visibility = View.GONE
        } else {
            cv_month_bill.visibility = View.VISIBLE
        }
    }

    /**
     * For a non-monthly response, the month cursors are cleared and the page advances. For a
     * monthly one, if this page reaches the month's total, the next request moves past that month
     * via lastYear/lastMonth from page 0. Otherwise it stays in the month via nowYear/nowMonth
     * with the next page.
     */
    private fun buildUpReqParams(billListAttribute: BillListAttribute) {
        //加载更多
        if (!billListAttribute.monthly) {
            mBillListReq.lastYear = null
            mBillListReq.lastMonth = null
            mBillListReq.nowYear = null
            mBillListReq.nowMonth = null
            mBillListReq.pageIndex += 1

        } else {
            // page is treated as zero-based. For example, page 2, pageSize 20 and totalCount 55
            // give 60 >= 55, so the month is finished.
            if ((billListAttribute.page + 1) * mBillListReq.pageSize >= billListAttribute.totalCount) {
                mBillListReq.lastYear = billListAttribute.year
                mBillListReq.lastMonth = billListAttribute.month
                mBillListReq.nowYear = null
                mBillListReq.nowMonth = null
                mBillListReq.pageIndex = 0
            } else {
                mBillListReq.lastYear = null
                mBillListReq.lastMonth = null
                mBillListReq.nowYear = billListAttribute.year
                mBillListReq.nowMonth = billListAttribute.month
                mBillListReq.pageIndex += 1
            }

        }
    }

    /**
     * The click listener is replaced on every call, so tapping the card opens the detail screen
     * for the model shown most recently.
     */
    private fun inflateHeadView(model: DaiPaiBillListModel) {
        tv_month.visibility = if (isSearch) {
            View.GONE
        } else {

            View.VISIBLE
        }
        // Models with timeFilter set show their own period text; the others get a label built from
        // their month and year.
        if (model.timeFilter) {
            tv_month.text = model.periodString
        } else {
            tv_month.text = getMonthString(model.month, model.year)
        }

        tv_month_total_income.text = "收入：¥${model.incomeTotal.toDouble().formatMoney()} " +
                "支出：¥${model.outgoingTotal.toDouble().formatMoney()}"
        with(cv_month_bill) {
            setOnClickListener {
                val intent = Intent(this@DaiPaiBillRecordFragment.context, DaiPaiBillDetailActivity::class.java)
                intent.putExtras(DaiPaiBillDetailActivity.setArgument(model))
                startActivity(intent)
            }
        }
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1. If month is "3", the current month index is 2
     * and the years match, the result is current_month. The same year with another month gives
     * seller_months, and any other year gives seller_year_month. The values are compared as
     * strings, so "03" would not equal 3.
     */
    private fun getMonthString(month: String, year: String): String {
        val calendar = Calendar.getInstance()
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentYear = calendar.get(Calendar.YEAR)

        return if ((currentMonth + 1).toString() == month && currentYear.toString() == year) {
            requireContext().getString(R.string.current_month)
        } else if (currentYear.toString() == year) {
            requireContext().getString(R.string.seller_months, month)
        } else {
            requireContext().getString(R.string.seller_year_month, year, month)
        }

    }


    /**
     * hasMore turns false only when a page comes back empty, so one more request is made after the
     * last full page.
     */
    private fun loadCompleted(billListModelList: List<DaiPaiBillListModel>) {
        if (swipe_search_refresh != null && swipe_search_refresh.isRefreshing) {
            swipe_search_refresh.isRefreshing = false
        }
        isLoading = false
        hasMore = billListModelList.isNotEmpty()
        showLoadMore(isLoading)

    }

    /**
     * Unlike loadCompleted, this leaves hasMore as it was, so scrolling can retry the load.
     */
    private fun loadFailed() {
        if (swipe_search_refresh != null && swipe_search_refresh.isRefreshing) {
            swipe_search_refresh.isRefreshing = false
        }
        isLoading = false
        showLoadMore(false)
    }

    /**
     * The ?. calls do nothing when a view is null. In search mode the empty text is replaced with
     * the no-result message.
     */
    private fun showEmptyView() {
        if (mRecordList.isEmpty()) {
            lv_bill_list?.gone()
            tv_empty?.visible()
            if (isSearch) {
                tv_empty?.text = getString(R.string.seller_bill_search_not_result)
            }
        } else {
            lv_bill_list?.visible()
            tv_empty?.gone()
        }
    }

    /**
     * 加载更多显示和隐藏
     */
    private fun showLoadMore(show: Boolean) {
        include_load_more?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Copies keyword, type and time range from the given request, resets the cursors and the page,
     * then reloads immediately, which replaces the list. Unlike the refresh callback, it does not
     * reject a blank keyword.
     */
    fun setSearContent(daiPaiBillListReq: DaiPaiBillListReq) {
        mBillListReq.lastYear = null
        mBillListReq.lastMonth = null
        mBillListReq.nowYear = null
        mBillListReq.nowMonth = null
        mBillListReq.keyWord = daiPaiBillListReq.keyWord
        mBillListReq.type = daiPaiBillListReq.type
        mBillListReq.startTimeStamps = daiPaiBillListReq.startTimeStamps
        mBillListReq.endTimeStamps = daiPaiBillListReq.endTimeStamps
        mBillListReq.pageIndex = 0
        isLoading = true
        billListPresenter.loadSellerBillList(false, mBillListReq)
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }


    companion object {

        /**
         * The flag is stored under IS_SEARCH_KEY and later read into isSearch.
         */
        fun newInstance(args: Boolean = false) =
            DaiPaiBillRecordFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_SEARCH_KEY", args)
                }
            }
    }

}

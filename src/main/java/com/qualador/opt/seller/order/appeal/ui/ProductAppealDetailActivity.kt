/*
 * Shows a paged list of appeal records for one product number passed in the intent. initView
 * attaches AppealListPresenter, points a reused AppealDetailReq at the product and builds an
 * RVLoadMoreHelper over the list and the swipe layout. The helper's refresh and load-more
 * callbacks copy its page index into the request and ask the presenter for that page. Results come
 * back through appealListSuccess or appealListFail, which update the helper and the item list the
 * adapter reads.
 */
package com.qualador.opt.seller.order.appeal.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.framelibrary.utils.RVLoadMoreHelper
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.model.supplyorder.AppealDetailReq
import com.qualador.opt.net.model.supplyorder.AppealDetailRsp
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.appeal.adapter.AppealDetailListAdapter
import com.qualador.opt.seller.order.appeal.contract.AppealListContract
import com.qualador.opt.seller.order.appeal.presenter.AppealListPresenter
import kotlinx.android.synthetic.main.activity_product_appeal_detail.*

class ProductAppealDetailActivity : BaseActivity(), View.OnClickListener, AppealListContract.View {


    companion object {
        /**
         * The key written here must match the one read in onCreate, otherwise productNo stays
         * empty.
         */
        fun setArguments(productNo: String) = Bundle().apply {
            putString("KEY_PRODUCT_NO_FLAG", productNo)
        }
    }

    private var appealDetailListAdapter: AppealDetailListAdapter? = null
    private val appealListPresenter by lazy {
        AppealListPresenter()
    }
    private var productNo = ""
    // Placeholder built with nulls so the field is non-null; initView replaces it with the real
    // helper.
    private var loadMoreHelper = RVLoadMoreHelper(null, null, null)
    // The adapter gets this same list object, so rows change by mutating it in place and then
    // notifying the adapter.
    private var appealItemList: MutableList<AppealDetailRsp> = mutableListOf()
    // One request object serves every page; only pageIndex changes between calls.
    private val appealListReq = AppealDetailReq()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_appeal_detail)
        productNo = intent.getStringExtra("KEY_PRODUCT_NO_FLAG") ?: ""
        initView()
    }

    private fun initView() {
        // The view is attached before the first refresh so results have a view to reach.
        appealListPresenter.attachView(this)

        appealListReq.productSerialNo = productNo
        appealDetailListAdapter = AppealDetailListAdapter(appealItemList, productNo)
        rv_appeal_detail.adapter = appealDetailListAdapter
        rv_appeal_detail.layoutManager = LinearLayoutManager(this)
        rv_appeal_detail.isNestedScrollingEnabled = false
        rv_appeal_detail.setHasFixedSize(true)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.divider_order)
        drawable?.let {
            dividerItemDecoration.setDrawable(it)
        }
        rv_appeal_detail.addItemDecoration(dividerItemDecoration)
        loadMoreHelper =
            RVLoadMoreHelper(rv_appeal_detail, swipe_refresh_layout, object : RVLoadMoreHelper.Listener {
                override fun onRefreshListener() {
                    // A refresh passes false so the result replaces the list; load-more passes
                    // true so it is appended.
                    appealListReq.pageIndex = loadMoreHelper.getPageIndex()
                    appealListPresenter.appealList(appealListReq, false)
                }

                override fun onStartLoadMore() {
                    appealListReq.pageIndex = loadMoreHelper.getPageIndex()
                    // The toast shows the helper's index plus one, e.g. index 2 is shown as page
                    // 3.
                    ToastUtils.showToast("第${loadMoreHelper.getPageIndex() + 1}页")
                    appealListPresenter.appealList(appealListReq, true)
                }
            })
        loadMoreHelper.startSwipeRefresh()

        // Pull-to-refresh also goes through the helper, so it takes the same refresh path.
        swipe_refresh_layout?.setOnRefreshListener { loadMoreHelper.startSwipeRefresh() }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onStop() {
        super.onStop()
        appealListPresenter.onStop()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tool_bar_left_img -> onBackPressed()
        }
    }


    override fun appealListFail(e: Throwable) {
        loadMoreHelper.loadFailed()
        handleError(e)
    }

    override fun appealListSuccess(appealDetailRsp: List<AppealDetailRsp>, isLoadMore: Boolean) {
        // The helper is told how many items this page held before the list is changed.
        loadMoreHelper.loadCompleted(appealDetailRsp.size)
        swipe_refresh_layout?.isRefreshing = false
        // Example: with 20 rows shown, a load-more page of 10 gives 30 rows, while a refresh
        // returning 10 leaves exactly 10.
        if (isLoadMore) {
            appealItemList.addAll(appealDetailRsp)
        } else {
            appealItemList.clear()
            appealItemList.addAll(appealDetailRsp)
        }
        appealDetailListAdapter?.notifyDataSetChanged()

    }

    /**
     * 展示loading
     */
    override fun showLoading() {
        showProgressLoading()
    }

    /**
     * 隐藏loading
     */
    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun toastMsg(msg: String?) {

    }

}

/*
 * Lists after-sale returns that are waiting to be shipped and lets the buyer pick some and open
 * the shipping detail screen with them. onCreate wires the views, then init builds the list
 * adapter and calls queryDeliveryType, which picks selectedId from the returned types before
 * starting the first list load. Every reload goes through startSwipeRefresh, which shows the
 * spinner and calls refresh; refresh ends in endRequest on success or requestError on failure, and
 * both stop the spinner and switch between the empty view and the bottom bar. The select-all box,
 * the item checkboxes and the ship button are kept in step through isSelectAll and refreshButton.
 */
package com.qualador.opt.buyer.aftersalev1.activity

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.adapter.ReturnReasonTagAdapter
import com.qualador.opt.buyer.aftersalev1.adapter.ReturnWaitDeliveryAdapter
import com.qualador.opt.buyer.aftersalev1.entity.AfterSaleListResp
import com.qualador.opt.buyer.aftersalev1.entity.ReturnStatus
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2ViewModel
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.recyclerview.PjtDividerItemDecoration
import com.qualador.pjt.resource.extension.dip2px
import kotlinx.android.synthetic.main.buyer_activity_after_sale_wait_deliver.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AfterSaleWaitDeliverActivity : BaseActivity() {
    /**
     * Mirrors the select-all checkbox; it is flipped on click and recomputed from the adapter
     * after each item change and each load.
     */
    private var isSelectAll: Boolean = false
    private lateinit var adapter: ReturnWaitDeliveryAdapter
    /**
     * AndroidViewModelFactory.create builds the instance directly instead of taking it from this
     * activity's ViewModelStore.
     */
    private val viewModel: AfterSaleApplyV2ViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(applicationContext as Application)
                .create(AfterSaleApplyV2ViewModel::class.java)
    }
    private lateinit var llEmpty: LinearLayout
    /**
     * When null, every loaded item starts checked; otherwise only items with this productNo start
     * checked, and they are moved to the front.
     */
    private val productNo: String? by lazy {
        intent.getStringExtra("extra_product_no")
    }

    private val tagAdapter: ReturnReasonTagAdapter by lazy {
        ReturnReasonTagAdapter(emptyList<ReturnStatus>(), false)
    }

    /**
     * Fallback used when no type has been chosen or a type id is null; the ship button sends isAdd
     * as true for any other value.
     */
    private var selectedId: Int = 3

    companion object {

        /**
         * The key must match the one the productNo delegate reads.
         */
        fun setArgument(productNo: String? = null): Bundle {
            val bundle = Bundle()
            bundle.putString("extra_product_no", productNo)
            return bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.buyer_activity_after_sale_wait_deliver)
        registerEventBus()

        llEmpty = findViewById(R.id.ll_empty)

        // Applies the new state to every row, then refreshButton updates the selected count on the
        // ship button.
        cb_select_all.setOnClickListener {
            isSelectAll = !isSelectAll
            adapter.selectAllOrUnSelect(isSelectAll)
            cb_select_all.toggle()
            refreshButton()
        }

        // Only the rows the adapter reports in getShipList are sent on.
        btn_ship.setOnClickListener {
            val intent = Intent(this, ReturnGoodsDetailActivityV2::class.java)
            intent.putExtras(
                ReturnGoodsDetailActivityV2.setArgument(
                    dataList = adapter.getShipList(),
                    isAdd = selectedId != 3
                )
            )
            startActivity(intent)
        }
        // Matches refresh, which pre-checks all rows when there is no productNo; endRequest
        // recomputes this after each load.
        isSelectAll = productNo == null
        rv_sort_tags.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv_sort_tags.addItemDecoration(
            PjtDividerItemDecoration(
                dp2px(8F).toInt(),
                Color.TRANSPARENT,
                hideViewType = false,
                showFooterDivider = false,
                showHeaderDivider = false,
                0
            )
        )
        rv_sort_tags.adapter = tagAdapter
        // A tag tap stores its id (3 if null), highlights that tag and reloads the list for it.
        tagAdapter.onStatusClickCallback = {
            selectedId = it.id ?: 3
            tagAdapter.selectedCode = it.id
            startSwipeRefresh()
        }
        // Stays hidden unless queryDeliveryType returns more than one type.
        fl_res_tag.visibility = View.GONE

        init()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_common_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_search -> {
                ApplyAfterSaleSearchActivity.start(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every String posted on the bus arrives here; only this value triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReturnSuccess(event: String) {
        if (event == "BUYER_AFTER_SALE_RETURN_SUCCESS") {
            startSwipeRefresh()
        }
    }

    /**
     * adapter is a lateinit assigned here, so listeners that touch it must not run before this
     * call; the click handlers above only run later.
     */
    private fun init() {
        adapter = ReturnWaitDeliveryAdapter(emptyList(), FooterStatus.EMPTY)
        adapter.onItemCheckChangeListener = {
            isSelectAll = adapter.isAllSelected()
            cb_select_all.isChecked = isSelectAll
            refreshButton()
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        refresh_layout.setOnRefreshListener {
            startSwipeRefresh()
        }
        queryDeliveryType()
    }

    /**
     * On error the rows already shown are kept and only the footer and the visible views change.
     */
    private fun refresh() {
        viewModel.queryWaitDeliveryList(selectedId).observe(this, safeResultObserver(errorBlock = {
            requestError()
            adapter.notifyDataSetChanged()
            handleError(it)
        }, block = { t: BaseResponse<List<AfterSaleListResp>> ->
            val resultList = arrayListOf<AfterSaleListResp>()
            t.data.forEach {
                if (productNo != null) {
                    if (TextUtils.equals(it.baseQuotationReturnModel?.productNo, productNo)) {
                        // The items matching productNo are shown first, in their order
                        resultList.add(resultList.count { r -> r.isChecked }, it)
                    } else {
                        resultList.add(it)
                    }
                    it.isChecked = (TextUtils.equals(it.baseQuotationReturnModel?.productNo, productNo))
                } else {
                    resultList.add(it)
                    it.isChecked = true
                }
            }
            adapter.datas = resultList
            endRequest(resultList.size)
            adapter.notifyDataSetChanged()
        }))
    }

    /**
     * With two or more types the tag row shows and the first type is selected; with exactly one,
     * the tags hide and the list gets 12dp of top padding instead; an empty list leaves selectedId
     * as it was. The list loads only when the response code counts as success.
     */
    private fun queryDeliveryType() {
        viewModel.queryWaitDeliverTypes().observe(this, safeResultObserver(errorBlock = {
            handleError(it)
        }, block = {
            if (ErrorCodeCheck.succeed(it.code)) {
                if (it.data.size > 1) {
                    fl_res_tag.visibility = View.VISIBLE
                    recyclerView.setPadding(0, 0, 0, 0)
                    tagAdapter.updateStatusDatas(it.data)
                    tagAdapter.selectedCode = it.data[0].id
                    selectedId = it.data.get(0).id ?: 3
                    tagAdapter.notifyDataSetChanged()
                } else if (it.data.isNotEmpty()) {
                    recyclerView.setPadding(0, 12F.dip2px(this), 0, 0)
                    fl_res_tag.visibility = View.GONE
                    selectedId = it.data.get(0).id ?: 3
                    tagAdapter.updateStatusDatas(emptyList())
                }
                adapter.notifyDataSetChanged()
                startSwipeRefresh()
            }

        }))
    }

    /**
     * The button works only while at least one row is selected, and its label shows the count.
     */
    private fun refreshButton() {
        btn_ship.isClickable = (adapter.getSelectedCount() > 0)
        btn_ship.isEnabled = (adapter.getSelectedCount() > 0)
        btn_ship.text = "发货 (${adapter.getSelectedCount()})"
    }

    /**
     * Whether the empty view or the bottom bar shows depends on the rows the adapter still holds
     * from the last successful load.
     */
    private fun requestError() {
        ll_bottom.visibility = if (adapter.isEmpty()) View.GONE else View.VISIBLE
        llEmpty.visibility = if (adapter.isEmpty()) View.VISIBLE else View.GONE
        adapter.footerStatus = FooterStatus.ERROR
        refresh_layout.isRefreshing = false
    }

    /**
     * Fewer than 20 rows marks the footer complete; for example 20 or more rows leaves it in the
     * loading state.
     */
    private fun endRequest(listSize: Int) {
        val isAllSelected = adapter.isAllSelected()
        cb_select_all.isChecked = isAllSelected
        this.isSelectAll = isAllSelected
        refresh_layout.isRefreshing = false
        refreshButton()
        ll_bottom.visibility = if (!adapter.isEmpty()) View.VISIBLE else View.GONE
        if (listSize < 20) {
            adapter.footerStatus = FooterStatus.COMPLETE
        } else {
            adapter.footerStatus = FooterStatus.LOADING
        }
        llEmpty.visibility = if (adapter.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The spinner is turned on here and turned off by endRequest or requestError.
     */
    private fun startSwipeRefresh() {
        refresh_layout.isRefreshing = true
        refresh()
    }
}

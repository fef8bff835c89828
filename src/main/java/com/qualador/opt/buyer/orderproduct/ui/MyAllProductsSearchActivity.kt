/*
 * Search screen for order products, built on AbsOrderProductsActivity, which receives this
 * screen's list view, empty-hint text, list type 3 and paging parameters through the overrides
 * below. It has no header views and no statistics view. onCreate wires the search bar's back and
 * search actions and attaches the shared product adapter to the result list. A search hides the
 * keyboard, shows loading and passes the bar's current text to doSearch. When loading ends,
 * onLoadProductComplete hides the keyboard and loading again, whether or not it succeeded.
 */
package com.qualador.opt.buyer.orderproduct.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.hideKeyBoard
import com.qualador.luban.component.search.LubanSearchBar
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.orderproduct.adapters.OrderProductListAdapter
import com.qualador.opt.buyer.orderproduct.base.AbsOrderProductsActivity

import java.util.HashMap

class MyAllProductsSearchActivity: AbsOrderProductsActivity() {

    override fun getRecyclerView(): RecyclerView {
        return findViewById(R.id.all_order_products_search_result)
    }

    override fun getEmptyHintResId(): Int {
        return R.string.order_products_no_data_tip
    }

    override fun getHeaderViews(): List<View> {
        return emptyList()
    }

    override fun getProductsListType(): Int {
        return 3
    }

    /**
     * With no statistics view, the statistics request below is sent with no parameters.
     */
    override fun getStatisticsInfoView(): TextView? {
        return null
    }

    override fun initProductsReqParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        // mCurrentPage is read on every call, so each request carries the page current at that
        // moment.
        params["pageIndex"] = mCurrentPage
        params["pageSize"] = 20
        return params
    }

    override fun initStatisticsReqParams(): HashMap<String, Any> {
        return HashMap()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_all_products_search)
        findViewById<LubanSearchBar>(R.id.search_bar).setOnSearchBarBackClickListener {
            onBackPressed()
        }
        findViewById<LubanSearchBar>(R.id.search_bar).setOnSearchBarSearchListener { _, _ ->
            prepareToSearch()
        }
        // 初始化RecyclerView并绑定数据
        findViewById<RecyclerView>(R.id.all_order_products_search_result)?.let { recyclerView ->
            recyclerView.addItemDecoration(OrderProductListAdapter.PaddingItemDecoration(this))
            // Delivery type is shown on each result row, and the adapter's own empty view is
            // switched off.
            mProductAdapter.isShowDeliveryType = true
            mProductAdapter.isUseEmpty(false)
            recyclerView.adapter = mProductAdapter
        }
    }

    override fun onLoadProductComplete(success: Boolean) {
        hideKeyBoard()
        hideLoading()
    }

    override fun onRefreshStart() {
        showLoading()
    }

    override fun onResume() {
        super.onResume()
        // Focus returns to the search bar whenever the screen resumes, including after returning
        // from another screen.
        findViewById<LubanSearchBar>(R.id.search_bar).requestFocus(true)
    }

    /**
     * The keyboard is hidden and loading shown before the request, and the text is read when the
     * search is submitted.
     */
    private fun prepareToSearch() {
        hideKeyBoard()
        showLoading()
        doSearch(findViewById<LubanSearchBar>(R.id.search_bar).searchText.toString())
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MyAllProductsSearchActivity::class.java)
            context.startActivity(intent)
        }
    }
}

/*
 * Searches the order products of one package, reusing the list, paging and loading logic of
 * AbsOrderProductsActivity. This class supplies the layout views, the empty hint, list type 2 and
 * the request parameters. The package number comes from the launch intent and goes into every
 * request, together with the current page and a page size of 20, while the typed text is passed to
 * doSearch. prepare2Search shows the progress indicator and onLoadProductComplete hides it, so
 * every search pairs the two.
 */
package com.qualador.opt.buyer.orderpackage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.hideKeyBoard
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.orderproduct.adapters.OrderProductListAdapter
import com.qualador.opt.buyer.orderproduct.base.AbsOrderProductsActivity
import kotlinx.android.synthetic.main.activity_order_package_search.*

class OrderPackageSearchActivity : AbsOrderProductsActivity() {

    companion object {
        /**
         * @params packageNo 包裹单号
         */
        @JvmStatic
        fun start(context: Context, packageNo: String) {
            val intent = Intent(context, OrderPackageSearchActivity::class.java)
            // The key must match the one mPackageNo reads; if the extra is missing, mPackageNo is
            // null.
            intent.putExtra("args_search_package_no", packageNo)
            context.startActivity(intent)
        }
    }

    private val mPackageNo by lazy {
        intent.getStringExtra("args_search_package_no")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_order_package_search)

        order_package_search_content?.let {
            it.addTextChangedListener(object : TextWatcher {
                // Emptying the field, by typing or with the clear button, hides the clear button
                // and runs a search with empty text at once. Non-empty text only shows the button
                // and waits for the keyboard's search action.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if ((s?.length ?: 0) > 0) {
                        order_package_search_clear?.visibility = View.VISIBLE
                    } else {
                        order_package_search_clear?.visibility = View.GONE
                        prepare2Search()
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            })
            // Returns true only for the search action, so other IME actions keep their default
            // handling.
            it.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyBoard()
                    prepare2Search()
                    true
                } else {
                    false
                }
            }
        }

        order_package_search_clear?.setOnClickListener {
            // Setting empty text passes through the watcher above, which also starts a new search.
            order_package_search_content?.setText("")
        }
        order_package_search_cancel?.setOnClickListener {
            finish()
        }

        order_package_search_result.let {
            it.addItemDecoration(OrderProductListAdapter.PaddingItemDecoration(this))
            it.adapter = mProductAdapter
        }
    }

    private fun prepare2Search() {
        showProgressLoading()
        // A missing field or missing text falls back to an empty query.
        doSearch(order_package_search_content?.text?.toString() ?: "")
    }

    override fun getEmptyHintResId(): Int {
        return R.string.buyer_search_list_empty_tips
    }

    override fun getHeaderViews(): List<View>? {
        return emptyList()
    }

    override fun getProductsListType(): Int {
        return 2
    }

    override fun getRecyclerView(): RecyclerView {
        return order_package_search_result
    }

    override fun getStatisticsInfoView(): TextView? {
        return null
    }

    // The map is built fresh on each call, so it carries whatever mCurrentPage holds at that
    // moment.
    override fun initProductsReqParams(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["pageIndex"] = mCurrentPage
        map["pageSize"] = 20
        map["packageNo"] = mPackageNo
        return map
    }

    // This screen has no statistics view, so the statistics request carries no parameters.
    override fun initStatisticsReqParams(): HashMap<String, Any> {
        return HashMap()
    }

    // Loading is hidden whether or not the load succeeded.
    override fun onLoadProductComplete(success: Boolean) {
        hideLoading()
    }

    override fun onRefreshStart() {
        this@OrderPackageSearchActivity.hideKeyBoard()
    }
}

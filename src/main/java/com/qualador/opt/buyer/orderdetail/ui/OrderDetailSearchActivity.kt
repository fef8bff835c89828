/*
 * A search screen for the products of one order, whose number arrives through start. The text
 * field drives searching: the keyboard search action or an emptied field calls prepare2Search,
 * which shows a loading indicator and passes the field's text to the inherited doSearch.
 * onLoadProductComplete hides that indicator again. The clear icon is visible only while the field
 * has text, and tapping it empties the field, which re-runs the search.
 */
package com.qualador.opt.buyer.orderdetail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.hideKeyBoard
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.orderproduct.adapters.OrderProductListAdapter
import com.qualador.opt.buyer.orderproduct.base.AbsOrderProductsActivity

class OrderDetailSearchActivity : AbsOrderProductsActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, recyclerOrderNo: String) {
            Intent(context, OrderDetailSearchActivity::class.java).run {
                putExtra("args_key_recycler_order_no", recyclerOrderNo)
                context.startActivity(this)
            }
        }
    }

    /**
     * Lazy, so the intent is read on first use; the value is null if the activity was started
     * without the extra.
     */
    private val mRecyclerOrderNo: String? by lazy {
        intent.getStringExtra("args_key_recycler_order_no")
    }

    override fun getRecyclerView(): RecyclerView =
        findViewById(R.id.order_detail_search_result)

    override fun getHeaderViews(): List<View> = listOf()

    // 搜索结果为空提示
    override fun getEmptyHintResId(): Int = R.string.buyer_search_list_empty_tips

    override fun getStatisticsInfoView(): TextView? = null

    override fun getProductsListType(): Int = 1

    override fun initStatisticsReqParams(): HashMap<String, Any> = hashMapOf()

    /**
     * A new map is built on each call, so pageIndex takes mCurrentPage at that moment while the
     * page size stays 20.
     */
    override fun initProductsReqParams(): HashMap<String, Any> {
        val params = HashMap<String, Any?>().apply {
            put("pageIndex", mCurrentPage)
            put("pageSize", 20)
            put("recyclerOrderNo", mRecyclerOrderNo)
        }
        // Values are typed nullable because mRecyclerOrderNo may be null; the unchecked cast keeps
        // any such null entry.
        @Suppress("UNCHECKED_CAST")
        return params as HashMap<String, Any>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail_search)
        findViewById<EditText?>(R.id.order_detail_search_content)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The elvis binds before the comparison, so a null sequence counts as length 0
                    // and takes the empty branch.
                    if (s?.length ?: 0 > 0) {
                        findViewById<ImageView?>(R.id.order_detail_search_clear)?.apply {
                            visibility = View.VISIBLE
                        }
                    } else {
                        findViewById<ImageView?>(R.id.order_detail_search_clear)?.apply {
                            visibility = View.GONE
                        }
                        // Only emptying the field searches on a text change; typing more waits for
                        // the search action.
                        prepare2Search()
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            // Returning true consumes the search action; other actions return false and keep their
            // default handling.
            setOnEditorActionListener { textView, actionId, keyEvent ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    this@OrderDetailSearchActivity.hideKeyBoard()
                    prepare2Search()
                    true
                } else {
                    false
                }
            }
        }

        findViewById<ImageView?>(R.id.order_detail_search_clear)?.apply {
            setOnClickListener {
                findViewById<EditText?>(R.id.order_detail_search_content)?.apply {
                    // The empty text fires onTextChanged, which hides this icon and runs a search
                    // with an empty keyword.
                    setText("")
                }
            }
        }

        findViewById<TextView?>(R.id.order_detail_search_cancel)?.apply {
            setOnClickListener {
                this@OrderDetailSearchActivity.finish()
            }
        }

        // 搜索结果
        findViewById<RecyclerView?>(R.id.order_detail_search_result)?.apply {
            addItemDecoration(OrderProductListAdapter.PaddingItemDecoration(this@OrderDetailSearchActivity))
            adapter = mProductAdapter
        }
    }

    /**
     * If the field is missing, the keyword falls back to an empty string.
     */
    private fun prepare2Search() {
        showProgressLoading()
        val keyword = findViewById<EditText?>(R.id.order_detail_search_content)?.text?.toString() ?: ""
        doSearch(keyword)
    }

    override fun onRefreshStart() {
        hideKeyBoard()
    }

    /**
     * Hides the indicator from prepare2Search on success and failure alike, so the two stay
     * paired.
     */
    override fun onLoadProductComplete(isSuccess: Boolean) {
        hideLoading()
    }

}

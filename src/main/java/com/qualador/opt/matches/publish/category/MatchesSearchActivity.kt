/*
 * Lets the user pick a product either by typing a query or by tapping an earlier pick, then
 * returns the pick through CategorySelectionHelper.setResult, tagged with `from`. Typed text goes
 * to a view model chosen for `from`, and its productData results fill the autocomplete list. The
 * presenter loads saved history for the tag layout and caches picks made from the list. Two panels
 * swap visibility: the history container and the autocomplete list.
 */
package com.qualador.opt.matches.publish.category

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.matches.publish.model.ProductCommonModel
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.search.searchdata.SearchKeyWordsContract
import com.qualador.opt.optpublic.search.searchdata.SearchKeyWordsPresenter
import com.qualador.opt.optpublic.search.searchdata.SearchProductModel
import com.qualador.opt.optpublic.search.searchdata.SimpleStringAdapter
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import kotlinx.android.synthetic.main.activity_matches_search_layout.*

class MatchesSearchActivity : BaseActivity(), SearchKeyWordsContract.View, SimpleStringAdapter.ItemClickListener {
    // Set by a history tag tap or an autocomplete item tap just before goIntent reads it; reading
    // it before either has happened throws as uninitialized.
    private lateinit var selectProduct: SearchProductModel
    // Created and attached to this view on first use, which is the history load in initView;
    // onDestroy's onStop call creates it if onCreate returned early.
    private val keyWordsPresenter: SearchKeyWordsContract.Presenter by lazy {
        SearchKeyWordsPresenter().apply { attachView(this@MatchesSearchActivity) }
    }

    private lateinit var historiesAdapter: TagAdapter<SearchProductModel>
    private lateinit var autoCompleteAdapter: SimpleStringAdapter
    // It is -1 only when the intent or its extras are null; with extras but no ARGS_FROM key,
    // getInt yields 0. The same value picks the data source and tags the result.
    private val from: Int by lazy { intent?.extras?.getInt("ARGS_FROM") ?: -1 }
    // Stays null if the data source could not be built, and then fetchProductData and
    // observeProductData do nothing.
    private var categoryViewModel: BaseMatchesCategoryViewModel? = null

    private fun goIntent() {
        // Copies the pick's category, brand, id and name into a ProductCommonModel and hands it,
        // with `from`, to CategorySelectionHelper.setResult.
        CategorySelectionHelper.setResult(this, from, ProductCommonModel(selectProduct.categoryId, selectProduct.brand, selectProduct.id, selectProduct.name))
    }

    companion object {
        /**
         * Builds the extras a caller puts in the launch intent, so `from` is read back under the
         * same key.
         */
        fun setArguments(from: Int): Bundle {
            return Bundle().apply { putInt("ARGS_FROM", from) }
        }
    }

    private fun initView() {
        btn_cancel.setOnClickListener { finish() }
        // Wraps the histories list itself, so later edits to that list appear after
        // notifyDataChanged.
        historiesAdapter = object : TagAdapter<SearchProductModel>(histories) {
            override fun getView(parent: FlowLayout?, position: Int, t: SearchProductModel): View {
                return (TextView(flow_history.context)).apply {
                    setPadding(ScreenUtils.dip2px(8f), ScreenUtils.dip2px(8f), ScreenUtils.dip2px(8f), ScreenUtils.dip2px(8f))
                    setTextColor(ContextCompat.getColor(this@MatchesSearchActivity, R.color.black3))
                    setBackgroundColor(ContextCompat.getColor(this@MatchesSearchActivity, R.color.bg))
                    text = t.name
                }
            }
        }
        flow_history.adapter = historiesAdapter
        // A history pick goes straight to the result and is not saved to the cache again, unlike
        // an autocomplete pick.
        flow_history.setOnTagClickListener { _, position, _ ->
            selectProduct = histories[position]
            goIntent()
            false
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Sends the whole current text on every edit, including an empty field after
                // clearing, so each edit starts a new search.
                fetchProductData(et_search.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The adapter shares the autoCompleteKeyWords list, and item taps come back to
        // itemClickListener.
        autoCompleteAdapter = SimpleStringAdapter(autoCompleteKeyWords).apply { listener = this@MatchesSearchActivity }
        autocomplete_recycler_view.layoutManager = LinearLayoutManager(this)
        autocomplete_recycler_view.adapter = autoCompleteAdapter

        // Results arrive in historySearchKeyWordsLoaded or historySearchKeyWordsLoadFailed.
        keyWordsPresenter.loadSearchHistory()
    }

    // These lists are initialized at construction, so they exist before initView hands them to the
    // adapters.
    private val histories: ArrayList<SearchProductModel> = arrayListOf()
    private val autoCompleteKeyWords: ArrayList<SearchProductModel> = arrayListOf()

    private fun observeProductData() {
        categoryViewModel?.apply {
            // If the view model exposes no productData, no observer is added and search results
            // never show.
            productData?.observe(this@MatchesSearchActivity, Observer {
                when (it) {
                    is Result.Success<List<ProductCommonModel>> -> {
                        hideProgressLoading()
                        // An empty result switches back to the history tags and leaves the old
                        // autocomplete rows in place but hidden.
                        if (it.data.isEmpty()) {
                            showSearchHistory()
                        } else {
                            // Replaces rather than appends: a result of 3 products leaves exactly
                            // 3 rows, each mapped as SearchProductModel(productId, brandId,
                            // productName, categoryId).
                            autoCompleteKeyWords.clear()
                            it.data.forEach { model ->
                                autoCompleteKeyWords.add(SearchProductModel(model.productId, model.brandId, model.productName, model.categoryId))
                            }
                            autoCompleteAdapter.notifyDataSetChanged()
                            showAutoCompleteList()
                        }
                    }
                    is Result.Error -> {
                        hideProgressLoading()
                        // On failure the list empties but the visible panel stays as it was, so an
                        // open autocomplete list shows blank beside the toast.
                        autoCompleteKeyWords.clear()
                        autoCompleteAdapter.notifyDataSetChanged()
                        ToastUtils.showToast(it.msg)
                    }
                    else -> {}
                }
            })
        }
    }

    private fun showAutoCompleteList() {
        container_keywords.visibility = View.GONE
        autocomplete_recycler_view.visibility = View.VISIBLE
    }

    private fun showSearchHistory() {
        container_keywords.visibility = View.VISIBLE
        autocomplete_recycler_view.visibility = View.GONE
    }

    override fun showLoading() {
    }

    override fun historySearchKeyWordsLoadFailed(e: Throwable) {
        // Clears the tags before the error is reported through handleError.
        histories.clear()
        historiesAdapter.notifyDataChanged()
        handleError(e)
    }

    override fun popularSearchKeyWordsLoaded(popularKeywords: ArrayList<String>) {
    }

    override fun historySearchKeyWordsLoaded(histories: ArrayList<SearchProductModel>) {
        // The parameter shadows the field, so the field needs the qualified name. Entries are
        // appended rather than replaced, so a second load would add duplicates.
        histories.forEach {
            this@MatchesSearchActivity.histories.add(it)
        }
        historiesAdapter.notifyDataChanged()
    }

    override fun hideLoading() {
    }

    override fun popularSearchKeyWordsLoadFailed(e: Throwable) {
    }

    override fun toastMsg(msg: String?) {
        ToastUtils.showToast(msg)
    }

    override fun itemClickListener(product: SearchProductModel, position: Int, view: View) {
        selectProduct = product
        // Saves the autocomplete pick to the history cache, then returns it as the result.
        keyWordsPresenter.saveSearchSearchKeyToCache(product)
        goIntent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_matches_search_layout)
        // The data source depends on `from`. create() builds a new instance on each onCreate, and
        // it must exist before observeProductData registers the observer. Restored in a new
        // process, nothing is registered for `from`, so the screen closes.
        try {
            categoryViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(CategorySelectionHelper.getFetchDataSource(from))
        } catch (e: Exception) {
            ToastUtils.showToast("数据异常，请重试!")
            finish()
            return
        }
        showSearchHistory()
        initView()
        observeProductData()
    }

    override fun onDestroy() {
        // Detaches the presenter before the activity is torn down.
        keyWordsPresenter.onStop()
        super.onDestroy()
    }

    private fun fetchProductData(searchWord: String) {
        categoryViewModel?.searchProduct(searchWord)
    }
}

/*
 * Drives a product search screen. Text typed in the search bar is sent to the autocomplete
 * presenter, and the keyword presenter loads, clears and saves search history. The presenters
 * answer through view callbacks that refill lists shared with the tag and list adapters, then
 * notify those adapters. The layout switches between a history panel and an autocomplete panel.
 * Picking a product goes either to a quick-inquiry deep link or to a grading route, depending on
 * an intent flag. A string EventBus event closes the screen once publishing or editing is done.
 */
package com.qualador.opt.pop.poppublish.search.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.publish.StepGradingExt
import com.qualador.opt.optpublic.search.searchdata.SearchKeyWordsContract
import com.qualador.opt.optpublic.search.searchdata.SearchKeyWordsPresenter
import com.qualador.opt.optpublic.search.searchdata.SearchProductModel
import com.qualador.opt.optpublic.search.searchdata.SimpleStringAdapter
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.pop.R
import com.qualador.opt.pop.poppublish.PublishHelper
import com.qualador.opt.pop.poppublish.PublishTypeEnum
import com.qualador.opt.pop.poppublish.draft.c.DraftCreateContract
import com.qualador.opt.pop.poppublish.search.SearchContract
import com.qualador.opt.pop.poppublish.search.SearchPresenter
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.biz.api.grading.StepGradingRoute
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import kotlinx.android.synthetic.main.pop_activity_search.*

import org.greenrobot.eventbus.Subscribe

/** 搜索商品 */
class SearchActivity : BaseActivity(), SearchContract.View, SearchKeyWordsContract.View,
    SimpleStringAdapter.ItemClickListener, DraftCreateContract.View {
    /**
     * Created lazily on first use; its history results come back through
     * historySearchKeyWordsLoaded and historySearchKeyWordsLoadFailed.
     */
    private val keyWordsPresenter: SearchKeyWordsContract.Presenter by lazy { SearchKeyWordsPresenter() }
    private val autoCompletePresenter by lazy { SearchPresenter() }
    /**
     * Uses the same key that setArguments writes. It falls back to an empty string when the extra
     * is absent and is passed to go2SkuSelectPage.
     */
    private val orderItemNo: String by lazy { intent.getStringExtra("KEY_ARG_ORDER_INFO") ?: "" }

    /**
     * These lists are handed to the adapters by reference, so callbacks change them in place and
     * then notify the adapters; reassigning a list would detach it from its adapter.
     */
    private val histories: ArrayList<SearchProductModel> = arrayListOf()
    private val popularKeywords: ArrayList<String> = arrayListOf()
    private val autoCompleteKeyWords: ArrayList<SearchProductModel> = arrayListOf()

    private lateinit var historiesAdapter: TagAdapter<SearchProductModel>
    private lateinit var popularAdapter: TagAdapter<String>
    private lateinit var autoCompleteAdapter: SimpleStringAdapter
    /**
     * Set on every history or autocomplete pick; reading it before any pick throws.
     */
    private lateinit var selectProduct: SearchProductModel
    /**
     * Decides where a picked product goes. A missing intent or missing extra both give false.
     */
    private val isFromQuickAsk by lazy { intent?.getBooleanExtra("KEY_ARG_FROM_QUICK", false) ?: false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pop_activity_search)
        // Paired with unregisterEventBus in onDestroy so popPublishFinishEvent can receive finish
        // events while the screen lives.
        registerEventBus()
        // Starts on the history panel with the autocomplete panel hidden.
        showSearchHistory()
        initView()
        keyWordsPresenter.attachView(this)
        autoCompletePresenter.attachView(this)
    }

    private fun initView() {
        search_bar.setOnSearchBarBackClickListener {
            onBackPressed()
        }
        // On the search action the loading indicator is shown, then the current text goes to the
        // adapter via setKeyboard before the presenter query. With non-null text, showLoading runs
        // twice.
        search_bar.setOnSearchBarSearchListener { _, _ ->

            showLoading()
            search_bar?.searchText?.toString()?.let {
                autoCompleteAdapter.setKeyboard(it)
                autoCompletePresenter.searchProduct(it)
                showLoading()
            }

        }

        // Clearing the text returns to the history panel; any other change queries the presenter
        // on every edit. A null editable gives null here, which isNullOrEmpty treats as empty.
        search_bar.setOnSearchBarTextChangeListener { _, editable ->
            editable?.toString().let {
                if (it.isNullOrEmpty()) {
                    showSearchHistory()
                } else {
                    autoCompleteAdapter.setKeyboard(it)
                    autoCompletePresenter.searchProduct(it)
                }
            }

        }

        tv_clean_history.setOnClickListener { keyWordsPresenter.cleanSearchHistory() }

        // Each history tag is a plain TextView with 12 by 8 padding converted through dip2px and
        // labelled with the product name.
        historiesAdapter = object : TagAdapter<SearchProductModel>(histories) {
            override fun getView(parent: FlowLayout?, position: Int, o: SearchProductModel): View {
                val tv = TextView(flow_history.context)
                tv.textSize = 12F
                tv.setPadding(ScreenUtils.dip2px(12F), ScreenUtils.dip2px(8F), ScreenUtils.dip2px(12F), ScreenUtils.dip2px(8F))
                tv.setTextColor(ContextCompat.getColor(this@SearchActivity, R.color.black3))
                tv.setBackgroundResource(R.drawable.bg_search_history_item)
                tv.text = o.name
                return tv
            }
        }
        flow_history.adapter = historiesAdapter
        // On the quick-ask path the tag position indexes histories directly; otherwise getOrNull
        // makes an out-of-range position return true without navigating. A normal click returns
        // false.
        flow_history.setOnTagClickListener { view, position, parent ->
            selectProduct = histories[position]

            if (isFromQuickAsk) {
                intentToQuickInquiry(histories[position].id, histories[position].name, histories[position].categoryId)
            } else {
                val model = histories.getOrNull(position) ?: return@setOnTagClickListener true
                go2SkuSelectPage(model.id, model.name, orderItemNo)
            }

            false
        }

        // Popular tags use the same styling as history tags but show the raw keyword string.
        popularAdapter = object : TagAdapter<String>(popularKeywords) {
            override fun getView(parent: FlowLayout?, position: Int, o: String): View {
                val tv = TextView(flow_history.context)
                tv.textSize = 12F
                tv.setPadding(ScreenUtils.dip2px(12F), ScreenUtils.dip2px(8F), ScreenUtils.dip2px(12F), ScreenUtils.dip2px(8F))
                tv.setTextColor(ContextCompat.getColor(this@SearchActivity, R.color.black3))
                tv.setBackgroundResource(R.drawable.bg_search_history_item)
                tv.text = o
                return tv
            }
        }
        flow_popular.adapter = popularAdapter

        autoCompleteAdapter = SimpleStringAdapter(autoCompleteKeyWords)
        // Clicks on autocomplete rows arrive in itemClickListener below.
        autoCompleteAdapter.listener = this
        autocomplete_recycler_view.layoutManager = LinearLayoutManager(this)
        autocomplete_recycler_view.adapter = autoCompleteAdapter

        // Requested only after historiesAdapter is assigned, because the load callbacks call
        // notifyDataChanged on it.
        keyWordsPresenter.loadSearchHistory()
    }

    private fun intentToQuickInquiry(id: Int, name: String, categoryId: Int) {
        // When asUri yields null, nothing is launched.
        DeepLinkContract.intentToQuickInquiry(id, name, categoryId).asUri()?.let {
            it.launch()
        }
    }

    private fun showAutoCompleteList() {
        container_keywords.visibility = View.GONE
        stateLayout.visibility = View.VISIBLE
    }

    private fun showSearchHistory() {
        container_keywords.visibility = View.VISIBLE
        stateLayout.visibility = View.GONE
    }

    /**
     * On failure the tags are emptied and the history title hidden before the error is handled.
     */
    override fun historySearchKeyWordsLoadFailed(cause: Throwable) {
        histories.clear()
        historiesAdapter.notifyDataChanged()
        ll_history_title.visibility = View.GONE
        handleError(cause)
    }

    /**
     * Replaces the whole list. The title shows only with at least one entry: 3 keywords make it
     * visible, 0 hide it.
     */
    override fun historySearchKeyWordsLoaded(keyWords: ArrayList<SearchProductModel>) {
        histories.clear()
        keyWords.forEach {
            histories.add(it)
        }
        ll_history_title.visibility = if (keyWords.isEmpty()) View.GONE else View.VISIBLE
        historiesAdapter.notifyDataChanged()
    }

    override fun itemClickListener(product: SearchProductModel, position: Int, view: View) {
        selectProduct = product
        // Only autocomplete picks are saved to the history cache; history tag clicks do not call
        // this.
        keyWordsPresenter.saveSearchSearchKeyToCache(product)

        if (isFromQuickAsk) {
            intentToQuickInquiry(selectProduct.id, selectProduct.name, selectProduct.categoryId)
        } else {
            go2SkuSelectPage(product.id, product.name, orderItemNo)
        }
    }

    /**
     * Sets the shared publish type to a first publish before building the route. The router
     * executor must be set before generateApi so the request goes through it.
     */
    private fun go2SkuSelectPage(productId: Int, productName: String, orderItemNo: String) {
        PublishHelper.publishType = PublishTypeEnum.FIRST_PUBLISH
        val gradingRouter = StepGradingExt.createPopRoute(productName, productId, intent, orderItemNo)
        OptServiceGenerator.setNetExecutor(RouterExecutor())
        OptServiceGenerator.generateApi(StepGradingRoute::class.java).getReportRouter(gradingRouter).launch(this)
    }


    override fun toastMsg(msg: String?) {
        ToastUtils.showToast(msg)
    }

    /**
     * Receives any String posted on the bus; only the two finish names close the screen, and other
     * strings are ignored.
     */
    @Subscribe
    fun popPublishFinishEvent(string: String) {
        when (string) {
            "PopProductEditFinishEvent", "PopProductPublishFinishEvent" -> finish()
        }
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun showLoading() {
        showProgressLoading()
    }

    /**
     * Clears stale suggestions so that old results are not shown after a failed query.
     */
    override fun onSearchFailed(cause: Throwable) {
        autoCompleteKeyWords.clear()
        autoCompleteAdapter.notifyDataSetChanged()
        handleError(cause)
    }

    override fun onSearchSucceed(product: List<SearchProductModel>) {
        // Drops a response that arrives after the bar was cleared, so the history panel stays
        // visible.
        if (search_bar?.searchText?.toString().isNullOrEmpty()) return

        showAutoCompleteList()
        // An empty result shows the empty state without clearing the earlier suggestions from the
        // list.
        if (product.isEmpty()) {
            stateLayout.showEmpty()
        } else {
            autoCompleteKeyWords.clear()
            product.forEach {
                autoCompleteKeyWords.add(it)
            }
            autoCompleteAdapter.notifyDataSetChanged()
            stateLayout.showContent()
        }
    }

    override fun popularSearchKeyWordsLoadFailed(cause: Throwable) {
        popularKeywords.clear()
        popularAdapter.notifyDataChanged()
        handleError(cause)
    }

    /**
     * Appends to the existing list rather than replacing it as the history callback does.
     */
    override fun popularSearchKeyWordsLoaded(keyWords: ArrayList<String>) {
        keyWords.forEach {
            popularKeywords.add(it)
        }
        popularAdapter.notifyDataChanged()
    }

    /**
     * Creating a draft needs no UI action here; only failures are handled.
     */
    override fun createDraftSuccess(draftId: Int) {
    }

    override fun createDraftFailed(throwable: Throwable) {
        handleError(throwable)
    }

    override fun onDestroy() {
        // Presenters are stopped and the bus unregistered before super.onDestroy.
        keyWordsPresenter.onStop()
        autoCompletePresenter.onStop()
        unregisterEventBus()
        super.onDestroy()
    }

    companion object {
        /**
         * Packs the order number and quick-ask flag under the keys that orderItemNo and
         * isFromQuickAsk read back.
         */
        fun setArguments(orderItemNo: String, fromQuickAsk: Boolean): Bundle {
            val args = Bundle()
            args.putString("KEY_ARG_ORDER_INFO", orderItemNo)
            args.putBoolean("KEY_ARG_FROM_QUICK", fromQuickAsk)
            return args
        }
    }
}

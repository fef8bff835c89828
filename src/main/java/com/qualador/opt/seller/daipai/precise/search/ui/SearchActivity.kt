/*
 * Runs a product search screen in which a seller finds a product by typing, or by tapping a
 * history tag or an autocomplete row, and is then routed onward after a risk check. Typed text
 * goes to SearchPresenter, whose results fill the autocomplete list; an empty search bar switches
 * back to the keyword panel that holds history and popular tags. Each pick is stored in
 * productInfoModel and sent to DetectPresenter. The detection callback opens the quick inquiry
 * deep link when the launch argument from equals 1, and the step grading route otherwise. Order
 * info and from arrive as intent extras built by setArguments.
 */
package com.qualador.opt.seller.daipai.precise.search.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.model.DetectModelRep
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.publish.StepGradingExt
import com.qualador.opt.optpublic.search.searchdata.SearchKeyWordsContract
import com.qualador.opt.optpublic.search.searchdata.SearchKeyWordsPresenter
import com.qualador.opt.optpublic.search.searchdata.SearchProductModel
import com.qualador.opt.optpublic.search.searchdata.SimpleStringAdapter
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.seller.R
import com.qualador.opt.seller.daipai.precise.category.DetectTool
import com.qualador.opt.seller.daipai.precise.category.contract.DetectContract
import com.qualador.opt.seller.daipai.precise.category.presenter.DetectPresenter
import com.qualador.opt.seller.daipai.precise.model.OrderInfoModel
import com.qualador.opt.seller.daipai.precise.model.ProductInfoModel
import com.qualador.opt.seller.daipai.precise.search.SearchContract
import com.qualador.opt.seller.daipai.precise.search.SearchPresenter
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.biz.api.grading.StepGradingRoute
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity : BaseActivity(),
    SearchContract.View,
    SearchKeyWordsContract.View,
    SimpleStringAdapter.ItemClickListener,
    DetectContract.View {

    private val keyWordsPresenter: SearchKeyWordsContract.Presenter by lazy { SearchKeyWordsPresenter() }
    // The view is attached inside the lazy initializer, so the first search call both creates and
    // binds this presenter; the other two presenters are attached in onCreate instead.
    private val searchPresenter: SearchPresenter by lazy { SearchPresenter().apply { attachView(this@SearchActivity)} }
    private val detectPresenter: DetectContract.Presenter by lazy { DetectPresenter() }
    // Falls back to -1 when there is no intent or extra; riskDetectSuccess checks only for the
    // value 1, which selects quick inquiry over grading.
    private val from: Int by lazy { intent?.getIntExtra("KEY_ARG_FROM", -1) ?: -1 }
    // These three lists back the adapters directly, so each update clears or appends in place and
    // then notifies the matching adapter.
    private val histories = ArrayList<SearchProductModel>()
    private val popularKeywords = ArrayList<String>()
    private val autoCompleteKeyWords = ArrayList<SearchProductModel>()
    private lateinit var popularAdapter: TagAdapter<String>
    private lateinit var autoCompleteAdapter: SimpleStringAdapter
    private lateinit var historiesAdapter: TagAdapter<SearchProductModel>
    // Kept in a field so the confirm callback created with the alert can dismiss that same dialog.
    private var dialog: AlertDialog? = null
    private var orderInfo: OrderInfoModel? = null
    // Holds the most recent pick; each tap overwrites it, so a detection result that arrives late
    // routes with whatever was tapped last.
    private var productInfoModel: ProductInfoModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // Stays null when the extra is absent, and jump2GradingPage then passes a null order id.
        orderInfo = intent.getParcelableExtra("KEY_ARG_ORDER_INFO")
        // Puts the screen in keyword panel mode, with the state layout hidden, before any search
        // runs.
        showSearchHistory()
        initView()
        keyWordsPresenter.attachView(this)
        detectPresenter.attachView(this)
    }

    private fun initView() {
        search_bar.setOnSearchBarSearchListener { view, keyword ->
            showLoading()
            // The word is read back from the bar rather than from the listener's keyword argument;
            // nothing runs if the bar's text is null.
            search_bar?.searchText?.toString()?.let { word ->
                autoCompleteAdapter.setKeyboard(word)
                searchPresenter.searchProduct(word)
                showLoading()
            }
        }
        search_bar.setOnSearchBarBackClickListener {
            onBackPressed()
        }
        // An empty or null text returns to the keyword panel; any other change starts a new search
        // at once, without the loading indicator that a submit shows.
        search_bar.setOnSearchBarTextChangeListener { view, text ->
            text?.toString().let { word ->
                if (word.isNullOrEmpty()) {
                    showSearchHistory()
                } else {
                    autoCompleteAdapter.setKeyboard(word)
                    searchPresenter.searchProduct(word)
                }
            }

        }
        tv_clean_history.setOnClickListener {
            keyWordsPresenter.cleanSearchHistory()
        }
        // History tags show only the product name and share their styling with the popular tags
        // below.
        historiesAdapter = object : TagAdapter<SearchProductModel>(histories) {
            override fun getView(parent: FlowLayout?, position: Int, t: SearchProductModel): View {
                return TextView(flow_history.context).apply {
                    this.textSize = 12f
                    this.setPadding(ScreenUtils.dip2px(12f), ScreenUtils.dip2px(8f), ScreenUtils.dip2px(12f), ScreenUtils.dip2px(8f))
                    setTextColor(ContextCompat.getColor(this@SearchActivity, R.color.black3))
                    this.setBackgroundResource(R.drawable.bg_search_history_item)
                    text = t.name
                }
            }
        }
        flow_history.apply {
            adapter = historiesAdapter
        }
        // A history tag becomes a ProductInfoModel with empty strings in its second and fourth
        // slots, and its id is sent as a string for risk detection.
        flow_history.setOnTagClickListener { view, position, parent ->
            productInfoModel = ProductInfoModel(
                histories[position].categoryId,
                "",
                histories[position].brand,
                "",
                histories[position].id,
                histories[position].name
            )
            detectPresenter.riskDetect(DetectTool.buildRequestParameter(histories[position].id.toString(), null))
            false
        }
        popularAdapter = object : TagAdapter<String>(popularKeywords) {
            override fun getView(parent: FlowLayout?, position: Int, t: String): View {
                // Uses flow_history's context, which is this activity, so both tag lists inflate
                // against the same context.
                return TextView(flow_history.context).apply {
                    this.textSize = 12f
                    this.setPadding(ScreenUtils.dip2px(12f), ScreenUtils.dip2px(8f), ScreenUtils.dip2px(12f), ScreenUtils.dip2px(8f))
                    setTextColor(ContextCompat.getColor(this@SearchActivity, R.color.black3))
                    this.setBackgroundResource(R.drawable.bg_search_history_item)
                    text = t
                }
            }
        }
        flow_popular.apply {
            adapter = popularAdapter
        }
        autoCompleteAdapter = SimpleStringAdapter(autoCompleteKeyWords)
        // Autocomplete row taps come back through itemClickListener on this activity.
        autoCompleteAdapter.listener = this
        autocomplete_recycler_view.layoutManager = LinearLayoutManager(this)
        autocomplete_recycler_view.adapter = autoCompleteAdapter
        keyWordsPresenter.loadSearchHistory()
    }

    private fun intentToQuickInquiry() {
        // With no product picked this builds the link from 0, an empty name and 0; the link opens
        // only when asUri returns non-null.
        val productId = productInfoModel?.productId ?: 0
        val productName = productInfoModel?.productName ?: ""
        val cateGoryId = productInfoModel?.categoryId ?: 0
        DeepLinkContract.intentToQuickInquiry(productId, productName, cateGoryId).asUri()?.let {
            it.launch()
        }
    }

    private fun jump2GradingPage() {
        // Does nothing when no product has been picked; orderId is null when the screen was
        // started without order info.
        productInfoModel?.let {
            val productName = it.productName
            val productId = it.productId
            val cateGoryId = it.categoryId
            val orderId = orderInfo?.orderNum
            val bundle = StepGradingExt.createOptRoute(productName, productId, intent, cateGoryId, orderId)
            OptServiceGenerator.setNetExecutor(RouterExecutor())
            OptServiceGenerator.generateApi(StepGradingRoute::class.java).getReportRouter(bundle).launch(this)
        }
    }

    private fun showAutoCompleteList() {
        // Autocomplete mode hides the keyword panel and shows the state layout, the reverse of
        // showSearchHistory.
        container_keywords.visibility = View.GONE
        stateLayout.visibility = View.VISIBLE
    }

    private fun showSearchHistory() {
        container_keywords.visibility = View.VISIBLE
        stateLayout.visibility = View.GONE
    }

    override fun historySearchKeyWordsLoadFailed(e: Throwable) {
        histories.clear()
        historiesAdapter.notifyDataChanged()
        // On failure the history list is emptied and its title hidden, so no stale tags remain on
        // screen.
        ll_history_title.visibility = View.GONE
        handleError(e)
    }

    // The parameter shadows the field, hence the this. prefix; the title is shown only when at
    // least one entry arrived.
    override fun historySearchKeyWordsLoaded(histories: ArrayList<SearchProductModel>) {
        this.histories.clear()
        histories.forEach {
            this.histories.add(it)
        }
        ll_history_title.visibility = if (histories.isNotEmpty()) View.VISIBLE else View.GONE
        historiesAdapter.notifyDataChanged()
    }

    override  fun itemClickListener(product: SearchProductModel, position: Int, view: View) {
        // Autocomplete picks are saved to the history cache first, then follow the same detection
        // flow as a history tag.
        keyWordsPresenter.saveSearchSearchKeyToCache(product)
        productInfoModel = ProductInfoModel(
            product.categoryId,
            "",
            product.brand,
            "",
            product.id,
            product.name
        )
        detectPresenter.riskDetect(DetectTool.buildRequestParameter(product.id.toString(), null))
    }

    override fun onSearchFailed(e: Throwable) {
        autoCompleteKeyWords.clear();
        autoCompleteAdapter.notifyDataSetChanged()
        handleError(e)
    }


    override fun onSearchSucceed(result: List<SearchProductModel>) {
        // Drops results that arrive after the bar has been cleared. For example, if the user types
        // "ab" and then deletes it, a late result for "ab" will not pull the screen out of the
        // keyword panel.
        if (search_bar?.searchText?.toString().isNullOrEmpty()) return
        showAutoCompleteList()
        // An empty result shows the empty state and leaves the earlier suggestions in the list
        // untouched.
        if (result.isEmpty()) {
            stateLayout.showEmpty()
        } else {
            autoCompleteKeyWords.clear();
            result.forEach {
                autoCompleteKeyWords.add(it)
            }
            autoCompleteAdapter.notifyDataSetChanged()
            stateLayout.showContent()
        }
    }

    override fun popularSearchKeyWordsLoadFailed(e: Throwable) {
        popularKeywords.clear()
        popularAdapter.notifyDataChanged()
        handleError(e)
    }

    override fun popularSearchKeyWordsLoaded(popularKeywords: ArrayList<String>) {
        // Appends to any entries already present; only the failure path clears this list.
        popularKeywords.forEach {
            this.popularKeywords.add(it)
        }
        popularAdapter.notifyDataChanged()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun riskDetectSuccess(t: DetectModelRep?) {
        // A null result counts as no risk reported and routes at once, with the same choice
        // between quick inquiry and grading as level 10.
        if (t == null) {
            productInfoModel?.let {
                if (from == 1) {
                    intentToQuickInquiry()
                } else {
                    jump2GradingPage()
                }
            }
            return
        }
        when (t.level) {
            // Level 1 shows the returned message; confirming only dismisses the dialog and does
            // not navigate, so the user stays on the search screen.
            1 -> {
                dialog = DetectTool.buildAlert(this, t.message, object : DetectTool.DetectConfirm {
                    override fun detectConfirm() {
                        dialog?.dismiss()

                    }
                })
                dialog?.show()
            }
            // Level 10 routes exactly like a null result; any other level leaves the screen
            // unchanged.
            10 -> {
                productInfoModel?.let {
                    if (from == 1) {
                        intentToQuickInquiry()
                    } else {
                        jump2GradingPage()
                    }
                }
            }
        }

    }

    override fun riskDetectFailed(e: Throwable) {
        // A failed detection goes to grading whatever the value of from, and does nothing if no
        // product is picked.
        jump2GradingPage()
    }


    override fun toastMsg(msg: String?) {
        ToastUtils.showToast(msg)
    }

    companion object {

        /**
         * Writes the same extra keys that onCreate and the from field read back; with the defaults
         * the screen gets a null order and from -1.
         */
        fun setArguments(model: OrderInfoModel? = null, from: Int = -1) = Bundle().apply {
            putParcelable("KEY_ARG_ORDER_INFO", model)
            putInt("KEY_ARG_FROM", from)
        }
    }
}

/*
 * Runs a quick price inquiry: product, level, fineness and function options are built into four
 * InquiryQuickHelper groups from loaded data, and once every group has a selection the chosen ids
 * are sent off for a quote. Query results flow through the view model's inquiry query LiveData,
 * which drives a price head re-inflated for default, loading or priced states. resetType and
 * currentSelectItem record which group changed last, so tracking is attributed to it. A priced
 * head can switch between a reference price and a recycle quote built from a profit model, and
 * leads to saving, ordering or draft creation.
 */
package com.qualador.opt.seller.quickinquiry.ui

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.numberFormat
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.widget.span.setSkuLevel
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.abtest.AbTestManager
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseErrorHandler
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelData
import com.qualador.opt.optpublic.categoryfilter.widget.level.LevelFilterBottomDialog
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.goToBuyActivity
import com.qualador.opt.optpublic.goToPopBuyActivity
import com.qualador.opt.optpublic.home.main.publish.PublishCloseEvent
import com.qualador.opt.optpublic.home.main.publish.SensorInquiryFrom
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.tools.consult.ConsultTool
import com.qualador.opt.optpublic.tools.sku.SkuTool
import com.qualador.opt.optpublic.utils.FloatViewUtils
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.coupon.SellerCouponBar
import com.qualador.opt.optpublic.widget.stablesale.optStableSaleVisible
import com.qualador.opt.p.accurategrading.draft.NCreateDraftReq
import com.qualador.opt.p.accurategrading.draft.NSaveSkuPropertyReq
import com.qualador.opt.seller.R
import com.qualador.opt.seller.quickinquiry.InquiryQuickHelper
import com.qualador.opt.seller.quickinquiry.data.DeleteFavoriteReqData
import com.qualador.opt.seller.quickinquiry.data.InquiryQuickQueryReqData
import com.qualador.opt.seller.quickinquiry.data.InquiryQuickQueryRespData
import com.qualador.opt.seller.quickinquiry.data.InquiryQuickTemplateReqData
import com.qualador.opt.seller.quickinquiry.data.QuoteProfitModel
import com.qualador.opt.seller.quickinquiry.model.InquiryQuickModel
import com.qualador.opt.seller.quickinquiry.model.InquirySelectModel
import com.qualador.opt.seller.quickinquiry.viewmodel.InquiryViewModel
import com.qualador.pjt.bubbleview.tips.Builder
import com.qualador.pjt.resource.extension.moneyText

import kotlinx.android.synthetic.main.activity_inquiry_quick.*
import kotlinx.android.synthetic.main.layout_inquiry_head_price.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.dialog.PopupAlert

/**
 * Listens for PublishCloseEvent once registerEventBus runs in onCreate, so that event finishes the
 * screen whatever state it is in.
 */
class InquiryQuickActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun setArgument(
            frequentId: Long?, productId: Int?, productName: String, categoryId: Int,
            isPop: Boolean = false,
        ): Bundle {
            return Bundle().apply {
                putLong("frequentId", frequentId ?: -1L)
                putInt("productId", productId ?: -1)
                putString("productName", productName)
                putInt("categoryId", categoryId)
                putBoolean("popMode", isPop)
            }
        }
    }

    /**
     * Scene type passed to ConsultTool both when checking the service menu item and when starting
     * a consultation.
     */
    private val senceType = 2

    /**
     * Seeded from the frequentId extra in initView and replaced by each successful query response.
     * The save button's delete path uses this value.
     */
    internal var frequentlyId: Long = 0

    /**
     * Last scroll offset seen by the scroll listener. Once the guides have been shown, the guide
     * methods scroll back to this offset instead of to the top.
     */
    private var currentScrollY: Int = 0

    /**
     * Each extra falls back to its default only when the intent has no extras at all.
     */
    internal val isPopMode: Boolean by lazy {
        intent?.extras?.getBoolean("popMode") ?: false
    }
    private val productId: Int by lazy {
        intent?.extras?.getInt("productId") ?: -1
    }
    private val frequentId: Long by lazy {
        intent?.extras?.getLong("frequentId") ?: -1L
    }
    private val productName: String by lazy {
        intent?.extras?.getString("productName") ?: ""
    }
    /**
     * Defaults to the QUICK source. Only the FREQUENCY source keeps needInvokeGetByPPV true after
     * onCreate.
     */
    private val inquiryFrom: String by lazy {
        intent?.extras?.getString("inquiry_from") ?: SensorInquiryFrom.QUICK.value
    }
    internal val categoryId: Int by lazy {
        intent?.extras?.getInt("categoryId") ?: 0
    }

    /**
     * Created directly by the factory rather than fetched from a ViewModelStore, so every activity
     * instance builds its own InquiryViewModel.
     */
    internal val inquiryViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application).create(InquiryViewModel::class.java)
    }
    /**
     * Helpers for groups 0 to 3 (product, level, fineness, function). All four stay null until
     * refreshView builds them from loaded data.
     */
    internal var product: InquiryQuickHelper? = null

    private var level: InquiryQuickHelper? = null

    private var fineness: InquiryQuickHelper? = null

    private var function: InquiryQuickHelper? = null

    /**
     * Latest selections reported by each group's callback. requestData joins them in product,
     * fineness, function order. The level choice is kept only as selectLevelId.
     */
    private var productSelectModel = listOf<InquirySelectModel>()
    private var finenessSelectModel = listOf<InquirySelectModel>()
    private var functionSelectModel = listOf<InquirySelectModel>()


    /**
     * Holds the last successful query response. It starts as an empty default object, so price,
     * status and itemCode reads before the first success see its defaults.
     */
    internal var inquiryQuickQueryRespData: InquiryQuickQueryRespData = InquiryQuickQueryRespData()

    /**
     * Selection snapshot taken by the last requestData. The confirm button, the coupon bar and the
     * stable-sale draft reuse it rather than rebuilding from the groups.
     */
    internal var selectList = mutableListOf<InquirySelectModel>()

    /**
     * A value of 0 means no level is chosen, and requestTemplate does nothing then. Each
     * successful query overwrites it with the level the response reports.
     */
    private var selectLevelId = 0

    /**
     * Identifies the group that changed last: 0 product, 1 level, 2 fineness, 3 function. The
     * success observer uses it to choose which layout the tracking click is reported against.
     */
    private var resetType = 0


    /**
     * Filled by calculateQuoteProfit. A price above 0 enables both the switch button and the
     * recycle quote sheet.
     */
    private var quoteProfitModel = QuoteProfitModel()

    /**
     * Label of the last selection, sent as the clickName of the tracking event after each
     * successful query.
     */
    private var currentSelectItem = ""

    /**
     * Tracks which price the head shows. onclick flips it, and a freshly inflated priced head
     * resets it to true.
     */
    private var isShowReferencePrice = true

    /**
     * Read once when the activity is constructed, then kept in step with the bottom sheet
     * checkbox. When true, calculateQuoteProfit opens the head on the recycle quote.
     */
    private var useRecyclePriceDefault =
        SharedPreUtils.getPreference().getBoolean("use_recycle_price_default", false)

    /**
     * Forces one query even when some group has no selection. requestData clears it on its first
     * pass, so the force happens at most once.
     */
    private var needInvokeGetByPPV = true

    /**
     * The flag is decided before loadData starts, because refreshView and requestData read it when
     * the option data arrives. The default head is shown until then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inquiry_quick)
        if (inquiryFrom != SensorInquiryFrom.FREQUENCY.value) {
            needInvokeGetByPPV = false
        }
        initView()
        updateHead(0, false)
        loadData()
        observeInquiryQuickQueryData()
        trackSensor()
        registerEventBus()
    }

    /**
     * Sets the toolbar title from the productName extra, which is empty when that extra is absent.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        getPjtToolbar()?.setTitle(productName)
    }

    /**
     * Re-runs on every resume, including the return from the profit configuration screen this
     * activity opens. It does nothing until a positive reference price is known.
     */
    override fun onResume() {
        super.onResume()
        calculateQuoteProfit()
    }


    private fun initView() {
        frame.setOnClickListener {
        }
        frequentlyId = frequentId

        // Marks fineness as the changed group, lets the helper pick its default items, and swaps
        // the label pair to its done state. The fineness callback also sets these labels from
        // isDefaultSelected.
        tv_choose_good.setOnClickListener {
            resetType = 2
            fineness?.selectDefaultItem("成色情况选择默认值")
            tv_choose_good.gone()
            tv_choose_good_end.visible()
        }

        tv_function_choose_good.setOnClickListener {
            resetType = 3
            function?.selectDefaultItem("功能情况选择默认值")
            tv_function_choose_good.gone()
            tv_function_choose_good_end.visible()
        }

        // Status 2 is the unsaved state; updateHead labels the button for saving only in that
        // state. Any other status removes the saved entry without leaving the screen.
        btn_save.setOnClickListener {
            if (inquiryQuickQueryRespData.status == 2) {
                SensorSet.trackCollect(it)
                showProgressLoading()
                uiScope.launch(Dispatchers.Main) {
                    saveInquiryQuick()
                }
            } else {
                deleteInquiry(frequentlyId, false)
            }
        }

        // Pop mode changes only the label and the destination. The inspection request is the same
        // in both modes.
        btn_confirm.setMainText(if (isPopMode) "去下单" else "下代拍单")
        btn_confirm.setOnClickListener {
            SensorSet.trackToBuy(it)
            showProgressLoading()
            // Creates an inspection from selectList, with missing item ids sent as 0. On success,
            // pop mode forwards this activity's intent while the other mode passes the response
            // data, and the head then falls back to its default state.
            inquiryViewModel.flowCreateInspectionByPpv(
                InquiryQuickQueryReqData(
                    mutableListOf<Int>().apply {
                        selectList.forEach {
                            add(it.item?.id ?: 0)
                        }
                    },
                    productId,
                    inquiryFrom
                )
            ).observe(this, safeResultObserver {
                hideProgressLoading()
                if (isPopMode) {
                    intent?.let { intent ->
                        goToPopBuyActivity(intent)
                    }
                } else {
                    goToBuyActivity(it.data, true)
                }
                updateHead(0, false)
            })
        }

        // Records the offset for the guide methods and lets FloatViewUtils place the head in
        // either the floating container or the fixed container.
        scrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            currentScrollY = scrollY
            val stickHead = fl_stick_head
            val stickHeadFixed = fl_stick_head_fixed
            FloatViewUtils.floatViewOnScroll(stickHead, stickHeadFixed)
        })
    }

    /**
     * Converts the -1 sentinels back to null before requesting the option groups. Loading results
     * are ignored because the progress dialog already covers that state.
     */
    private fun loadData() {
        val frequentId = if (frequentId == -1L) null else frequentId
        val productId = if (productId == -1) null else productId
        showProgressLoading()
        inquiryViewModel.updateInquiryQuickData(frequentId, productId).observe(
            this,
            Observer {
                hideProgressLoading()
                when (it) {
                    is Result.Success -> {
                        refreshView(it.data)
                    }

                    is Result.Error -> {
                        handleError(it)
                    }
                    else -> {}
                }
            })
    }

    /**
     * Handles every result posted to the shared query LiveData, whether from requestData or from
     * elsewhere in the view model. Loading shows the spinner head, success shows the priced head
     * with guides, and errors fall back to the default head.
     */
    private fun observeInquiryQuickQueryData() {
        inquiryViewModel.getInquiryQuickQueryData().observe(this, Observer {
            when (it) {
                is Result.Loading -> {
                    updateHead(1, false)
                }

                is Result.Success -> {
                    frequentlyId = it.data.frequentlyId
                    inquiryQuickQueryRespData = it.data
                    frame.visibility = View.GONE
                    fl_limit_area.visibility = View.GONE
                    fl_price_area.visibility = View.VISIBLE
                    updateHead(2, true)
                    // The layout of the group named by resetType becomes the source view of the
                    // tracking click. Any unknown value falls back to the product group.
                    val view: LinearLayout = when (resetType) {
                        0 ->
                            ll_product

                        1 ->
                            ll_level

                        2 ->
                            ll_fineness

                        3 ->
                            ll_function

                        else ->
                            ll_product
                    }

                    // The platform reference price and the price source are sent as empty strings
                    // when they are not positive, so zero values are not reported as real data.
                    val customDefinedPage =
                        SensorsPublishExt.createSensorPublishExt(false, intent).toMutableList()
                    customDefinedPage.addAll(
                        listOf(
                            "sku_id" to inquiryQuickQueryRespData.skuId.toString(),
                            "level_id" to inquiryQuickQueryRespData.levelId.toString(),
                            "product_code" to inquiryQuickQueryRespData.itemCode.toString(),
                            "reference_price_lower" to inquiryQuickQueryRespData.referencePrice.toString(),
                            "reference_price_higher" to inquiryQuickQueryRespData.highPrice.toString(),
                            "price_platform_reference" to if (inquiryQuickQueryRespData.platformReferencePrice > 0) inquiryQuickQueryRespData.platformReferencePrice.toString() else "",
                            "price_from" to if (inquiryQuickQueryRespData.priceSourceType > 0) inquiryQuickQueryRespData.priceSourceType.toString() else ""
                        )
                    )
                    SensorsDataTrackUtils2.trackCustomDefinedClick(
                        view,
                        customDefinedPage.toTypedArray<Pair<String, Any?>>(),
                        clickName = currentSelectItem
                    )
                    // Runs after the response is stored, because calculateQuoteProfit reads
                    // referencePrice from it.
                    calculateQuoteProfit()
                    // Moves the level group onto the level chosen by the server, which may differ
                    // from the user's last pick.
                    selectLevelId = inquiryQuickQueryRespData.levelId
                    level?.setSelected(mutableListOf<Int>().apply {
                        add(selectLevelId)
                    })
                    tv_sku_name.visibility = View.VISIBLE
                    getDealTask()
                }

                is Result.Error -> {
                    frame.visibility = View.GONE
                    updateHead(0, false)
                    // For this code the price area is replaced by the limit area and a dialog
                    // shows the server message. Every other error goes through handleError.
                    if (it.code == 10000000) {
                        showAskDialog(null, it.msg, null, "我知道了")
                        fl_limit_area.visibility = View.VISIBLE
                        fl_price_area.visibility = View.GONE
                        fl_banner_area.visibility = View.GONE
                    } else {
                        handleError(it)
                    }
                }
            }
        })
    }

    /**
     * Data positions 0 to 3 feed the product, level, fineness and function helpers. A missing
     * position leaves that group empty, or hides the whole frame for the product group. Each
     * callback records resetType and the selection label before anything else.
     */
    private fun refreshView(data: List<InquiryQuickModel>) {
        val context = ll_product
        product = InquiryQuickHelper(0, context, object : InquiryQuickHelper.OnInquiryQuickSelectCallBack {
            override fun onInquiryQuickSelect(
                isAutoCompleteData: Boolean,
                selectData: List<InquirySelectModel>,
                select: String
            ) {
                resetType = 0
                productSelectModel = selectData
                currentSelectItem = select
                // isAutoCompleteData triggers a query attempt, but requestData still checks that
                // every group has a selection.
                if (isAutoCompleteData) {
                    requestData()
                }

                // After each product pick, SkuTool re-evaluates the options against the view
                // model's enable paths and the callback redraws the product group, so combinations
                // not covered by a path are shown accordingly.
                val dataList = product?.getData()
                val enablePathList = inquiryViewModel.skuEnablePaths
                if (!dataList.isNullOrEmpty() && !enablePathList.isNullOrEmpty()) {
                    SkuTool.checkEnable(dataList, enablePathList) {
                        product?.setData(dataList, false, false)
                    }
                }
            }
        })
        val productModel = data.getOrNull(0)
        if (!productModel?.inquiryModelList.isNullOrEmpty()) {
            val enablePathList = inquiryViewModel.skuEnablePaths
            if (enablePathList != null) {
                // Enable paths are applied before the first setData here, so the initial drawing
                // already reflects them.
                SkuTool.checkEnable(productModel?.inquiryModelList, enablePathList)
            }
            product?.setData(productModel?.inquiryModelList.orEmpty())
            tv_product_title.text = productModel?.title
            ll_product_frame.visible()
        } else {
            ll_product_frame.gone()
        }

        val levelContext = ll_level
        level = InquiryQuickHelper(1, levelContext, object : InquiryQuickHelper.OnInquiryQuickSelectCallBack {
            override fun onInquiryQuickSelect(
                isAutoCompleteData: Boolean,
                selectData: List<InquirySelectModel>,
                select: String
            ) {
                // A level pick updates no selection list. Instead, a full group selection asks for
                // a popular template that fills in fineness and function.
                val selectLevel = selectData.getOrNull(0)?.item
                resetType = 1
                currentSelectItem = select
                selectLevelId = selectLevel?.id ?: 0
                tv_sku_name.setSkuLevel(selectLevel?.inquiryName)
                if (isAutoCompleteData) {
                    requestTemplate()
                }
            }
        })
        val levelModel = data.getOrNull(1)
        if (levelModel != null) {
            level?.setData(levelModel.inquiryModelList)
            tv_product_level.text = levelModel.title
            // The dialog lists the items of the first level group and marks the current selection.
            // An empty list opens nothing.
            tv_select_level.setOnClickListener {
                val list = level?.getData()?.getOrNull(0)?.itemList
                val selectedId = level?.getSelectedId()
                if (!list.isNullOrEmpty()) {
                    showLevelDialog(list, selectedId)
                }
            }
        }

        val finenessContext = ll_fineness
        fineness = InquiryQuickHelper(2, finenessContext, object : InquiryQuickHelper.OnInquiryQuickSelectCallBack {
            override fun onInquiryQuickSelect(
                isAutoCompleteData: Boolean,
                selectData: List<InquirySelectModel>,
                select: String
            ) {
                resetType = 2
                finenessSelectModel = selectData
                currentSelectItem = select
                // The label pair mirrors whether fineness still holds its defaults, so the default
                // shortcut is offered again after any manual change.
                if (fineness?.isDefaultSelected() == true) {
                    tv_choose_good.gone()
                    tv_choose_good_end.visible()
                } else {
                    tv_choose_good.visible()
                    tv_choose_good_end.gone()
                }
                if (isAutoCompleteData) {
                    requestData()
                }
            }
        })
        val finenessModel = data.getOrNull(2)
        if (finenessModel != null) {
            fineness?.setData(finenessModel.inquiryModelList)
            tv_fineness_title.text = finenessModel.title
        }

        val functionContext = ll_function
        function = InquiryQuickHelper(3, functionContext, object : InquiryQuickHelper.OnInquiryQuickSelectCallBack {
            override fun onInquiryQuickSelect(
                isAutoCompleteData: Boolean,
                selectData: List<InquirySelectModel>,
                select: String
            ) {
                resetType = 3
                functionSelectModel = selectData
                currentSelectItem = select
                // The same label swap as for fineness, applied to the function group.
                if (function?.isDefaultSelected() == true) {
                    tv_function_choose_good.gone()
                    tv_function_choose_good_end.visible()
                } else {
                    tv_function_choose_good.visible()
                    tv_function_choose_good_end.gone()
                }
                if (isAutoCompleteData) {
                    requestData()
                }
            }
        })
        val functionModel = data.getOrNull(3)
        if (functionModel != null) {
            function?.setData(functionModel.inquiryModelList)
            tv_function_title.text = functionModel.title
        }

        // Only product, fineness and function groups are checked here, matching the lists that
        // requestData joins; the level group is left out.
        val list = mutableListOf<InquiryQuickModel.InquiryModel>()
        if (productModel != null) {
            list.addAll(productModel.inquiryModelList)
        }
        if (finenessModel != null) {
            list.addAll(finenessModel.inquiryModelList)
        }
        if (functionModel != null) {
            list.addAll(functionModel.inquiryModelList)
        }
        // a group with options but none of them selected
        var hasUnselected = false
        if (list.isNotEmpty()) {
            for (model in list) {
                // Groups whose itemList is null or empty impose no selection requirement.
                val inquiryModelList = model.itemList ?: continue
                if (inquiryModelList.isNotEmpty()) {
                    if (inquiryModelList.none { item -> item.isSelect }) {
                        hasUnselected = true
                        break
                    }
                }
            }
        }

        // Queries right away when every option-bearing group already has a selected item, or once
        // for the frequency source even with gaps. Otherwise the first query waits for the user's
        // picks.
        if (!hasUnselected || needInvokeGetByPPV) {
            requestData()
        }
    }

    /**
     * Resets the head first, so a query skipped by the check below leaves the default head in
     * place of stale prices.
     */
    private fun requestData() {
        updateHead(0, false)
        if (shouldUpdateData() || needInvokeGetByPPV) {
            frame.visibility = View.VISIBLE
            // selectList is rebuilt in product, fineness, function order, and those ids become the
            // query's price property values.
            selectList.clear()
            selectList.addAll(productSelectModel)
            selectList.addAll(finenessSelectModel)
            selectList.addAll(functionSelectModel)
            val productId = productId
            val categoryId = categoryId
            //查询询价信息
            val data = InquiryQuickQueryReqData(
                selectList.map { model -> model.item?.id ?: 0 },
                productId,
                inquiryFrom,
                categoryId
            )
            // Loading is posted into the same LiveData the screen observes, and the query's result
            // is re-posted there too, so observeInquiryQuickQueryData handles every outcome in one
            // place.
            val inquiryQuickQueryData = inquiryViewModel.getInquiryQuickQueryData()
            inquiryQuickQueryData.postValue(Result.Loading)
            val productPpvid = data.pricePropertyValueIds
            // Cleared before the response arrives, so later calls need complete selections.
            needInvokeGetByPPV = false
            inquiryViewModel.updateInquiryQuickQueryData2(data).observe(
                this, safeResultObserver(
                    {
                        inquiryQuickQueryData.postValue(it)
                    },
                    {
                        inquiryQuickQueryData.postValue(Result.Success(it.data))
                    }
                )
            )
        }
    }

    /**
     * 请求默认模板
     */
    private fun requestTemplate() {
        // The check guarantees productSelectModel is complete before its ids are sent alongside
        // the level.
        if (!shouldUpdateData()) {
            return
        }
        if (selectLevelId > 0) {
            val productId = productId
            //查询默认模板
            showProgressLoading()
            val data = InquiryQuickTemplateReqData(
                selectLevelId, productId,
                mutableListOf<Int>().apply {
                    productSelectModel.forEach {
                        add(it.item?.id ?: 0)
                    }
                }
            )
            inquiryViewModel.getPopularPPVTemplate(data).observe(
                this, safeResultObserver(
                    {
                        handleError(it)
                        updateHead(0, false)
                        tv_sku_name.visibility = View.GONE
                    },
                    {
                        // A template fills the fineness and function groups with its ids and
                        // queries right away. An empty template leaves the user to choose, with
                        // the default head and no SKU name.
                        val ppvIds = it.data.ppvIds
                        if (!ppvIds.isNullOrEmpty()) {
                            fineness?.setSelected(ppvIds)
                            function?.setSelected(ppvIds)
                            requestData()
                            tv_sku_name.visibility = View.VISIBLE
                        } else {
                            updateHead(0, false)
                            tv_sku_name.visibility = View.GONE
                        }
                    }
                ))
        }
    }

    /**
     * Status 0 is the default head, 1 the loading head, 2 the priced head. Every call clears the
     * price area and hides the confirm bar, so only status 2 brings the bar back.
     */
    internal fun updateHead(status: Int, showGuide: Boolean) {
        ll_confirm.gone()
        val priceArea = fl_price_area
        priceArea?.removeAllViews()
        when (status) {
            0 -> {
                priceArea?.addView(
                    LayoutInflater.from(this).inflate(R.layout.inquiry_head_default, null, false)
                )
                // The default head can differ in height from the previous one, so the floating
                // container's height is re-synced.
                floatViewOnHeightChange()
            }

            1 -> {
                priceArea?.addView(
                    LayoutInflater.from(this).inflate(R.layout.inquiry_head_loading, null, false)
                )
            }

            2 -> {
                val headPrice =
                    LayoutInflater.from(this)
                        .inflate(R.layout.layout_inquiry_head_price, null, false)
                headPrice.tv_sku.text = inquiryQuickQueryRespData.skuName

                val couponBar: SellerCouponBar = headPrice.coupon_bar
                val useRecycleLayout: LinearLayout = headPrice.have_no_coupon
                // The recycle layout is visible only with a positive high price, and
                // AbTestManager's setAbTestVisible then applies its own key to that visibility.
                val hasPrice = inquiryQuickQueryRespData.highPrice > 0
                useRecycleLayout.visibility = if (hasPrice) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                with(AbTestManager) { useRecycleLayout.setAbTestVisible("ITC-442") }

                // A null reference price counts as 0. Without a positive value the empty text
                // replaces the prices and the switch button is hidden.
                if ((inquiryQuickQueryRespData.referencePrice ?: 0) > 0) {
                    headPrice.tv_empty.gone()
                    headPrice.tv_reference_price.moneyText(
                        (inquiryQuickQueryRespData.referencePrice ?: 0).formatMoney(),
                        12f
                    )
                    headPrice.tv_p2_price.moneyText(inquiryQuickQueryRespData.highPrice.formatMoney())
                    headPrice.btn_switch_inquiry_price.visible()
                    headPrice.btn_switch_inquiry_price.clearAnimation()
                    isShowReferencePrice = true
                } else {
                    headPrice.tv_empty.visible()
                    headPrice.tv_reference_price.gone()
                    headPrice.btn_switch_inquiry_price.gone()
                }
                // Pop mode scopes coupons to the product alone. Otherwise the coupon bar also
                // receives the selected ids, using 0 for missing items.
                if (isPopMode) {
                    couponBar.setPopProductInfo(productId)
                } else {
                    couponBar.setOptProductInfo(productId,
                        mutableListOf<Int>().apply {
                            selectList.forEach {
                                add(it.item?.id ?: 0)
                            }
                        }.toList())
                }
                priceArea?.addView(headPrice)
                getPjtToolbar()?.setSkuLevelName(inquiryQuickQueryRespData.levelName)
                btn_save.text = if (inquiryQuickQueryRespData.status == 2) "保存到常用" else "已保存"
                ll_confirm.visible()
                // Guides appear only from the success observer; deleteInquiry re-renders the head
                // without them.
                if (showGuide) {
                    showGuideAlert()
                    showSwitchPriceGuide()
                }
            }
        }
    }


    /**
     * Wraps each level in InquiryLevelData. Selection marks are set only when selectedId has
     * entries; otherwise each wrapper keeps its own default mark.
     */
    private fun showLevelDialog(levels: List<InquiryQuickModel.InquiryModelItem>, selectedId: List<Int>? = null) {
        val dialog = LevelFilterBottomDialog(this)
        val listData = mutableListOf<LevelData>()
        levels.forEach {
            val levelData = InquiryLevelData(it)
            if (!selectedId.isNullOrEmpty()) {
                levelData.isSelect = selectedId.contains(it.id)
            }
            listData.add(levelData)
        }
        dialog.setData(listData)
        // The picked id string is parsed to an Int, with 0 when it is not numeric, and the level
        // row is scrolled to the picked position (0 when pos is null).
        dialog.setOnPickCallback { data, pos ->
            level?.setSelected(mutableListOf<Int>().apply { add(data?.id?.toIntOrNull() ?: 0) }, true)
            level?.scrollToSelect(0, pos ?: 0)
        }
        dialog.show()
    }

    /**
     * Sends the page view under screenUrl with the publish parameters taken from the intent.
     */
    private fun trackSensor() {
        val name = screenUrl
        val params = SensorsPublishExt.createSensorPublishExt(true, intent).toTypedArray()
        SensorsDataTrackUtils2.trackCustomDefinedPage(name, *params)
    }

    /**
     * On success the status is set locally to 2, the unsaved state, and the head re-renders with
     * the save label. The screen then optionally closes or reloads all option groups. Errors only
     * toast the message.
     */
    private fun deleteInquiry(frequentlyId: Long, shouldBack: Boolean, shouldRefresh: Boolean = false) {
        showProgressLoading()
        uiScope.launch(Dispatchers.Main) {
            val result =
                inquiryViewModel.deleteInquiryQuick(DeleteFavoriteReqData(frequentlyId))
            when (result) {
                is Result.Success -> {
                    hideProgressLoading()
                    ToastUtils.showToast("取消保存成功")
                    inquiryQuickQueryRespData.status = 2
                    updateHead(2, false)
                    if (shouldBack) {
                        onBackPressed()
                    }
                    if (shouldRefresh) {
                        loadData()
                    }
                }

                is Result.Error -> {
                    hideProgressLoading()
                    ToastUtils.showToast(result.msg)
                }
                else -> {}
            }
        }
    }

    /**
     * Compares the number of groups in the product, fineness and function helpers with the number
     * of selections they reported. For example, 2 + 3 + 1 = 6 groups with 5 selections returns
     * false. Before refreshView both sides are 0, which returns true.
     */
    private fun shouldUpdateData(): Boolean {
        val productSize = product?.getData()?.size ?: 0
        val finenessSize = fineness?.getData()?.size ?: 0
        val functionSize = function?.getData()?.size ?: 0
        val listSize = productSize + finenessSize + functionSize
        val selectSize = productSelectModel.size + finenessSelectModel.size + functionSelectModel.size
        return selectSize == listSize
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_inquiry_quick, menu)
        val item = menu?.findItem(R.id.action_customer_service)
        if (item != null) {
            // Lets ConsultTool check the service menu item for this scene, passing the VIP
            // drawable as its menuVipRes.
            ConsultTool.checkVipService(senceType, serviceMenuItem = item, menuVipRes = R.drawable.service_vip_icon)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_customer_service) {
            // The consultation text is assembled from the last response; before any success it
            // carries that object's defaults.
            val text =
                "型号名称:${inquiryQuickQueryRespData.productName} SKU名称:${inquiryQuickQueryRespData.skuName} 等级名称:${inquiryQuickQueryRespData.levelName} 商品码id:${inquiryQuickQueryRespData.itemCode} 参考价:${inquiryQuickQueryRespData.referencePrice} " //组装其他会话信息
            ConsultTool.doConsult(this, ConsultTool.UdeskParam(text, sceneType = senceType))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The first priced head scrolls to the top and stores the flag. Later ones keep the user's
     * current offset.
     */
    private fun showGuideAlert() {
        if (SharedPreUtils.getPreference().getBoolean("showQuickGuideAlert", false)) {
            scrollview.smoothScrollTo(0, currentScrollY)
        } else {
            scrollview.smoothScrollTo(0, 0)
            SharedPreUtils.saveBoolean("showQuickGuideAlert", true)
        }
    }

    private fun showSwitchPriceGuide() {
        if (SharedPreUtils.getPreference().getBoolean("showSwitchPriceGuide", false)) {
            scrollview.smoothScrollTo(0, currentScrollY)
        } else {
            val stickHead = getStickHeadLayout()
            // The tooltip is posted so it anchors to the placeholder after layout has placed it.
            // The flag is stored at once, so the guide is attempted only once even if the
            // placeholder is missing.
            stickHead?.findViewById<View>(R.id.view_switch_inquiry_price_placeholder)?.post {
                stickHead.findViewById<View>(R.id.view_switch_inquiry_price_placeholder)?.let {
                    showSwitchPriceGuideLayout(it)
                }
            }
            SharedPreUtils.saveBoolean("showSwitchPriceGuide", true)
        }
    }

    /**
     * Two server codes get confirmation popups; every other code goes to BaseErrorHandler. Both
     * popups act on the frequentId extra rather than on frequentlyId.
     */
    private fun handleError(e: Result.Error) {
        when (e.code) {
            10001324 -> {
                PopupAlert(this).let {
                    it.setMessage(e.msg)
                    it.setConfirm("确认删除") { pop ->
                        pop?.dismiss()
                        deleteInquiry(frequentId, true)
                    }
                    it.setConfirmColor(R.color.colour_primary_1)

                    it.setCancel("暂不删除") { pop ->
                        pop?.dismiss()
                        onBackPressed()
                    }
                    it.showAtCenter(scrollview)
                }
            }

            // Here the cancel slot carries the delete action, which also reloads the option
            // groups, and the confirm slot only goes back.
            10001325 -> {
                PopupAlert(this).let {
                    it.setMessage(e.msg)
                    it.setCancel("删除并重选") { pop ->
                        pop?.dismiss()
                        deleteInquiry(frequentId, false, true)
                    }

                    it.setConfirm("暂不删除") { pop ->
                        pop?.dismiss()
                        onBackPressed()
                    }
                    it.showAtCenter(scrollview)
                }
            }
            else -> {
                BaseErrorHandler.handleError(e.exception)
            }
        }
    }

    /**
     * The switch button flips between reference price and recycle quote with animation; the
     * recycle label opens the quote detail sheet.
     */
    fun onclick(v: View) {
        when (v.id) {
            R.id.btn_switch_inquiry_price -> {
                showSwitchInquiryPrice(!isShowReferencePrice, true)
            }
            R.id.tv_show_recycle_pop -> {
                showSwitchInquiryPricePop()
            }
        }
    }

    fun showSwitchPriceGuideLayout(anchor: View) {
        // Builds a tooltip shown above the anchor, offset by 4dp, with a dismiss button that
        // performs no action.
        Builder().run {
            gravity = Gravity.TOP
            floatOffset = 4f.dp2px().toInt()
            build()
        }.showOkTip(anchor, R.drawable.home_icon_robot, getString(R.string.text_click_to_switch_price), "我知道了") { _, _ -> }
    }

    /**
     * Runs only with a positive reference price. A success with a positive price shows the switch
     * and opens on the recycle quote when the stored default asks for it. An error hides the
     * switch and forces the reference price; a success without a positive price changes nothing.
     */
    fun calculateQuoteProfit() {
        if ((inquiryQuickQueryRespData.referencePrice ?: 0) > 0) {
            inquiryViewModel.calculateQuoteProfit(inquiryQuickQueryRespData.referencePrice!!).observe(this, Observer {
                val stickHead = getStickHeadLayout()
                when (it) {
                    is Result.Success -> {
                        it.data?.data?.let {
                            quoteProfitModel = it
                            if (it.price > 0) {
                                stickHead?.findViewById<Button>(R.id.btn_switch_inquiry_price)?.visible()
                                showSwitchInquiryPrice(!useRecyclePriceDefault, false)
                            }
                        }
                    }
                    is Result.Error -> {
                        handleError(it)
                        stickHead?.findViewById<Button>(R.id.btn_switch_inquiry_price)?.gone()
                        showSwitchInquiryPrice(true, false)
                    }
                    else -> {}
                }
            })
        }
    }

    /**
     * The head lives in whichever container FloatViewUtils last filled; the floating container is
     * checked first.
     */
    private fun getStickHeadLayout(): ViewGroup? {
        return if (fl_stick_head.childCount > 0) {
            fl_stick_head
        } else if (fl_stick_head_fixed.childCount > 0) {
            fl_stick_head_fixed
        } else null
    }

    private fun showSwitchInquiryPricePop() {
        // Without a positive recycle price, only a toast is shown instead of the sheet.
        if (quoteProfitModel.price > 0) {
            NiceBottomSheet.newInstance().setUpdateUIHandler { sheet ->
                val title = LayoutInflater.from(this)
                    .inflate(R.layout.seller_inquiry_price_pop_title, null, false)
                title?.findViewById<Button>(R.id.btn_cancel)?.setOnClickListener { sheet.dismiss() }
                val content = LayoutInflater.from(this)
                    .inflate(R.layout.seller_inquiry_price_pop_content, null, false)
                val tv_use_reference_profit_percent =
                    content.findViewById<TextView>(R.id.tv_use_reference_profit_percent)
                // The rate is scaled to a percentage before formatting; for example, a rate of
                // 0.125 becomes 12.5 before numberFormat(1).
                tv_use_reference_profit_percent.text =
                    "预计利润(${quoteProfitModel.profitRate.times(100).numberFormat(1)}%)"
                val tv_use_reference_profit_quote =
                    content.findViewById<TextView>(R.id.tv_use_reference_profit_quote)
                tv_use_reference_profit_quote.moneyText(quoteProfitModel.profit.formatMoney(), 14f)
                val tv_use_reference_quote =
                    content.findViewById<TextView>(R.id.tv_use_reference)
                tv_use_reference_quote.moneyText(quoteProfitModel.price.formatMoney(), 14f)
                val tv_use_reference_quote_count =
                    content.findViewById<TextView>(R.id.tv_use_reference_quote_count)
                tv_use_reference_quote_count.moneyText(quoteProfitModel.quotePrice.formatMoney(), 14f)
                val cb_use_recycle_price_default =
                    content.findViewById<CheckBox>(R.id.cb_use_recycle_price_default)
                cb_use_recycle_price_default.isChecked = useRecyclePriceDefault
                // The choice is committed to preferences first, then the head switches. Turning
                // recycle-as-default on shows the recycle quote and turns it off shows the
                // reference price.
                cb_use_recycle_price_default
                    .setOnCheckedChangeListener { buttonView, isChecked ->
                        SharedPreUtils.getPreference().edit()?.putBoolean("use_recycle_price_default", isChecked)?.commit()
                        showSwitchInquiryPrice(!isChecked, false)
                        useRecyclePriceDefault = isChecked
                        if (isChecked) {
                            SensorsDataTrackUtils2.trackCustomDefinedClick(
                                buttonView,
                                arrayOf(), clickName = "设置默认快速询价结果"
                            )
                        }
                    }
                val btn_change_profit_configure =
                    content.findViewById<Button>(R.id.btn_change_profit_configure)
                // The sheet is dismissed before the profit configuration screen opens for
                // quoteProfitModel's type. onResume recomputes the figures on return.
                btn_change_profit_configure.setOnClickListener {
                    SensorsDataTrackUtils2.trackCustomDefinedClick(it, arrayOf(), clickName = "修改利润配置")
                    sheet.dismiss()
                    val bundle = SellerProfitConfigureActivity.setArgument(quoteProfitModel.type)
                    val intent = Intent(this, SellerProfitConfigureActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                sheet.setTitleView(title)
                sheet.setContentView(content)
            }.showBySelfGrowthTag(supportFragmentManager)
        } else {
            ToastUtils.showToast("暂时没有查询到回收报价")
        }
    }

    /**
     * Rotation 0 marks the reference price and 180 the recycle quote. A duration of 0 makes the
     * button snap when no animation is wanted. Banner and coupon areas are shown only with the
     * reference price.
     */
    private fun showSwitchInquiryPrice(isShowReferencePrice: Boolean, needAnim: Boolean) {
        val stickHead = getStickHeadLayout()
        val duration = if (needAnim) 300L else 0L
        if (isShowReferencePrice) {
            val rotateAnimation = ObjectAnimator.ofFloat(
                stickHead?.findViewById<Button>(R.id.btn_switch_inquiry_price),
                "rotation",
                180f,
                0f,
                0f
            )
            rotateAnimation.duration = duration
            rotateAnimation.start()
            stickHead?.findViewById<TextView>(R.id.tv_show_recycle_pop)?.gone()
            val tv_reference = stickHead?.findViewById<TextView>(R.id.tv_reference)
            tv_reference?.text = "今日参考价"
            stickHead?.findViewById<TextView>(R.id.tv_reference_price)?.moneyText(
                (inquiryQuickQueryRespData.referencePrice
                    ?: 0).formatMoney(), 12f
            )
            // This repeats the high-price and AB test visibility rule of updateHead, so switching
            // back to the reference price restores the same layout.
            val useRecycle = stickHead?.findViewById<LinearLayout>(R.id.have_no_coupon)
            useRecycle?.visibility = if (inquiryQuickQueryRespData.highPrice > 0) View.VISIBLE else View.GONE
            stickHead?.findViewById<LinearLayout>(R.id.have_no_coupon)?.let {
                with(AbTestManager) { it.setAbTestVisible("ITC-442") }
            }
            fl_banner_area?.visible()
            fl_coupon_area?.visible()
        } else {
            val rotateAnimation = ObjectAnimator.ofFloat(
                stickHead?.findViewById<Button>(R.id.btn_switch_inquiry_price),
                "rotation",
                0f,
                180f,
                180f
            )
            rotateAnimation.duration = duration
            rotateAnimation.start()
            stickHead?.findViewById<TextView>(R.id.tv_show_recycle_pop)?.visible()
            stickHead?.findViewById<TextView>(R.id.tv_reference)?.text = "回收报价"
            stickHead?.findViewById<TextView>(R.id.tv_reference_price)?.moneyText(
                quoteProfitModel.quotePrice
                    .formatMoney(), 12f
            )
            val useRecycle = stickHead?.findViewById<LinearLayout>(R.id.have_no_coupon)
            useRecycle?.visibility = View.GONE
            fl_banner_area?.gone()
            fl_coupon_area?.gone()
        }
        // Either branch changes the head's contents, so its height is re-synced before the new
        // state is stored. The parameter shadows the field, which is why the field is assigned
        // through this.
        floatViewOnHeightChange()
        this.isShowReferencePrice = isShowReferencePrice
    }

    /**
     * Only acts while the fixed container holds the head, once layout has measured it (post): a
     * head sunk back in the meantime keeps its own height.
     */
    private fun floatViewOnHeightChange() {
        fl_stick_head_fixed.post {
            val stickHead = getStickHeadLayout()
            if (stickHead == fl_stick_head_fixed) {
                // The floating container takes the fixed container's measured height, and the
                // scroll placement is re-run so the head sits correctly for the current offset.
                FloatViewUtils.fixLayoutHeight(
                    fl_stick_head,
                    fl_stick_head_fixed.height
                )
                FloatViewUtils.floatViewOnScroll(fl_stick_head, fl_stick_head_fixed)
            }
        }
    }

    /**
     * The banner is hidden until the task bar reports back. A joined stable-sale task switches to
     * the instant price path; any other task shows the task bar. Pop and other modes query
     * different task sources by item code.
     */
    private fun getDealTask() {
        fl_activity_banner.gone()
        var popInquiryTask = task_bar
        popInquiryTask.setOnAccessTask { _, task ->
            if (task.joinActivityStatus == 1 && task.isStableSale()) {
                getStaleSalePrice()
            } else {
                fl_activity_banner.visible()
                task_bar.visible()
                ll_stable_sale_bar.gone()
            }
        }
        if (isPopMode) {
            task_bar.getPopInquiryTask(inquiryQuickQueryRespData.itemCode)
        } else {
            task_bar.getOptInquiryTask(inquiryQuickQueryRespData.itemCode)
        }
    }

    /**
     * Without both inquiryKey and itemCode nothing is requested, and the banner stays hidden.
     */
    private fun getStaleSalePrice() {
        fl_activity_banner.gone()
        val inquiryKey = inquiryQuickQueryRespData.inquiryKey
        val itemCode = inquiryQuickQueryRespData.itemCode
        if (inquiryKey == null || itemCode == null) {
            return
        }
        inquiryViewModel.getInstantlyPrice(inquiryKey, itemCode).observe(
            this,
            safeResultObserver {
                fl_activity_banner.visible()
                val instantlyPrice = it.data.p11Price
                val guaranteedSaleJudgeResult = it.data.guaranteedSaleJudgeResult
                // The stable-sale bar and the task bar are never shown together: whichever
                // optStableSaleVisible selects is shown and the other is hidden.
                if (optStableSaleVisible(instantlyPrice)) {
                    ll_stable_sale_bar.visible()
                    // 生成活动 banner
                    ll_stable_sale_bar.setOptLayout(guaranteedSaleJudgeResult, instantlyPrice) {
                        // The draft needs an inspection report, created from the current selection.
                        inquiryViewModel.flowCreateInspectionByPpv(
                            InquiryQuickQueryReqData(selectList.map { it.item?.id ?: 0 }, productId, inquiryFrom)
                        ).observe(this, safeResultObserver { resp ->
                            resp.data?.reportNo?.let { reportNo -> createDraft(reportNo) }
                        })
                    }
                    task_bar.gone()
                } else {
                    task_bar.visible()
                    ll_stable_sale_bar.gone()
                }
            }
        )
    }

    /**
     * Runs two steps in order: create a draft for the product, then save its SKU properties from
     * the inspection report. A null result at either step ends the coroutine without navigating.
     */
    internal fun createDraft(reportNo: String) {
        uiScope.launch {
            showProgressLoading()
            val result = inquiryViewModel.createDraftsSync(
                NCreateDraftReq(inquiryQuickQueryRespData.productId, null)
            )
            val productDraftId = result.suspendResultAsSuccess()?.data ?: return@launch
            val body = NSaveSkuPropertyReq(reportNo)
            showProgressLoading()
            val saveResult = inquiryViewModel.saveSkuPropertySync(productDraftId, body)

            val returnData = saveResult.suspendResultAsSuccess()
            if (returnData == null) {
                return@launch
            }
            // Built before the local intent below shadows the activity's intent, so these
            // parameters still come from the activity's extras.
            val customDefinedPage =
                SensorsPublishExt.createSensorPublishExt(false, intent)
            val intent =
                DeepLinkContract.intentToPopFillProductDetailInfoActivity(
                    SensorInquiryFrom.QUICK.value,
                    productDraftId,
                    reportNo,
                    "",
                    inquiryQuickQueryRespData.inquiryKey
                )
            // Each tracking pair is appended to the deep link as a query parameter before it is
            // launched.
            val destSchema = intent.buildUpon().apply {
                for (item in customDefinedPage) {
                    appendQueryParameter(item.first, item.second)
                }
            }.build()
            destSchema.launch()
        }
    }

    /**
     * Delivered on the main thread, so finish runs on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCloseEvent(event: PublishCloseEvent) {
        finish()
    }
}

/*
 * Runs the quick-inquiry step for relaunching an item. It loads options in up to three sections
 * (product, fineness and function), queries a price for the combined selection, and on confirm
 * saves the chosen ids and product info before asking the view model to republish a draft.
 * onCreate wires the views, shows the default header and starts observing. When the option list
 * arrives, refreshView builds one RelaunchInquiryQuickHelper per non-empty section, and each
 * helper's selection callback leads into requestData. requestData sends the price query only after
 * as many calls as there are non-empty sections, and updateHead switches the header between
 * default, loading and price layouts.
 */
package com.qualador.opt.pop.product.relaunch.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.extension.formatIntegerMoney
import com.qualador.luban.widget.span.setSkuLevel
import com.qualador.opt.optpublic.abtest.AbTestManager
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.tools.consult.ConsultTool
import com.qualador.opt.optpublic.tools.sku.SkuTool
import com.qualador.opt.optpublic.utils.FloatViewUtils
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.relaunch.RelaunchDataManager
import com.qualador.opt.pop.product.relaunch.RelaunchInquiryQuickHelper
import com.qualador.opt.pop.product.relaunch.data.relaunch_inquiryquick.InquiryQuickModel
import com.qualador.opt.pop.product.relaunch.data.relaunch_inquiryquick.InquiryQuickQueryReqData
import com.qualador.opt.pop.product.relaunch.data.relaunch_inquiryquick.InquirySelectModel
import com.qualador.opt.pop.product.relaunch.data.relaunch_inquiryquick.RelaunchInquiryQuickView
import com.qualador.opt.pop.product.relaunch.data.relaunch_inquiryquick.RelaunchInquiryQuickViewModel
import com.qualador.opt.pop.product.relaunch.data.relaunch_product.InquiryQuickQueryRespData
import com.qualador.opt.pop.product.relaunch.data.relaunch_product.RelaunchPublishModel
import com.qualador.opt.seller.quickinquiry.data.EnablePath
import com.qualador.pjt.resource.extension.moneyText
import kotlinx.android.synthetic.main.activity_relaunch_inquiry_quick.*
import kotlinx.android.synthetic.main.relaunch_inquiry_head_price.view.*

class RelaunchInquiryQuickActivity: BaseActivity() {

    // Section that changed last: 0 product, 1 fineness, 2 function. requestData uses it to pick
    // the view that the price tracking event is attached to.
    private var resetType = 0
    // Latest option list passed to refreshView; shouldUpdateData reads its first section.
    private var data : List<InquiryQuickModel>? = null

    private val viewModel by lazy {
        ViewModelProvider(this).get(RelaunchInquiryQuickViewModel::class.java)
    }

    // Read from the extras under the keys that setArguments writes.
    private val itemNo by lazy {
        intent.getStringExtra("key_item_no")
    }

    private val productName by lazy {
        intent.getStringExtra("key_product_name")
    }

    private val productId by lazy {
        // Is -1 when the extra is absent; this id is sent with the path query and the price query.
        intent.getIntExtra("key_product_id", -1)
    }

    // 是否3年未售
    private val isUnSaleThree by lazy {
        intent.getBooleanExtra("is_unsale_three", false)
    }

    // 是否需要走走私贸易承诺
    private val confirmSmuggledGoods by lazy {
        intent.getIntExtra("key_is_smuggled_goods", 0)
    }

    // 历史询价key
    private val fromInquiryKey by lazy {
        intent.getStringExtra("key_inquiry_key")
    }

    // Last vertical offset reported by the scroll listener.
    private var currentScrollY = 0

    // Helpers for the three sections. Each stays null while its section has no options, so every
    // call on them uses safe access.
    private var product: RelaunchInquiryQuickHelper? = null

    private var fineness: RelaunchInquiryQuickHelper? = null

    private var function: RelaunchInquiryQuickHelper? = null

    // 产品
    private var productSelectModel: List<InquirySelectModel> = ArrayList<InquirySelectModel>()

    // 成色
    private var finenessSelectModel: List<InquirySelectModel> = ArrayList<InquirySelectModel>()

    // 功能
    private var functionSelectModel: List<InquirySelectModel> = ArrayList<InquirySelectModel>()

    // 价格
    private var inquiryQuickQueryRespData = InquiryQuickQueryRespData()

    // Combined selection in product, fineness, function order; requestData rebuilds it and the
    // confirm button reads it.
    private val selectList = mutableListOf<InquirySelectModel>()

    // Number of non-empty sections counted by refreshView; requestData waits until it has been
    // called this many times before it queries a price.
    private var expectHelperSetDataCount = 0
    private var requestDataInvokeCount = 0

    // Enabled option paths from getQuickInquiryPath; null if that request failed or has not
    // returned yet.
    private var enablePaths : List<EnablePath>? = null

    // Label of the option chosen most recently, used as the click name of the price tracking
    // event.
    private var currentSelectItem = ""

    companion object {
        /**
         * Builds the extras Bundle under the same keys that the lazy properties read, including a
         * null inquiry key when none is given.
         */
        fun setArguments(
            itemNo: String,
            productId: Int,
            productName: String,
            isUnSaleThree: Boolean = false,
            confirmSmuggledGoods: Int = 0,
            fromInquiryKey: String? = null
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("key_item_no", itemNo)
            bundle.putInt("key_product_id", productId)
            bundle.putString("key_product_name", productName)
            bundle.putBoolean("is_unsale_three", isUnSaleThree)
            bundle.putInt("key_is_smuggled_goods", confirmSmuggledGoods)
            bundle.putString("key_inquiry_key", fromInquiryKey)

            return bundle
        }
    }

    private fun initView() {

        // The frame is shown over the content while a price request runs; giving it a no-op click
        // listener makes it consume the taps meant for the views beneath.
        frame.setOnClickListener {
            // 拦截所有触摸事件
        }

        tv_level_name.gone()

        tool_bar_left_img.setOnClickListener {
            onBackPressed()
        }

        // Passes the current price result to the consult tool as a readable description. This
        // button is made visible once a price query succeeds.
        tool_bar_right_img.setOnClickListener {
            val customParams =
                "型号名称:${inquiryQuickQueryRespData.productName} " +
                        "SKU名称:${inquiryQuickQueryRespData.skuName} " +
                        "等级名称:${inquiryQuickQueryRespData.levelName} " +
                        "商品码id:${inquiryQuickQueryRespData.itemCode} " +
                        "参考价:${inquiryQuickQueryRespData.referencePrice} "
            ConsultTool.doConsult(
                this,
                param = ConsultTool.UdeskParam(desc = customParams, sceneType = 2)
            )
        }

        tool_bar_middle_tv.text = productName

        tv_function_choose_good.setOnClickListener {
            // Marks the function section as the one changed before its helper resets every
            // function option to the default.
            resetType = 2
            function?.selectDefaultItem("功能情况选择默认值")
            tv_function_choose_good.gone()
            tv_function_choose_good_end.visible()
        }

        tv_choose_good.setOnClickListener {
            // Same as the function shortcut, applied to the fineness section.
            resetType = 1
            fineness?.selectDefaultItem("成色情况选择默认值")
            tv_choose_good.gone()
            tv_choose_good_end.visible()
        }

        btn_confirm.setOnClickListener {
            SensorsDataTrackUtils2.trackCustomDefinedClick(btn_confirm, getScreenUrl(), emptyArray(), clickName = "确认，下一步")

            // Splits the combined selection into SKU property ids and level ids. Entries with a
            // null id are filtered out first, so the -1 fallback is never used.
            val skuIdList = selectList.filter {
                it?.item?.id != null && it.item?.isSkuProperty == true
            }.map { it?.item?.id ?: -1 }

            val levelIdList = selectList.filter {
                it?.item?.id != null && it.item?.isSkuProperty == false
            }.map { it?.item?.id ?: -1 }

            // Saves the ids and product info in RelaunchDataManager before the republish request;
            // onBackPressed clears both.
            RelaunchDataManager.saveInquiryQuickData(skuIdList, levelIdList)

            RelaunchDataManager.saveProductInfo(
                inquiryQuickQueryRespData.run {
                    RelaunchPublishModel.ProductInfo(
                        referencePrice = referencePrice,
                        p2Price = highPrice,
                        productId = productId,
                        productName = productName,
                        skuId = skuId,
                        skuName = skuName,
                        levelId = levelId,
                        levelName = levelName,
                        itemCode = itemCode
                    )
                }
            )

            showProgressLoading()
            // A missing item number is sent as an empty string.
            viewModel.republishDraft(itemNo = itemNo ?: "", levelPpvIds = levelIdList, skuPpvIds = skuIdList)
                .observe(this, safeResultObserver(block = {
                }))
        }

        // On every scroll change, passes both the in-scroll header container and the fixed one to
        // FloatViewUtils.
        scrollview.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            currentScrollY = scrollY
            val scrollLayout: FrameLayout = ll_stick_head
            val topLayout: FrameLayout = ll_stick_head_fixed
            FloatViewUtils.floatViewOnScroll(scrollLayout, topLayout)
        }


    }

    private fun observerData() {
        // Enabled paths are fetched first. If that fails, the option list is still requested with
        // null paths, so the sections load without path checks.
        viewModel.getQuickInquiryPath(productId).observe(this, safeResultObserver(errorBlock = {
            viewModel.getProductInfo(null)
        }, block = { it ->
            enablePaths = it.data
            viewModel.getProductInfo(enablePaths)
        }))

        // An empty option list is ignored and the default header stays.
        viewModel.inquiryQuickData.observe(this, {
            if (it.isNotEmpty()) {
                refreshView(it)
            }
        })
    }

    // Expects at least three sections in product, fineness, function order, because it indexes
    // data[0] to data[2] directly.
    private fun refreshView(data: List<InquiryQuickModel>) {
        this.data = data

        val products = data[0].inquiryModelList

        val fineness = data[1].inquiryModelList

        val functions = data[2].inquiryModelList

        // Counts the non-empty sections before any helper's setData runs, so the count is complete
        // before a selection callback reaches requestData.
        if (products.isNotEmpty()) {
            expectHelperSetDataCount++
        }
        if (fineness.isNotEmpty()) {
            expectHelperSetDataCount++
        }
        if (functions.isNotEmpty()) {
            expectHelperSetDataCount++
        }

        if (products.isNotEmpty()) {
            ll_product_container.visible()
            // A product change sets resetType to 0, stores the product selection and requests a
            // price. When both the helper's data and enablePaths are non-empty,
            // SkuTool.checkEnable runs on them and refreshes the helper afterwards.
            product = RelaunchInquiryQuickHelper(ll_product, object : RelaunchInquiryQuickHelper.OnInquiryQuickSelectCallBack {
                override fun onInquiryQuickSelect(isAllSelect: Boolean, selectData : List<InquirySelectModel>, select: String) {
                    resetType = 0
                    productSelectModel = selectData
                    currentSelectItem = select
                    requestData()

                    val list = product?.getData()
                    val paths = enablePaths
                    if (!list.isNullOrEmpty() && !paths.isNullOrEmpty()) {
                        SkuTool.checkEnable(data = list, enablePaths = paths, doAfterCheck = {
                            product?.refresh()
                        })
                    }
                }
            }
            )
            product?.setData(products)
            tv_product_title.text = data[0]?.title

            // Scrolls the section to its current selection 500 ms after setup; the fineness and
            // function sections do the same.
            ll_product.postDelayed({
                product?.scrollToCurrentSelect()
            }, 500)
        } else {
            ll_product_container.gone()
        }


        if (fineness.isNotEmpty()) {
            ll_quality_container.visible()
            this.fineness = RelaunchInquiryQuickHelper(ll_fineness, object : RelaunchInquiryQuickHelper.OnInquiryQuickSelectCallBack {
                override fun onInquiryQuickSelect(isQualityAllSelect: Boolean, selectData: List<InquirySelectModel>, select: String) {
                    resetType = 1
                    finenessSelectModel = selectData
                    currentSelectItem = select
                    // Once every fineness item is selected, the default shortcut is hidden and its
                    // end state is shown; otherwise the reverse.
                    if (isQualityAllSelect) {
                        tv_choose_good.gone()
                        tv_choose_good_end.visible()
                    } else {
                        tv_choose_good.visible()
                        tv_choose_good_end.gone()
                    }
                    requestData()
                }

            }
            )
            this.fineness?.setData(fineness)
            tv_quality_title.text = data[1]?.title

            ll_fineness.postDelayed({
                this.fineness?.scrollToCurrentSelect()
            }, 500)
        } else {
            ll_quality_container.gone()
        }


        if (functions.isNotEmpty()) {
            ll_function_container.visible()
            this.function = RelaunchInquiryQuickHelper(ll_function, object : RelaunchInquiryQuickHelper.OnInquiryQuickSelectCallBack {
                override fun onInquiryQuickSelect(isFunctionAllSelect: Boolean, selectData: List<InquirySelectModel>, select: String) {
                    resetType = 2
                    functionSelectModel = selectData
                    currentSelectItem = select
                    if (isFunctionAllSelect) {
                        tv_function_choose_good.gone()
                        tv_function_choose_good_end.visible()
                    } else {
                        tv_function_choose_good.visible()
                        tv_function_choose_good_end.gone()
                    }
                    requestData()
                }
            }
            )
            this.function?.setData(functions)
            tv_function_title.text = data[2]?.title

            ll_function.postDelayed({
                this.function?.scrollToCurrentSelect()
            }, 500)
        } else {
            ll_function_container.gone()
        }

    }

    // Example: with products and fineness non-empty and functions empty, expectHelperSetDataCount
    // is 2. The first call raises the counter to 1 and returns; the second raises it to 2 and
    // continues, as do all later calls. Any call also returns while shouldUpdateData is false.
    private fun requestData() {
        requestDataInvokeCount++
        if (!shouldUpdateData() || requestDataInvokeCount < expectHelperSetDataCount) {
            return
        }

        // The header shows the default layout and then the loading layout while the frame blocks
        // input. selectList is rebuilt in between, so the query carries all three current
        // selections.
        updateHead(0)
        frame.visible()
        selectList.clear()
        selectList.addAll(productSelectModel)
        selectList.addAll(finenessSelectModel)
        selectList.addAll(functionSelectModel)
        updateHead(1)

        // A null item or id is sent as 0. On error, the frame is hidden, the header returns to
        // default and the error is handled. On success, only an InquiryQuickItem replaces the
        // stored price data. Tracking then reports the platform price and the price source as '暂无'
        // unless each is above 0.
        viewModel.getProductInfoByPPV(
            InquiryQuickQueryReqData(
                selectList.map { it?.item?.id ?: 0 },
                productId
            )
        ).observe(this, safeResultObserver(errorBlock = {
            frame.gone()
            updateHead(0)
            handleError(it)
        }, block = {
            when (it) {
                is RelaunchInquiryQuickView.InquiryQuickItem -> {
                    // A result of any other type leaves the previous price data in place for the
                    // header and tracking.
                    inquiryQuickQueryRespData = it.data
                }
            }

            tool_bar_middle_tv.text = inquiryQuickQueryRespData.productName
            tool_bar_right_img.visible()
            frame.gone()

            updateHead(2)

            task_bar.getPopInquiryTask(inquiryQuickQueryRespData.itemCode)

            val view = when(resetType) {
                // Any resetType outside 0 to 2 falls back to the product section.
                0 -> ll_product
                // 成色
                1 -> ll_fineness
                // 功能
                2 -> ll_function
                else -> ll_product
            }
            SensorsDataTrackUtils2.trackCustomDefinedClick(view, getScreenUrl(), arrayOf(
                "sku_id" to inquiryQuickQueryRespData.skuId.toString(),
                "level_id" to inquiryQuickQueryRespData.levelId.toString(),
                "product_code" to inquiryQuickQueryRespData.itemCode.toString(),
                "reference_price_lower" to inquiryQuickQueryRespData.referencePrice.toString(),
                "reference_price_higher" to inquiryQuickQueryRespData.highPrice.toString(),
                "price_platform_reference" to if (inquiryQuickQueryRespData.platformReferencePrice > 0)
                    inquiryQuickQueryRespData.platformReferencePrice.toString()
                else "暂无",
                "price_from" to if (inquiryQuickQueryRespData.priceSourceType > 0)
                    inquiryQuickQueryRespData.priceSourceType.toString()
                else "暂无"),
                clickName = currentSelectItem)
        }))

    }

    // True only when the product selection has as many entries as the first section has rows; for
    // example, three product rows need three selected models.
    private fun shouldUpdateData(): Boolean {
        // first() is reached only when data is set, and refreshView sets it only from a non-empty
        // list. With no data the expected size is 0.
        val last = data?.let { it.first() }
        return productSelectModel.size == (last?.inquiryModelList?.size ?: 0)
    }

    @SuppressLint("SetTextI18n")
    private fun updateHead(type: Int) {
        ll_confirm.gone()
        tv_level_name.gone()
        tv_sku.gone()
        coupon_bar.gone()
        fl_price_area?.removeAllViews()


        when(type) {
            0 -> {
                fl_price_area?.addView(LayoutInflater.from(this).inflate(R.layout.relaunch_inquiry_head_default, null, false))
            }
            1 -> {
                fl_price_area?.addView(LayoutInflater.from(this).inflate(R.layout.relaunch_inquiry_head_loading, null, false))
            }
            2 -> {
                val priceView = LayoutInflater.from(this).inflate(R.layout.relaunch_inquiry_head_price, null, false)

                // A null reference price counts as 0, which shows the empty text instead of a
                // price.
                val referencePrice = (inquiryQuickQueryRespData.referencePrice ?: 0)
                val p2Price = inquiryQuickQueryRespData.highPrice

                if (referencePrice > 0) {
                    priceView.tv_empty.gone()
                    priceView.tv_reference_price.visible()
                    priceView.tv_reference_price.moneyText(inquiryQuickQueryRespData.referencePrice?.toDouble().formatIntegerMoney())

                    // The high price and its AB-tested view are shown only next to a positive
                    // reference price.
                    if (inquiryQuickQueryRespData.highPrice > 0) {
                        with(AbTestManager) { priceView.have_no_coupon.setAbTestVisible("ITC-442") }
                        priceView.tv_p2_price.moneyText(inquiryQuickQueryRespData.highPrice.toString())
                    }
                    else {
                        priceView.have_no_coupon.gone()
                    }
                } else {
                    priceView.tv_empty.visible()
                    priceView.tv_reference_price.gone()
                }

                fl_price_area?.addView(priceView)

                tv_level_name.visible()
                tv_level_name.setSkuLevel(inquiryQuickQueryRespData.levelName?: "")
                tv_sku.visible()
                tv_sku.text = inquiryQuickQueryRespData.skuName
                ll_confirm.visible()

                // The coupon bar gets the reference price when it is positive, otherwise the high
                // price; when neither is positive, it is not set. Example: reference 0 and high
                // 1200 passes 1200.
                if (referencePrice > 0) {
                    coupon_bar.setItemNo(itemNo, referencePrice)
                } else if (p2Price > 0) {
                    coupon_bar.setItemNo(itemNo, p2Price)
                }
            }
        }
    }

    // Leaving the screen clears the ids and product info that the confirm button saved.
    override fun onBackPressed() {
        super.onBackPressed()
        RelaunchDataManager.resetInquiryQuickData()
        RelaunchDataManager.resetProductInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView and updateHead touch the synthetic view
        // references.
        setContentView(R.layout.activity_relaunch_inquiry_quick)

        initView()

        updateHead(0)

        observerData()

    }

    override fun onResume() {
        super.onResume()
        SensorsDataTrackUtils2.trackViewScreen(this, getScreenUrl())
    }

    // Screen name used for both the view tracking and the click tracking.
    override fun getScreenUrl(): String {
        return "RelaunchInquiryQuickActivity"
    }
}

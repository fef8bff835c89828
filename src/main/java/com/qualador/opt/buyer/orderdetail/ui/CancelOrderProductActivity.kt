/*
 * Shows the products of one recycler order and lets the buyer cancel payment for some or all of
 * them. onCreate wires the list and the bottom button, then calls onRefresh, which first loads the
 * cancel rule; that result sets whole-order or per-item mode, may close the screen, and only then
 * calls the base refresh that loads products. Selection callbacks from the base class keep
 * selectProductNos, which drives the button label and the cancel requests. Cancelling takes two
 * requests: getCancelInfo supplies the tip text and reasons for a PopupAlert, and confirming with
 * a reason sends cancelOrder, whose success path shows the fine summary, may post
 * ReceiveConfirmSucceedEvent, clears the selection and reloads.
 */
package com.qualador.opt.buyer.orderdetail.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.PopupAlert
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.button.LuBanButton
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.orderdetail.data.OrderDetailViewModel
import com.qualador.opt.buyer.orderdetail.models.CancelOrderReqModel
import com.qualador.opt.buyer.orderdetail.models.CancelOrderRespModel
import com.qualador.opt.buyer.orderdetail.models.CancelOrderTipReqModel
import com.qualador.opt.buyer.orderpackage.events.ReceiveConfirmSucceedEvent
import com.qualador.opt.buyer.orderproduct.adapters.OrderProductListAdapter
import com.qualador.opt.buyer.orderproduct.base.AbsOrderProductsFilterActivity
import com.qualador.opt.buyer.orderproduct.models.OrderProductModel
import com.qualador.opt.buyer.orderproduct.models.OrderProductTypeModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.spanutils.RoundTagSpan
import com.qualador.pjt.resource.extension.priceFormat
import org.greenrobot.eventbus.EventBus

/**
 * 获取某个订单下的所有的商品列表
 */
class CancelOrderProductActivity : AbsOrderProductsFilterActivity(), View.OnClickListener {

    /**
     * Set from the cancel rule in onRefresh. A zero on the first refresh closes the screen, and
     * after a cancel it is compared with the selection size to decide whether everything
     * cancelable was cancelled.
     */
    private var cancelAbleOrderCount: Int = 0
    /**
     * Set from the cancel rule. When true, the menu and filter bar are hidden, the button counts
     * every cancelable item, selection icons are hidden through onSHowSelectedProductIco, and the
     * bottom button sends a whole-order cancel.
     */
    private var wholeOrderCancel = false

    /**
     * Read once from the extra written by start. A missing extra becomes an empty string. Every
     * request on this screen is scoped by this value.
     */
    private val mRecyclerOrderNo: String by lazy {
        intent.getStringExtra("args_key_recycler_order_no") ?: ""
    }

    /**
     * Scoped to this activity through ViewModelProvider, so repeated access returns the same
     * instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(OrderDetailViewModel::class.java)
    }

    override fun preFilterPopupWindowShow() {}

    /**
     * The type codes match the ones onClick passes to prepare2ShowFilterPopupWindow: 4 is the
     * category/product header and 5 is the level header. The open header turns orange with an up
     * arrow, and onDismiss undoes this.
     */
    override fun afterFilterPopupWindowShow(type: Int) {
        when (type) {
            4 -> {
                findViewById<CheckedTextView>(R.id.filter_category_product)?.let {
                    it.setTextColor(ContextCompat.getColor(this, R.color.color_ff542a))
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_drop_up_ff542a_18dp, 0
                    )
                }
            }
            5 -> {
                findViewById<CheckedTextView>(R.id.filter_level)?.let {
                    it.setTextColor(ContextCompat.getColor(this, R.color.color_ff542a))
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_drop_up_ff542a_18dp, 0
                    )
                }
            }
        }
    }

    /**
     * The same layout is hidden in whole-order mode, so no filter popup is anchored there in that
     * mode.
     */
    override fun getFilterPopupWindowAnchor(): View = findViewById(R.id.order_detail_top_filter_layout)

    override fun getRecyclerView(): RecyclerView = findViewById(R.id.order_detail_content_list)

    override fun provideExtProperties(): Map<String, String> {
        return mapOf<String, String>("recyclerOrderNo" to mRecyclerOrderNo)
    }

    /**
     * Page index comes from the base class's mCurrentPage, with 20 items per page and
     * productStatus fixed at 20 for every page.
     */
    override fun initProductsReqParams(): HashMap<String, Any> {
        return hashMapOf<String, Any>().also {
            it["pageIndex"] = mCurrentPage
            it["pageSize"] = 20
            it["recyclerOrderNo"] = mRecyclerOrderNo
            it["productStatus"] = 20
        }
    }

    override fun getProductsListType(): Int = 5

    /**
     * The category, brand, product type, level and statistics requests below are all scoped only
     * by the order number.
     */
    override fun initCategoryReqParams(): HashMap<String, Any> {
        return hashMapOf<String, Any>().also {
            it["recyclerOrderNo"] = mRecyclerOrderNo
        }
    }

    override fun initBrandReqParams(): HashMap<String, Any> {
        return hashMapOf<String, Any>().also {
            it["recyclerOrderNo"] = mRecyclerOrderNo
        }
    }

    override fun initProductTypeReqParams(): HashMap<String, Any> {
        return hashMapOf<String, Any>().also {
            it["recyclerOrderNo"] = mRecyclerOrderNo
        }
    }

    override fun initLevelReqParams(): HashMap<String, Any> {
        return hashMapOf<String, Any>().also {
            it["recyclerOrderNo"] = mRecyclerOrderNo
        }
    }

    override fun initStatisticsReqParams(): HashMap<String, Any> {
        return hashMapOf<String, Any>().also {
            it["recyclerOrderNo"] = mRecyclerOrderNo
        }
    }

    /**
     * Sends no parameters; initFilerBar also hides the status filter.
     */
    override fun initStatusReqParams(): HashMap<String, Any> {
        return hashMapOf()
    }

    /**
     * Called by onRefresh right after the base refresh. It shows the spinner and resets the
     * category and level headers to their default labels. The status header is not reset.
     * onLoadProductComplete clears the spinner.
     */
    override fun onRefreshStart() {
        super.onRefreshStart()
        findViewById<SwipeRefreshLayout>(R.id.order_detail_content_list_refresh)?.let {
            it.isRefreshing = true
        }
        findViewById<CheckedTextView>(R.id.filter_category_product)?.let {
            it.text = getString(R.string.order_package_category_product)
        }
        findViewById<TextView>(R.id.filter_level_count)?.let {
            it.isVisible = false
        }
        findViewById<CheckedTextView>(R.id.filter_level)?.let {
            it.text = getString(R.string.order_package_level)
        }
    }

    /**
     * With one level, for example "A", the header shows "A" and the count is hidden. With three
     * levels, the header shows the default label and the count shows "3". With none, the default
     * label shows and the count is hidden.
     */
    override fun updateLevelFilterUI(selectedLevels: ArrayList<String>) {
        findViewById<TextView>(R.id.filter_level_count)?.let { tv ->
            tv.text = selectedLevels.size.toString()
            tv.isVisible = selectedLevels.size > 1
        }
        if (selectedLevels.size == 1) {
            findViewById<CheckedTextView>(R.id.filter_level)?.let {
                it.text = selectedLevels[0]
            }
        } else {
            findViewById<CheckedTextView>(R.id.filter_level)?.let {
                it.text = getString(R.string.order_package_level)
            }
        }
    }

    override fun updateStatusFilterUI(selectedStatusName: String) {
        findViewById<CheckedTextView>(R.id.filter_status)?.let {
            it.text = selectedStatusName
        }
    }

    /**
     * Checks run in order and apply only when exactly one model is selected. A real product
     * (productId not -1) shows its name, so "ABCDEF" becomes "ABCD...". Otherwise a brand that is
     * not empty and not the "all" string is shown cut to 4 characters with no ellipsis. Otherwise
     * a category is shown cut to 4. Anything else, including several models, shows the default
     * label.
     */
    override fun updateCategoryFilterUI(selectedCategoryName: String, selectedBrandName: String, selectedModels: ArrayList<OrderProductTypeModel>) {
        if (selectedModels.size == 1 && selectedModels[0].productId != -1) {
            val name = if (selectedModels[0].productName.length <= 4) {
                selectedModels[0].productName
            } else {
                "${selectedModels[0].productName.substring(0, 4)}..."
            }
            findViewById<CheckedTextView>(R.id.filter_category_product)?.let {
                it.text = name
            }
        } else if (selectedModels.size == 1 && selectedBrandName.isNotEmpty() && selectedBrandName != getString(R.string.order_package_all)) {
            val name = if (selectedBrandName.length > 4) {
                selectedBrandName.substring(0, 4)
            } else {
                selectedBrandName
            }
            findViewById<CheckedTextView>(R.id.filter_category_product)?.let {
                it.text = name
            }
        } else if (selectedModels.size == 1 && selectedCategoryName.isNotEmpty()) {
            val name = if (selectedCategoryName.length > 4) {
                selectedCategoryName.substring(0, 4)
            } else {
                selectedCategoryName
            }
            findViewById<CheckedTextView>(R.id.filter_category_product)?.let {
                it.text = name
            }
        } else {
            findViewById<CheckedTextView>(R.id.filter_category_product)?.let {
                it.text = getString(R.string.order_package_category_product)
            }
        }
    }

    /**
     * Stops the spinner whether or not more pages remain.
     */
    override fun onLoadProductComplete(noMoreData: Boolean) {
        findViewById<SwipeRefreshLayout>(R.id.order_detail_content_list_refresh)?.let {
            it.isRefreshing = false
        }
    }

    /**
     * Set to false in whole-order mode. invalidateOptionsMenu then rebuilds the menu through
     * onCreateOptionsMenu.
     */
    private var isShowMenu = true

    /**
     * The menu is inflated on every rebuild, and every item's visibility follows isShowMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_order_cancel_products, menu)
        if (isShowMenu) {
            menu?.let {
                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)
                    item.isVisible = true
                }
            }
        } else {
            menu?.let {
                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)
                    item.isVisible = false
                }
            }
        }
        return true
    }

    /**
     * The menu action always asks for a whole-order cancel, whatever wholeOrderCancel is. The
     * bottom button passes the current mode instead. Tracking runs only when a toolbar exists.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_order_cancel_products) {
            with(getPjtToolbar()) {
                if (this != null) {
                    SensorSet.trackCancelOrder1(this)
                }
            }
            cancelPay(true)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Holds the orderNo of each selected product. add does not check for an existing entry and
     * remove drops only the first match. The button count is the list size.
     */
    private var selectProductNos: ArrayList<String> = ArrayList()

    override fun onSelectedProduct(orderProductModel: OrderProductModel) {
        selectProductNos.add(orderProductModel.orderNo)
        updateCancelPayCount(selectProductNos.size)
    }

    override fun onUnSelectedProduct(orderProductModel: OrderProductModel) {
        selectProductNos.remove(orderProductModel.orderNo)
        updateCancelPayCount(selectProductNos.size)
    }

    /**
     * Returns this same list instance, not a copy, so the base class sees later clears.
     */
    override fun getSelectCancelProduct(): List<String> = selectProductNos

    /**
     * Also used as the page name for tracking in onCreate.
     */
    override fun getScreenUrl(): String = "CancelOrderProductActivity"

    override fun getStatisticsInfoView(): TextView? = null

    override fun scroll2Top(): Int {
        return 0
    }

    override fun getEmptyHintResId(): Int = R.string.order_products_no_data_tip

    override fun getHeaderViews(): List<View> {
        return listOf()
    }

    /**
     * Selection icons appear only in per-item mode.
     */
    override fun onSHowSelectedProductIco(): Boolean {
        return !wholeOrderCancel
    }

    /**
     * 取消
     * @param isWholeOrderCancel 是否是全网取消，false代表用户自己选择要取消的商品
     */
    private fun cancelPay(isWholeOrderCancel: Boolean) {
        // A whole-order tip request carries a null product list. A per-item request carries the
        // current selection.
        val cancelOrderTipReqModel: CancelOrderTipReqModel
        cancelOrderTipReqModel = if (isWholeOrderCancel) {
            CancelOrderTipReqModel(mRecyclerOrderNo, isWholeOrderCancel, "", null)
        } else {
            CancelOrderTipReqModel(mRecyclerOrderNo, isWholeOrderCancel, "", selectProductNos)
        }
        // On failure, handleError runs first. Code 100004 closes the screen. Any other error
        // clears the selection and calls onRefresh, so the list and button match the server again.
        viewModel.getCancelInfo(cancelOrderTipReqModel)
                .observe(this, safeResultObserver({
                    handleError(it)
                    if (it.code == 100004) {
                        finish()
                    } else {
                        //需要清除
                        selectProductNos.clear()
                        onRefresh()
                    }
                }, {
                    // A null cancelOrderCount is treated as nothing cancelable, so the screen
                    // shows a toast and closes before any dialog is built.
                    if (it.cancelOrderTipRespModel?.cancelOrderCount == null) {
                        ToastUtils.showToast("订单已被取消/完成支付，无法取消。")
                        finish()
                        return@safeResultObserver
                    }
                    // Captured by the radio listener and the confirm callback. It stays empty
                    // until a reason is checked, and an empty value blocks confirmation.
                    var mSelectCancelReason = ""
                    val view: View = LayoutInflater.from(this@CancelOrderProductActivity).inflate(R.layout.alert_cancel_product_item, null, false)
                    val rg: RadioGroup = view.findViewById(R.id.rg)
                    // One radio button is inflated into the group for each reason. If
                    // cancelReasons is null the group is empty, so no reason can be picked and
                    // confirm only shows the toast.
                    it.cancelReasons?.forEach { c ->
                        val rb: RadioButton = layoutInflater.inflate(R.layout.alert_cancel_product_rb_item, rg, false) as RadioButton
                        rg.addView(rb)
                        rb.text = c.name
                    }
                    // The reason sent to the server is the checked button's label text.
                    rg.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
                        val rbSelect = group.findViewById<RadioButton>(checkedId)
                        mSelectCancelReason = rbSelect.text.toString()
                    }

                    val tv_alert_cancel_product_hint: TextView = view.findViewById(R.id.tv_alert_cancel_product_hint)

                    // Formatted on its own so its length can locate it, because it sits at the
                    // very end of the tip string.
                    val violateAmount = it.cancelOrderTipRespModel?.violateAmount.priceFormat(16F, 16F)
                    val cancelOrderTipString = "取消支付${it.cancelOrderTipRespModel?.cancelOrderCount}个物品，合计${it.cancelOrderTipRespModel?.totalSaleAmount.priceFormat(16F, 16F)}\n将产生罚款${violateAmount}"
                    val strBuilder = SpannableStringBuilder()
                    strBuilder.append(cancelOrderTipString)
                    // The span covers the last violateAmount.length characters, which is exactly
                    // the fine. For a 30-character tip whose fine is 5 characters, it covers 25 to
                    // 30.
                    strBuilder.setSpan(RoundTagSpan(Color.parseColor("#FFFFFF"), 0.0f, 45f, ScreenUtils.sp2px(16f), Color.parseColor("#FF542A")), cancelOrderTipString.length - violateAmount.length, cancelOrderTipString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tv_alert_cancel_product_hint.text = strBuilder

                    // Shown centred over the bottom cancel button.
                    PopupAlert(this@CancelOrderProductActivity).apply {
                        setContent(view)
                        setConfirm("确认取消", object : PopupAlert.PopupConfirmListener {
                            override fun onClick(window: PopupWindow?) {
                                // With no reason chosen, a toast appears and the dialog stays
                                // open.
                                if (mSelectCancelReason.isNotEmpty()) {
                                    // Both branches pass selectProductNos; only the whole-order
                                    // flag differs.
                                    val model = if (isWholeOrderCancel) {
                                        CancelOrderReqModel(selectProductNos, mRecyclerOrderNo, true, mSelectCancelReason)
                                    } else {
                                        CancelOrderReqModel(selectProductNos, mRecyclerOrderNo, false, mSelectCancelReason)
                                    }
                                    // Errors here show a dialog instead of calling handleError,
                                    // then close the screen or reload just like the tip request.
                                    // Success goes to onCancelSuccess. The popup is dismissed as
                                    // soon as the request is issued, without waiting for the
                                    // result.
                                    viewModel.cancelOrder(model)
                                            .observe(this@CancelOrderProductActivity, safeResultObserver({
                                                showErrorMessage(it.msg)
                                                if (it.code == 100004) {
                                                    finish()
                                                } else {
                                                    //需要清除
                                                    selectProductNos.clear()
                                                    onRefresh()
                                                }
                                            }, { resp: BaseResponse<CancelOrderRespModel> ->
                                                onCancelSuccess(resp.data)
                                            }))
                                    window?.dismiss()
                                } else {
                                    ToastUtils.showToast("请选择取消原因")
                                }
                            }
                        })
                        setConfirmColor(R.color.btn_confirm)
                        // Dismisses without sending any request; the selection is kept.
                        setCancel("放弃取消", object : PopupAlert.PopupCancelListener {
                            override fun onClick(window: PopupWindow?) {
                                window?.dismiss()
                            }
                        })
                    }.showAtCenter(findViewById<LuBanButton>(R.id.tv_cancel_pay))
                }))
    }

    /**
     * Only the first cancel rule result may close the screen for a zero count. Later refreshes,
     * such as one after a cancel leaves nothing, keep the screen open.
     */
    private var firstRefresh = true

    /**
     * Used for swipe refresh and for reloads after cancel or error. The product list reloads only
     * inside the success branch through super.onRefresh. On failure, handleError runs and the list
     * is left as it is.
     */
    override fun onRefresh() {
        viewModel.getCancelRule(mRecyclerOrderNo)
                .observe(this, safeResultObserver({
                    handleError(it)
                }, {
                    //违约规则 可能为空
                    if (it.data.violateRule.isNotEmpty()) {
                        findViewById<TextView>(R.id.tv_cancel_product_hint).visible()
                        findViewById<TextView>(R.id.tv_cancel_product_hint).text = it.data.violateRule
                    } else {
                        findViewById<TextView>(R.id.tv_cancel_product_hint).gone()
                    }
                    //是否是整个订单可取消
                    wholeOrderCancel = it.data.wholeOrderCancel
                    cancelAbleOrderCount = it.data.cancelAbleOrderCount
                    //如果没有要取消的订单数且第一次进入 则不进行拉页面 直接提示并返回上一页
                    if (cancelAbleOrderCount == 0 && firstRefresh) {
                        ToastUtils.showToast("订单已被取消/完成支付，无法取消。")
                        finish()
                        return@safeResultObserver
                    } else {
                        // Whole-order mode hides the menu and the filter bar and enables the
                        // button with the full cancelable count. Per-item mode binds the filter
                        // headers instead.
                        if (wholeOrderCancel) {
                            isShowMenu = false
                            invalidateOptionsMenu()
                            findViewById<View>(R.id.order_detail_top_filter_layout).gone()
                            updateCancelPayCount(cancelAbleOrderCount)
                        } else {
                            //初始化筛选栏
                            initFilerBar()
                        }
                        // The flag is cleared before loading. onRefreshStart runs after the base
                        // refresh so it can show the spinner and reset the header labels.
                        firstRefresh = false
                        super.onRefresh()
                        onRefreshStart()
                        mProductsReqParams
                    }
                }))
    }

    /** 取消成功：提示并刷新列表 */
    private fun onCancelSuccess(model: CancelOrderRespModel) {
        // Called before the selection is cleared, because showCancelMessage reads the selection
        // size to decide whether confirming closes the screen.
        showCancelMessage(model)
        //取消成功后 发送事件
        if (wholeOrderCancel || cancelAbleOrderCount == selectProductNos.size) {
            // Posted only when the whole order was cancelled or the selection covered every
            // cancelable item.
            EventBus.getDefault().post(ReceiveConfirmSucceedEvent())
        }
        //需要清除
        selectProductNos.clear()
        // Reloads the rule, so the mode may change. Because firstRefresh is now false, a zero
        // count no longer closes the screen here.
        onRefresh()
        //更新取消支付的数目为0
        updateCancelPayCount(0)
    }

    /**
     * Null amounts count as 0 and a null usedEquity counts as false. With usedEquity and an actual
     * fine of 0, the waived message appears whatever equityAmount is. With usedEquity, a due fine
     * of 50, equity of 20 and actual fine of 30, the second message lists all three amounts. Every
     * other case shows only the due fine.
     */
    private fun showCancelMessage(model: CancelOrderRespModel){
        val violateAmount = model.shouldViolateAmount?.toFloat() ?: 0f
        val equityAmount = model.equityAmount?.toFloat() ?: 0f
        val realViolateAmount = model.realViolateAmount?.toFloat() ?: 0f
        val usedEquity = model.usedEquity ?: false
        val msg = when {
            usedEquity && realViolateAmount == 0f -> {
                // 使用了权益且实际罚款为0，本次免罚
                "取消成功应罚款" + violateAmount.formatMoney() + "元，本次免罚"
            }
            usedEquity && equityAmount > 0f -> {
                // 使用了权益：代表本次权益未抵消完罚款
                "取消成功，应罚款" + violateAmount.formatMoney() + "元，本次减免" + equityAmount.formatMoney() + "元，实际罚款" + realViolateAmount.formatMoney() + "元"
            }
            else -> {
                // 其余情况，正常显示罚款
                "取消成功，应罚款" + violateAmount.formatMoney() + "元"
            }
        }
        // Computed now, while the selection still holds the cancelled items. Confirming closes the
        // screen only when nothing cancelable should remain.
        val closeOnConfirm = wholeOrderCancel || cancelAbleOrderCount == selectProductNos.size
        showAskDialog(null, msg, null, "我知道了",
                confirmColor = R.color.btn_confirm, clickConfirm = {
            if (closeOnConfirm) {
                finish()
            }
        })
    }

    /**
     * An information dialog only; confirming takes no further action.
     */
    private fun showErrorMessage(errorMsg: String) {
        showAskDialog(msg = errorMsg, confirm = "我知道了",
                confirmColor = R.color.btn_confirm)
    }

    /**
     * Runs on each per-item refresh, and setting the same listener again replaces the old one. The
     * status filter and its container are hidden because this screen sends no status parameters.
     */
    private fun initFilerBar() {
        findViewById<CheckedTextView>(R.id.filter_category_product)?.setOnClickListener(this)
        findViewById<CheckedTextView>(R.id.filter_level)?.setOnClickListener(this)
        findViewById<CheckedTextView>(R.id.filter_status)?.gone()
        findViewById<FrameLayout>(R.id.fl_filter_status)?.gone()
    }

    /**
     * Resets both headers to grey with a down arrow, whichever popup was open.
     */
    override fun onDismiss() {
        findViewById<CheckedTextView>(R.id.filter_category_product)?.let {
            it.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.ic_arrow_drop_down_999999_18dp, 0
            )
        }
        findViewById<CheckedTextView>(R.id.filter_level)?.let {
            it.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.ic_arrow_drop_down_999999_18dp, 0
            )
        }
    }

    /**
     * setContentView must come before any findViewById. The adapter comes from the base class. The
     * button starts disabled at count 0, and onRefresh is called last so the cancel rule request
     * starts after the views are ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancel_order_product_layout)
        findViewById<SwipeRefreshLayout>(R.id.order_detail_content_list_refresh)?.let {
            it.setColorSchemeResources(R.color.default_swip_color)
            it.setOnRefreshListener(this)
        }
        findViewById<RecyclerView>(R.id.order_detail_content_list)?.let {
            it.addItemDecoration(OrderProductListAdapter.PaddingItemDecoration(this))
            it.adapter = mProductAdapter
        }
        // The bottom button is routed to onClick, which cancels in the current mode.
        findViewById<LuBanButton>(R.id.tv_cancel_pay).setOnClickListener(this)

        // 埋点
        trackSensor(getScreenUrl())
        /**
         * 初始状态取消支付的数量 0
         */
        updateCancelPayCount(0)
        /**
         * 导航监听
         */
        getPjtToolbar()?.setNavigationOnClickListener {
            // Back navigation posts this event on every exit, whether or not anything was
            // cancelled.
            EventBus.getDefault().post(ReceiveConfirmSucceedEvent())
            finish()
        }
        onRefresh()
    }

    // 埋点
    private fun trackSensor(currentTarget: String) {
        // Records the page with extension properties built from the launch intent.
        SensorsDataTrackUtils2.trackCustomDefinedPage(currentTarget,
                *SensorsPublishExt.createSensorPublishExt(true, intent).toTypedArray())
    }

    /**
     * A count of 0 shows the plain label and disables the button. For example, 3 shows "取消支付(3)"
     * and enables it.
     */
    private fun updateCancelPayCount(count: Int) {
        //更新取消的数量
        if (count == 0) {
            findViewById<LuBanButton>(R.id.tv_cancel_pay).apply {
                text = "取消支付"
                isEnabled = false
            }
        } else {
            findViewById<LuBanButton>(R.id.tv_cancel_pay).apply {
                text = "取消支付($count)"
                isEnabled = true
            }
        }
    }

    /**
     * Filter headers open popup type 4 or 5, which afterFilterPopupWindowShow uses. The cancel
     * button uses the mode from the latest cancel rule.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.filter_category_product -> {
                SensorSet.trackCancelFilterModel(v)
                prepare2ShowFilterPopupWindow(4)
            }
            R.id.filter_level -> {
                SensorSet.trackCancelFilterLevel(v)
                prepare2ShowFilterPopupWindow(5)
            }
            R.id.tv_cancel_pay -> {
                SensorSet.trackCancelPay(v)
                cancelPay(wholeOrderCancel)
            }
            else -> {
            }
        }
    }


    companion object {
        @JvmStatic
        fun start(context: Context, recyclerOrderNo: String) {
            val intent = Intent(context, CancelOrderProductActivity::class.java)
            intent.putExtra("args_key_recycler_order_no", recyclerOrderNo)
            context.startActivity(intent)
        }
    }

}

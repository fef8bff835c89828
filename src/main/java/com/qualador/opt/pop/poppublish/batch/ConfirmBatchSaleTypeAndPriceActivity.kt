/*
 * Lets the user confirm a batch's sale modes (fixed price and/or bidding), item count and prices,
 * then publishes a new batch or edits an existing one. onCreate sets listeners that write into one
 * shared BatchPublishReq and re-run checkFillInfoIsCompleted to enable btn_confirm, then asks the
 * presenter for batch info. That info goes through getItemBatchInfoSucc into productInfoModel, and
 * initView fills the form from it. Each edit of the bidding price asks the presenter for
 * start-price ranges, shown as radio buttons. A confirm click validates the inputs, shows a price
 * dialog, and only that dialog's confirm reaches confirmAlert, which runs a sale-scope check
 * before editing or publishing and then opens the success page.
 */
package com.qualador.opt.pop.poppublish.batch

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.dialog.PopupAlert
import com.qualador.framelibrary.extension.formatIntegerMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.setMoneyText
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.DefaultTextWatcher
import com.qualador.opt.pop.R
import com.qualador.opt.pop.poppublish.PopPublishViewModel
import com.qualador.opt.pop.poppublish.batch.data.BatchPublishEditResp
import com.qualador.opt.pop.poppublish.batch.data.BatchPublishReq
import com.qualador.opt.pop.poppublish.batch.data.BatchPublishResp
import com.qualador.opt.pop.poppublish.batch.data.PictureStrategyResp
import com.qualador.opt.pop.poppublish.batch.data.PopBatchPublishSuccModel
import com.qualador.opt.pop.poppublish.batch.data.PopConfirmBatchContract
import com.qualador.opt.pop.poppublish.batch.data.PopConfirmBatchPresenter
import com.qualador.opt.pop.poppublish.category.viewmodel.PopCategoryViewModel
import com.qualador.pjt.resource.extension.moneyText
import kotlinx.android.synthetic.main.pop_activity_batch_confirm_sale_type_price.*
import org.greenrobot.eventbus.Subscribe

class ConfirmBatchSaleTypeAndPriceActivity : BaseActivity(),
        PopConfirmBatchContract.View {

    private var prevBatchCount = 0
    /**
     * Read lazily from the extra written by setArguments; false when the extra is absent.
     */
    private val isEdit by lazy { intent?.getBooleanExtra("KEY_ARG_BOOL_IS_EDIT", false) ?: false }
    private val batchId by lazy { intent?.getIntExtra("KEY_ARG_BATCH_ID", 0) ?: 0 }
    /**
     * Null until getItemBatchInfoSucc runs; reads before that fall back through elvis defaults,
     * mostly to 0.
     */
    private var productInfoModel: PictureStrategyResp? = null
    /**
     * The chosen range value, or null when none is chosen; resetPriceRange clears it on every
     * bidding-price edit.
     */
    private var startPriceRange: Int? = null
    /**
     * True when the last range response was non-empty; checkFillInfoIsCompleted then also requires
     * startPriceRange to be set.
     */
    private var hasRangePrice: Boolean = false

    /**
     * 0 marks an invalid count, which keeps btn_confirm disabled and is rejected again on confirm
     * click.
     */
    private var currentBatchCount = 0
    /**
     * 1 is set by checkCurrentPrice (reference price), 2 by checkSelfPrice; copied into publishReq
     * on confirm, where 1 also forces startPrice to the reference price.
     */
    private var bidWay = 0

    /**
     * Attached to this view on first use, which is the getItemBatchInfo call at the end of
     * onCreate; stopped in onDestroy.
     */
    private val presenter: PopConfirmBatchContract.Presenter by lazy { PopConfirmBatchPresenter().apply { attachView(this@ConfirmBatchSaleTypeAndPriceActivity) } }
    private val popViewModel by lazy { ViewModelProvider(this).get(PopCategoryViewModel::class.java) }
    private val popPublishViewModel by lazy { ViewModelProviders.of(this).get(PopPublishViewModel::class.java) }

    /**
     * Mutated by every listener below and sent as-is from confirmAlert, so its fields hold the
     * latest UI state.
     */
    private val publishReq = BatchPublishReq()

    companion object {
        // Keys must match the ones read by isEdit and batchId; batchId reads as 0 when missing.
        fun setArguments(batchId: Int, isEdit: Boolean = false) = Bundle().apply {
            putBoolean("KEY_ARG_BOOL_IS_EDIT", isEdit)
            putInt("KEY_ARG_BATCH_ID", batchId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pop_activity_batch_confirm_sale_type_price)
        registerEventBus()

        // The switches are checked before their listeners exist, so the request flags are set by
        // hand to match.
        publishReq.isFixedSale = true
        publishReq.isBidding = true
        sb_sale.isChecked = true
        sb_fixed_sale.isChecked = true
        // Stays disabled until batch info has loaded and checkFillInfoIsCompleted passes.
        btn_confirm.isEnabled = false

        iv_close.setOnClickListener {
            fl_guide.gone()
        }

        iv_batch_minus.setOnClickListener {
            // Count never goes below 1 through this button; at 1 it only shows a toast.
            if (currentBatchCount <= 1) {
                ToastUtils.showToast("物品数量不能少于1")
                return@setOnClickListener
            }
            currentBatchCount--
            refreshMinusIcon()
            // setText re-enters the tv_batch_count watcher, which parses the text and sets
            // currentBatchCount again; setSelection keeps the cursor at the end.
            tv_batch_count.setText("$currentBatchCount")
            tv_batch_count.setSelection(tv_batch_count.text.toString().length)
            prevBatchCount = currentBatchCount
        }

        iv_batch_plus.setOnClickListener {
            // Before batch info loads the maximum reads as 0, so at count 0 the plus button only
            // shows the toast.
            if (currentBatchCount == (productInfoModel?.maxBatchCount ?: 0)) {
                ToastUtils.showToast("最多发布${productInfoModel?.maxBatchCount}个物品")
                return@setOnClickListener
            }
            currentBatchCount++
            refreshMinusIcon()
            tv_batch_count.setText("$currentBatchCount")
            tv_batch_count.setSelection(tv_batch_count.text.toString().length)
            prevBatchCount = currentBatchCount
        }

        // Toggles the fixed-price section; turning it off also drops the fixed-price requirement
        // in checkFillInfoIsCompleted.
        sb_fixed_sale.setOnCheckedChangeListener { _, checked ->
            publishReq.isFixedSale = checked
            if (checked) {
                pop_confirm_sale_line.visible()
                ctl_imei.visible()
            } else {
                pop_confirm_sale_line.gone()
                ctl_imei.gone()
            }
            btn_confirm.isEnabled = checkFillInfoIsCompleted()
        }

        publishReq.isSelfing = 0

        // Toggles the bidding section and the start-price requirement together.
        sb_sale.setOnCheckedChangeListener { _, checked ->
            publishReq.isBidding = checked
            if (checked) {
                ll_bidding_auction.visible()
            } else {
                ll_bidding_auction.gone()
            }
            btn_confirm.isEnabled = checkFillInfoIsCompleted()
        }

        // Fires for user typing and for the setText calls in checkCurrentPrice, checkSelfPrice and
        // initView.
        et_bidding_price.addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Old ranges are cleared before anything else, so a range chosen for an earlier
                // price cannot stay selected.
                resetPriceRange()
                val startPrice = s.toString().toIntOrNull()
                // Empty or non-numeric text stores 0 and requests no ranges; e.g. "150" stores 150
                // and requests ranges for (skuId, 150).
                publishReq.startPrice = startPrice ?: 0

                startPrice?.let {
                    presenter.getStartPriceRange(productInfoModel?.skuId ?: 0, it)
                }

                btn_confirm.isEnabled = checkFillInfoIsCompleted()
            }
        })

        tv_batch_count.addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                // 拿到输入的数量
                val count = s.toString().toIntOrNull() ?: 0

                // E.g. with max 5, typing "8" writes "5", which re-enters this watcher and sets
                // currentBatchCount to 5 before this outer call goes on.
                if (count > (productInfoModel?.maxBatchCount ?: 0)) {
                    tv_batch_count.setText("${productInfoModel?.maxBatchCount}")
                    tv_batch_count.setSelection(tv_batch_count.text.toString().length)
                    ToastUtils.showToast("物品数量不能大于${productInfoModel?.maxBatchCount}")
                } else if (count == 0) {
                    ToastUtils.showToast("物品数量不能少于1")
                    currentBatchCount = 0
                    tv_batch_count.setSelection(tv_batch_count.text.toString().length)
                } else {
                    currentBatchCount = count
                }

                refreshMinusIcon()

                prevBatchCount = count
                btn_confirm.isEnabled = checkFillInfoIsCompleted()
            }
        })

        rg_range.setOnCheckedChangeListener { group, checkedId ->
            val range = group.findViewById<RadioButton>(checkedId).text.toString().toIntOrNull()
            publishReq.startPriceRange = range ?: 0
            startPriceRange = range ?: 0

            btn_confirm.isEnabled = checkFillInfoIsCompleted()

        }

        // Only text that parses as Int updates fixedPrice; the confirm click re-parses the field
        // rather than relying on this value.
        et_sale_price.addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                val price = s.toString().toIntOrNull()

                price?.let {
                    publishReq.fixedPrice = it
                }

                btn_confirm.isEnabled = checkFillInfoIsCompleted()
            }
        })

        // 二口价选择
        rb_type_range_reference_price.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                // The check method also unchecks the own-price button, whose listener runs with
                // false first.
                checkCurrentPrice()
            }

            // Runs after checkCurrentPrice, so even when the own-price listener wrote 1 during
            // that call, the value ends as 0.
            publishReq.isSelfing = 0
        }

        // 当日出价
        rb_type_range_own_price.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                checkSelfPrice()
            }

            // Runs after checkSelfPrice, so the reference listener's 0, fired when that call
            // unchecks it, is overwritten with 1.
            publishReq.isSelfing = 1
        }

        btn_confirm.setOnClickListener {
            publishReq.bidWay = bidWay

            if (bidWay == 1) {
                // With bidWay 1 the typed price is not used; the reference price is truncated to
                // Int, or 0 when absent.
                publishReq.startPrice = productInfoModel?.referencePrice?.toInt() ?: 0
            }

            publishReq.batchCount = currentBatchCount

            if (publishReq.batchCount <= 0) {
                ToastUtils.showToast("物品数量不能少于1个")
                return@setOnClickListener
            }

            // The fixed price is re-parsed from the field, since publishReq.fixedPrice may hold an
            // earlier valid value.
            if (sb_fixed_sale.isChecked) {
                val fixedPrice = et_sale_price.text.toString().toIntOrNull()

                if (fixedPrice == null || fixedPrice <= 0) {
                    ToastUtils.showToast("请输入一口价价格")
                    return@setOnClickListener
                }
            }

            if (sb_sale.isChecked) {
                if (publishReq.startPrice <= 0) {
                    ToastUtils.showToast("请输入起拍价")
                    return@setOnClickListener
                }
            }

            // Nothing is sent here; the request only goes out from the dialog's confirm button
            // through confirmAlert.
            showDialg()
        }

        // The answer arrives in getItemBatchInfoSucc or getItemBatchInfoFail.
        presenter.getItemBatchInfo(batchId)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onStop()
        unregisterEventBus()
    }

    private fun refreshMinusIcon() {
        // Gray at 1 or below, matching the minus button's guard.
        if (currentBatchCount <= 1) {
            iv_batch_minus.setImageResource(R.drawable.ic_minus_gray)
        } else {
            iv_batch_minus.setImageResource(R.drawable.ic_minus)
        }
    }

    /**
     * Removes the range buttons and nulls both range fields, so a new start price needs a new
     * range choice once fresh ranges arrive.
     */
    private fun resetPriceRange() {
        rg_range.removeAllViews()
        hidePriceRange()
        publishReq.startPriceRange = null
        startPriceRange = null
    }

    /**
     * 当日比价
     */
    private fun checkCurrentPrice() {
        // Reference-price mode: the p2 row is shown only for a positive p2Price, the price field
        // is locked and bidWay becomes 1.
        if ((productInfoModel?.p2Price ?: 0) > 0) {
            // P2价格或者当日成交价格
            ll_p2_price_two.visible()
            tv_p2_price_two.setMoneyText((productInfoModel?.p2Price)?.toDouble().formatIntegerMoney())
        } else {
            ll_p2_price_two.gone()
        }

        rb_type_range_reference_price.isChecked = true
        rb_type_range_own_price.isChecked = false
        ll_bidding_price_note.gone()
        et_bidding_price.isEnabled = false
        // This setText fires the bidding-price watcher, which clears the ranges and requests them
        // for the reference price.
        et_bidding_price.setText("${productInfoModel?.referencePrice}")
        ll_bidding_padding.setPadding(0, 0, 0, 0)
        today_bidding_price.text = getString(R.string.today_bidding_price)
        tv_bidding_price_unit.gone()
        bidWay = 1
    }

    /**
     * 自主定价
     */
    private fun checkSelfPrice() {
        // Own-price mode: enables the field, clears it and sets bidWay to 2.
        ll_p2_price_two.gone()
        rb_type_range_own_price.isChecked = true
        rb_type_range_reference_price.isChecked = false
        // 参考价状态 标记报价前几
        if (productInfoModel?.referencePrice != null) {
            ll_bidding_price_note.visible()
        }
        et_bidding_price.isEnabled = true
        // Clearing the text fires the watcher, which sets startPrice to 0 and requests no ranges.
        et_bidding_price.setText("")
        ll_bidding_padding.setPadding(2, 2, 2, 2)
        today_bidding_price.text = getString(R.string.today_bidding_own_price)
        tv_bidding_price_unit.visible()
        bidWay = 2

        // With isOpenPrice the guide is shown and the note is hidden again, overriding the note
        // shown just above.
        if (productInfoModel?.isOpenPrice == true) {
            fl_guide.visible()
            ll_bidding_price_note.gone()
        }
    }

    private fun toPublishSucceedPage(model: PopBatchPublishSuccModel) {
        Intent(this, PopBatchPublishSucceedActivity::class.java).run {
            // Passes isEdit so the success page knows whether this was an edit or a new publish.
            putExtras(PopBatchPublishSucceedActivity.setArguments(isEdit, model))
            startActivity(this)
        }
    }

    private fun hidePriceRange() {
        ll_bidding_start_price_range.gone()
    }

    private fun showPriceRange() {
        val startPrice = et_bidding_price.text.toString()

        // The range row appears only while the bidding field has text; the p2 row is refreshed
        // only in reference-price mode.
        if (startPrice.isNotEmpty()) {
            ll_bidding_start_price_range.visible()
        }

        if ((productInfoModel?.p2Price ?: 0) > 0) {
            if (rb_type_range_reference_price.isChecked) {
                ll_p2_price_two.visible()
                tv_p2_price_two.setMoneyText((productInfoModel?.p2Price)?.toDouble().formatIntegerMoney())
            }
        } else {
            ll_p2_price_two.gone()
        }

    }

    /**
     * Closes this screen when another screen posts that string over EventBus; other strings are
     * ignored.
     */
    @Subscribe
    fun batchPublishEvent(string: String) {
        if (string == "PopBatchProductFinishEvent") {
            finish()
        }
    }

    /**
     * Runs once per batch info response; later steps overwrite earlier ones, so the order sets the
     * final mode and field values.
     */
    private fun initView(model: PictureStrategyResp) {
        tv_product_level_name.setSkuLevelAndProduct(model.levelName, model.productName, maxLines = 1)
        tv_sku_name.text = model.skuName

        // 获取商品起拍价参考价
        if (model.referencePrice == null) {
            // No reference price: checkSelfPrice runs first, then isChangeable decides whether the
            // reference button stays visible and checked with bidWay 1.
            tv_product_ref_price.text = getString(R.string.none_price)
            ll_bidding_price_note.gone()
            tv_product_ref_price.textSize = 14f
            tv_product_ref_price.setTextColor(
                    Color.parseColor("#333333"))

            checkSelfPrice()

            if (!model.isChangeable) {
                ll_bidding_padding.setPadding(0, 0, 0, 0)
                rb_type_range_reference_price.visible()
                rb_type_range_reference_price.isChecked = true
                rb_type_range_own_price.isChecked = false
                ll_bidding_price_note.gone()
                bidWay = 1
            } else {
                // 显示自主定价
                rb_type_range_reference_price.gone()
                rb_type_range_own_price.isChecked = true
                rb_type_range_reference_price.isChecked = false
                et_bidding_price.isEnabled = true
                bidWay = 2
            }

        } else {
            ll_bidding_price_note.visible()
            tv_product_ref_price.setMoneyText(model.referencePrice.toDouble().formatIntegerMoney())
            // The note gets 80% and 100% of the reference price, e.g. a reference of 1000 gives
            // 800 and 1000.
            et_bidding_price_note.text = getString(R.string.et_bidding_price_note,
                    (model.referencePrice.toInt() * 0.8).toInt(), model.referencePrice.toInt())
            tv_product_ref_price.textSize = 24f
            tv_product_ref_price.setTextColor(
                    Color.parseColor("#FF542A"))
            checkCurrentPrice()
        }

        // 初始化二口价格，和瞬卖价格
        if ((model.p2Price ?: 0) > 0) {
            if (rb_type_range_reference_price.isChecked) {
                ll_p2_price_two.visible()
                tv_p2_price_two.setMoneyText((model.p2Price)?.toDouble().formatIntegerMoney())
            }
            if (rb_type_range_reference_price.isChecked) {
                ll_p2_price_two.visible()
                tv_p2_price_two.setMoneyText((model.p2Price)?.toDouble().formatIntegerMoney())
            }
            tv_p2_price.moneyText(model.p2Price.toString())
        } else {
            ll_p2_price_two.gone()
        }

        if (model.isOpenPrice) {
            fl_guide.visible()
            ll_bidding_price_note.gone()
        }

        // A batch count of 0 from the server is shown as 1.
        currentBatchCount = if (model.batchCount != 0) model.batchCount else 1

        if (model.isOpenPrice) {
            today_bidding_price.text = getString(R.string.today_bidding_own_price)
            tv_bidding_price_unit.visible()
        } else {
            today_bidding_price.text = getString(R.string.today_bidding_price)
            tv_bidding_price_unit.gone()
        }

        // This setText fires the count watcher, which clamps the value to maxBatchCount and sets
        // currentBatchCount again.
        tv_batch_count.setText("$currentBatchCount")
        refreshMinusIcon()

        // 是否允许自己定价
        if (model.isChangeable) {
            today_bidding_price.text = getString(R.string.today_bidding_own_price)
            tv_bidding_price_unit.visible()
        } else {
            today_bidding_price.text = getString(R.string.today_bidding_price)
            tv_bidding_price_unit.gone()
        }
        et_bidding_price.setText("${model.startPrice}")
        // Ranges are requested directly with the model's skuId, besides any request the setText
        // above triggers through the watcher.
        model.startPrice?.let {
            presenter.getStartPriceRange(model.skuId, it.toInt())
        }
        btn_confirm.isEnabled = checkFillInfoIsCompleted()
        // Final mode choice: isOpenPrice leads to own price; otherwise a visible reference button
        // leads to reference price, e.g. no reference price with isChangeable false gives bidWay
        // 1.
        if (model.isOpenPrice) {
            checkSelfPrice()
        } else {
            if (rb_type_range_reference_price.visibility == View.VISIBLE) {
                checkCurrentPrice()
            } else {
                checkSelfPrice()
            }
        }
        if (isEdit) {
            // Edit mode only: a positive onSaleCount replaces the count, and the watcher updates
            // currentBatchCount from it.
            if ((model.onSaleCount?.toInt() ?: 0) > 0) {
                tv_batch_count.setText("${model.onSaleCount}")
            }
            if (model.fixedPrice != null) {
                et_sale_price.setText("${model.fixedPrice}")
            }
        }

    }

    /**
     * Rebuilds the range buttons each time; no button starts checked, so with a non-empty list
     * confirm stays disabled until one is chosen.
     */
    override fun getStartPriceRangeSucceed(ranges: List<Int>) {
        rg_range.removeAllViews()
        hasRangePrice = ranges.isNotEmpty()

        if (ranges.isNotEmpty()) {
            showPriceRange()
        } else {
            hidePriceRange()
        }

        ranges.indices.forEach {
            // inflate attaches each new button to rg_range, so the child at index it is the one
            // just added; e.g. [100, 200] gives buttons "100" and "200".
            View.inflate(this, R.layout.pop_item_publish_range, rg_range)
            val rb = rg_range.getChildAt(it) as RadioButton
            rb.text = "${ranges[it]}"
        }

        btn_confirm.isEnabled = checkFillInfoIsCompleted()
    }

    override fun getStartPriceRangeFailed(t: Throwable) {
        // hasRangePrice keeps its last value here, since only success responses change it.
        btn_confirm.isEnabled = checkFillInfoIsCompleted()
        handleError(t)
    }

    override fun publishPopProductSucceed(respData: BatchPublishResp) {
        // The success page model is built from the publish response, including its batch count.
        toPublishSucceedPage(PopBatchPublishSuccModel(respData.batchCount,
                respData.skuId,
                respData.skuName,
                respData.productName,
                respData.levelId,
                respData.levelName,
                respData.id))
    }

    override fun publishPopProductFailed(t: Throwable) {
        handleError(t)
    }

    override fun publishEditPopProductSucceed(respData: BatchPublishEditResp) {
        // Uses currentBatchCount, which is the count passed to editPopProduct, since the edit
        // request's batchCount is zeroed.
        toPublishSucceedPage(PopBatchPublishSuccModel(currentBatchCount,
                respData.skuId,
                respData.skuName,
                respData.productName,
                respData.levelId,
                respData.levelName,
                respData.id))
    }

    override fun publishEditPopProductFailed(t: Throwable) {
        handleError(t)
    }

    override fun getItemBatchInfoSucc(data: PictureStrategyResp) {
        // Stored before initView, because the check methods it calls read productInfoModel rather
        // than the parameter.
        productInfoModel = data
        initView(data)
    }

    override fun getItemBatchInfoFail(failedMsg: String) {
        toastMsg(failedMsg)
    }

    override fun showLoading() {
        showProgressLoading("正在发布中...")
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun toastMsg(msg: String) {
        ToastUtils.showToast(msg)
    }

    private fun checkFillInfoIsCompleted(): Boolean {
        // When only one sale mode is on, the early returns judge that mode alone; without them the
        // final AND would fail, since the unchecked mode's value is false.
        val safePrice = if (sb_fixed_sale.isChecked) {
            if (!sb_sale.isChecked) {
                val fixPrice = et_sale_price.text.toString().toIntOrNull()
                // E.g. only fixed sale on, sale price "300" and count 2 gives true; an empty price
                // gives false.
                return fixPrice != null && currentBatchCount > 0
            } else {
                et_sale_price.text.toString().toIntOrNull() != null
            }
        } else false

        val startPrice = if (sb_sale.isChecked) {
            if (!sb_fixed_sale.isChecked) {
                val startPrice = et_bidding_price.text.toString().toIntOrNull()
                // Only bidding on: needs a numeric start price and, if ranges were offered, a
                // chosen range.
                return if (startPrice != null && (!hasRangePrice || startPriceRange != null)) {
                    currentBatchCount > 0
                } else false
            } else {
                // Both modes on: both prices must parse and the range rule still applies; the
                // count is checked in the final line.
                et_bidding_price.text.toString().toIntOrNull() != null &&
                        (!hasRangePrice || startPriceRange != null)
            }
        } else false

        return startPrice && safePrice && currentBatchCount > 0
    }

    private fun confirmAlert() {
        // The sale-scope check's result arrives through LiveData; publishing or editing starts
        // only on success.
        showProgressLoading()
        popViewModel.popSaleScopeCheck(productInfoModel?.productId ?: 0)
            .observe(this@ConfirmBatchSaleTypeAndPriceActivity, Observer {
                hideProgressLoading()
                // An error response opens a dialog and nothing is sent.
                if (it is Result.Error) {
                    showSaleScopeDialog(it)
                }
                if (it is Result.Success) {
                    // Reference price and open-price flag are copied in only now, right before
                    // sending.
                    publishReq.referencePrice = productInfoModel?.referencePrice?.toInt() ?: 0
                    publishReq.isOpenPrice = productInfoModel?.isOpenPrice ?: false
                    if (isEdit) {
                        // In edit mode the request's batchCount is zeroed and the count goes as a
                        // separate argument to editPopProduct.
                        publishReq.batchCount = 0
                        presenter.editPopProduct(batchId, currentBatchCount, publishReq)
                    } else {
                        showProgressLoading()
                        // New publish goes through PopPublishViewModel; a response with data leads
                        // to publishPopProductSucceed.
                        popPublishViewModel.publishPopBatch(batchId, publishReq)
                            .apply {
                                observe(this@ConfirmBatchSaleTypeAndPriceActivity,
                                    safeResultObserver(block = { resp ->
                                        resp.data?.let { publishPopProductSucceed(it) }
                                    }))
                            }
                    }
                }
            })

    }

    private fun showSaleScopeDialog(result: Result.Error) {
        // That one error code gets a dialog with its own confirm label and an empty confirm
        // action; any other error gets a plain acknowledge dialog.
        if (result.code == 60020102) {
            this.showAskDialog(msg = result.msg,
                cancel = null,
                confirm = "去缴纳保证金",
                clickConfirm = { }
            )
        } else {
            this.showAskDialog(msg = result.msg, cancel = null, confirm = "我知道了")
        }
    }

    private fun showDialg() {
        // Set inside the content-building apply block, which runs before the run block below reads
        // it.
        var realShowHint = false
        PopupAlert.Factory.create(this)
            .setTitle("确认价格")
            .setContent(LayoutInflater.from(this)
                .inflate(R.layout.pop_confirm_sale_price_alert, null, false).apply {
                    val tvConfirmSaleHint = findViewById<TextView>(R.id.tv_confirm_sale_hint)
                    tvConfirmSaleHint.text = getString(R.string.confirm_sale_alert_hint_normal)
                    val tvContent = findViewById<TextView>(R.id.tv_confirm_sale_price)

                    // 设置一口价，小于参考价的百分之60提示用户
                    val referencePrice = productInfoModel?.referencePrice?.toInt() ?: 0
                    val publishPrice = publishReq.fixedPrice
                    // Hint when the fixed price is under 60% of the reference; e.g. a reference of
                    // 1000 gives a threshold of 600, so 500 shows it.
                    if (referencePrice > 0 && publishPrice < (referencePrice * 0.6)) {
                        if (sb_fixed_sale.isChecked) {
                            realShowHint = true
                            tvConfirmSaleHint.text = getString(R.string.confirm_sale_alert_hint)
                        }
                    }

                    // Labels use black3 and prices use color_ff542a; a segment is empty when its
                    // switch is off, and the separator appears only when both are on.
                    val builder = SpannableStringBuilder()

                    var start = builder.length
                    builder.append(if (sb_sale.isChecked) "起拍价" else "")
                    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@ConfirmBatchSaleTypeAndPriceActivity, R.color.black3)), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    start = builder.length
                    builder.append(if (sb_sale.isChecked) "¥${publishReq.startPrice}" else "")
                    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@ConfirmBatchSaleTypeAndPriceActivity, R.color.color_ff542a)), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    start = builder.length
                    builder.append(if (sb_sale.isChecked) (if (sb_fixed_sale.isChecked) "，" else "") else "")
                    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@ConfirmBatchSaleTypeAndPriceActivity, R.color.black3)), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    start = builder.length
                    builder.append(if (sb_fixed_sale.isChecked) "一口价" else "")
                    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@ConfirmBatchSaleTypeAndPriceActivity, R.color.black3)), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    start = builder.length
                    builder.append(if (sb_fixed_sale.isChecked) "¥${publishReq.fixedPrice}" else "")
                    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@ConfirmBatchSaleTypeAndPriceActivity, R.color.color_ff542a)), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    // The dialog text gets an immutable copy of the builder.
                    tvContent.text = SpannedString(builder)
                })
            .run {
                (if (realShowHint) {
                    // With the hint shown, the only button dismisses the dialog, so confirmAlert
                    // is not reached and nothing is published.
                    this.setConfirm("我知道了",
                        object : PopupAlert.PopupConfirmListener {
                            override fun onClick(window: PopupWindow?) {
                                window?.dismiss()
                            }
                        }
                    )
                } else {
                    this.setConfirm("确认",
                        object : PopupAlert.PopupConfirmListener {
                            override fun onClick(window: PopupWindow?) {
                                window?.dismiss()
                                // Only this path sends the request, through the sale-scope check
                                // in confirmAlert.
                                this@ConfirmBatchSaleTypeAndPriceActivity.confirmAlert()
                            }
                        }
                    )
                    this.setCancel("取消",
                        object : PopupAlert.PopupCancelListener {
                            override fun onClick(window: PopupWindow?) {
                                window?.dismiss()
                            }
                        }
                    )
                }).showAtCenter(btn_confirm)

            }
    }

}

/*
 * Shows the return detail of one product whose serial number comes from the launching intent, and
 * lets the seller cancel that return. Each resume (and each pull-to-refresh) asks the view model
 * for the page data, then binds product info, the trace list, the express track, the return-method
 * section and finally the button area. The order matters: later binders overwrite visibility that
 * earlier ones set, and setButtonArea reads the final button visibility. Cancelling goes through a
 * confirmation dialog and a presenter that is created lazily; on success the screen closes. The
 * fee-list expand state lives in a field and survives reloads.
 */
package com.qualador.opt.seller.order.returngoods.returndetail

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.net.enums.ReturnStatusEnum
import com.qualador.opt.net.model.aftersale.LogisticsTrackModel
import com.qualador.opt.net.model.aftersale.SupplyProductReturnDetailModel
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.optpublic.base.mvp.BaseViewActivity
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.expressview.model.ExpressTimelineModel
import com.qualador.opt.optpublic.remind.OperationCenterRemind
import com.qualador.opt.optpublic.remind.OperationCenterRemindParam
import com.qualador.opt.optpublic.remind.RemindClickCallback
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.recyclerview.PjtDividerItemDecoration
import com.qualador.opt.optpublic.widget.trace.model.IProductTraceItem
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.productdetails.ProductReturnHelper
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.CancelReturnGoodsContract
import com.qualador.opt.seller.order.returngoods.applyreturn.presenter.CancelReturnGoodsPresenter
import com.qualador.opt.seller.order.returngoods.changemethod.ChangeReturnMethodActivity
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.AccountSellerAddress
import com.qualador.opt.service.biz.api.account.AccountApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import com.qualador.pjt.bubbleview.tips.Builder
import com.qualador.pjt.resource.extension.formatToDate
import com.qualador.pjt.resource.extension.setMoneyTextValue
import java.math.BigDecimal
import kotlinx.android.synthetic.main.activity_return_detail.*

class ReturnDetailActivity : BaseViewActivity(), CancelReturnGoodsContract.View {

    // Read once from the intent; falls back to an empty string when the intent or extra is
    // missing, and onCancelReturn sends no request in that case. The key matches the bundle built
    // by setArguments.
    private val productSerialNo: String by lazy {
        intent?.getStringExtra(KEY_ARG_PRODUCT_SERIAL_NO) ?: ""
    }
    // Toggled only by tv_view_detail; loadData never resets it, so an expanded fee list stays
    // expanded after a refresh as long as fee items remain.
    private var viewFeeDetailVisible = false
    // Stays null until the first cancel attempt; onDestroy stops it only if it was created.
    private var cancelReturnPresenter: CancelReturnGoodsContract.Presenter? = null
    private val productReturnHelper by lazy { ProductReturnHelper() }

    private val returnDetailViewModel by lazy { ViewModelProvider(this)[ReturnDetailViewModel::class.java] }

    // Shows the spinner, then observes the result with this activity as lifecycle owner; both the
    // error and success paths stop the spinner.
    private fun loadData() {
        refresh_layout.isRefreshing = true
        returnDetailViewModel.loadPageData(productSerialNo).observe(this, safeResultObserver({
            refresh_layout.isRefreshing = false
            handleError(it)
        }) {
            refresh_layout.isRefreshing = false
            // Runs before getSupplyProductReturnMethodSuccess, whose settings for
            // ll_self_fetch_detail and cl_address_detail win over the ones made here.
            loadProductDetailsInfoSuccess(it.productItem, it.returnMethodDetail)
            loadReturnDetailListSuccess(it.traces)
            getProductReturnExpressTrackSuccess(it.trackModels)
            getSupplyProductReturnMethodSuccess(it.productItem, it.returnMethodDetail)
            // Must come last because it decides the button container from the final visibility of
            // tv_can_return and tv_cancel_remind.
            setButtonArea()
        })
    }

    @SuppressLint("StringFormatInvalid")
    private fun loadProductDetailsInfoSuccess(
        data: ProductItem, supplyProductReturnDetailModel: SupplyProductReturnDetailModel?
    ) {
        tv_name.setSkuLevelAndProduct(data.levelName, data.productName, maxLines = 1)
        tv_sku_name.text = data.skuName
        // Substitutes a placeholder text when the IMEI is empty.
        tv_imei.text = getString(R.string.imei, data.imei.ifEmpty { "暂无" })
        // Starts visible unless the return is forced; the CANCELED and RETURNED branches below
        // hide it again.
        tv_can_return.isVisible = !data.forceReturn
        showWarningTip(data)
        // 取消提醒按钮
        if (data.returnStatus != ReturnStatusEnum.WAIT_RETURN.status && data.returnStatus != ReturnStatusEnum.RETURN_CHECK.status) {
            // The remind view is set up for every status except WAIT_RETURN and RETURN_CHECK, with
            // a click callback that does nothing here.
            OperationCenterRemind.remindOperation(tv_cancel_remind, OperationCenterRemindParam(
                false,
                ReturnStatusEnum.valueOfInt(data.returnStatus).getOperationCenterRemindType(),
                data.supplyOrderNo,
                data.productSerialNo,
                data.disableRemindClick,
                false,
                object : RemindClickCallback {
                    override fun onRemindClick() {}
                },
            ))
        } else {
            tv_cancel_remind.gone()
        }

        // 退货状态区域
        ll_return_status.visible()
        // Uses the zero string resource at a smaller size when the total is empty.
        tv_return_amount.setMoneyTextValue(
            data.returnFeeTotal,
            textSize = 20f,
            color = R.color.black3,
            valueColor = R.color.black3,
            scale = 0.7f,
            emptyTextRes = R.string.zero,
            emptyTextSize = 14f,
            bold = false,
        )
        tv_view_detail.apply {
            isVisible = data.returnFeeItems.isNotEmpty()
        }
        // The fee list needs both fee items and the user's expanded state.
        fl_fee_list.apply { isVisible = data.returnFeeItems.isNotEmpty() && viewFeeDetailVisible }

        // Replaces the adapter's list in place and redraws everything, so stale rows from a
        // previous load never remain.
        returnFeeAdapter.dataList.clear()
        returnFeeAdapter.dataList.addAll(data.returnFeeItems)
        returnFeeAdapter.notifyDataSetChanged()

        returnFailedReasonAdapter.dataList.clear()
        // Removes only reasons with code 1, and only when the return method is 200; a null
        // return-method model keeps every reason.
        returnFailedReasonAdapter.dataList.addAll(data.returnFailedReasons
            .filterNot {
                // 自提（200）方式下不展示 code 为 1 的原因
                it.code == 1 && supplyProductReturnDetailModel?.returnMethod == 200
            })
        returnFailedReasonAdapter.notifyDataSetChanged()

        // Counts the filtered list, so reasons hidden by the filter above do not make the list
        // visible.
        recycler_view_return_reasons.apply { isVisible = returnFailedReasonAdapter.itemCount > 0 }
        // Hidden only when the total is null or not positive and there are no fee items. For
        // example, a total of 0 with two items is shown, while a null total with no items is
        // hidden.
        ll_return_fee_detail.isVisible = !((data.returnFeeTotal ?: BigDecimal.ZERO) <= BigDecimal.ZERO && returnFeeAdapter.itemCount <= 0)

        cl_address_detail.isVisible = data.hasAddress()
        tv_empty_address_tips.isVisible = !data.hasAddress()

        // Tapping the empty-address hint opens the seller address route.
        tv_empty_address_tips.setOnClickListener {
            OptServiceGenerator.apply { setNetExecutor(RouterExecutor()) }.generateApi(AccountApi::class.java)
                .getAccountSellerAddressRouter(AccountSellerAddress()).launch()
        }

        tv_return_status?.text = data.returnStatusName

        // Sets the status text color per status. CANCELED also hides the cancel button and the
        // self-fetch section, and RETURNED hides the cancel button. Other statuses keep whatever
        // color the view already had.
        ReturnStatusEnum.valueOfInt(data.returnStatus).run {
            when (this) {
                ReturnStatusEnum.RETURNING,
                ReturnStatusEnum.WAIT_RETURN,
                -> {
                    tv_return_status?.apply { setTextColor(resources.getColor(R.color.color_ff5e40)) }
                }
                ReturnStatusEnum.RETURN_CHECK -> {
                    tv_return_status?.apply { setTextColor(resources.getColor(R.color.color_ff5e40)) }
                }
                ReturnStatusEnum.CANCELED -> {
                    tv_return_status?.apply { setTextColor(resources.getColor(R.color.color_ff5e40)) }
                    // 隐藏取消退货
                    tv_can_return.gone()
                    ll_self_fetch_detail.gone()
                }
                ReturnStatusEnum.RETURNED -> {
                    tv_can_return.gone()
                    tv_return_status?.apply { setTextColor(resources.getColor(R.color.black3)) }
                }
                else -> {}
            }
        }
        // The divider is shown only when the fee detail is visible and there are no failure
        // reasons.
        return_fee_detail_divider.isGone = ll_return_fee_detail.visibility == View.GONE || returnFailedReasonAdapter.dataList.isNotEmpty()
    }

    // A null list leaves the previously bound traces in place.
    private fun loadReturnDetailListSuccess(result: List<IProductTraceItem>?) {
        result?.let {
            trace_view.setTraceDataList(it)
        }
    }

    private fun initView() {

        // Each bottom button is a third of the screen width minus 12dp, converted by dp2px, so the
        // two buttons fit side by side.
        tv_cancel_remind.apply {
            layoutParams = layoutParams.apply {
                width = (ScreenUtils.getScreenWidth() / 3 - 12.0.dp2px(this@ReturnDetailActivity)).toInt()
            }
        }
        tv_can_return.apply {
            layoutParams = layoutParams.apply {
                width = (ScreenUtils.getScreenWidth() / 3 - 12.0.dp2px(this@ReturnDetailActivity)).toInt()
            }
        }
        // The cancel request is sent only after the user confirms in the dialog.
        tv_can_return.setOnClickListener {
            productReturnHelper.showCancelReturnDialog(this) {
                onCancelReturn()
            }
        }

        // Reads the current state first. The drawable then shows the down arrow when the list is
        // being collapsed and the up arrow when it is being expanded.
        tv_view_detail.setOnClickListener {
            val isShown = viewFeeDetailVisible
            tv_view_detail.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isShown) R.drawable.icon_arrow_down_blue else R.drawable.icon_arrow_up_blue, 0)
            fl_fee_list.isVisible = !isShown
            viewFeeDetailVisible = !isShown
        }

        // Nested scrolling is off so that this list scrolls with the page instead of on its own.
        recycler_view_fee.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@ReturnDetailActivity)
            adapter = returnFeeAdapter
        }

        recycler_view_return_reasons.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@ReturnDetailActivity)
            addItemDecoration(PjtDividerItemDecoration(
                dividerHeight = 0.8f.dp2px().toInt(),
                dividerColor = Color.parseColor("#efefef"),
                paddingLeft = 12f.dp2px().toInt(),
            ))
            adapter = returnFailedReasonAdapter
        }

        refresh_layout.setOnRefreshListener {
            loadData()
        }
    }

    // Created empty; initView attaches it and each load refills it in place.
    private val returnFeeAdapter by lazy { ReturnItemFeeAdapter(arrayListOf()) }

    private val returnFailedReasonAdapter by lazy { ReturnFailedReasonAdapter(arrayListOf()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_detail)
        initView()
    }

    // Reloading on every resume refreshes the page after returning from the change-method or
    // address screens.
    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun onDestroy() {
        // The presenter is stopped before the activity's own teardown.
        cancelReturnPresenter?.onStop()
        super.onDestroy()
    }

    // Creates and attaches the presenter only once; later calls reuse it.
    fun onCancelReturn() {
        if (productSerialNo.isNotEmpty()) {
            if (cancelReturnPresenter == null) {
                cancelReturnPresenter = CancelReturnGoodsPresenter().also { it.attachView(this) }
            }
            cancelReturnPresenter?.cancelReturnGoods(productSerialNo)
        }
    }

    override fun cancelReturnGoodsSuccess() {
        ToastUtils.showToast("取消退货成功")
        // Closes the screen once the return is cancelled.
        finish()
    }

    override fun cancelReturnGoodsFailed(e: Throwable) {
        ToastUtils.showErrorToast(e)
    }

    // A null model leaves the return-method section untouched. Method 200 and method 100 both show
    // the section before delegating, and any other value hides it.
    private fun getSupplyProductReturnMethodSuccess(
        itemData: ProductItem, result: SupplyProductReturnDetailModel?,
    ) {
        if (result == null) {
            return
        }
        // 200：自提，100：物流
        if (result.returnMethod == 200) {
            address_parent.isVisible = true
            ll_self_fetch_detail.isVisible = true
            bindSelfCode(result, itemData)
        } else if (result.returnMethod == 100) {
            address_parent.isVisible = true
            ll_self_fetch_detail.isVisible = true
            bindLogistics(result, itemData)
        } else {
            address_parent.isVisible = false
            ll_self_fetch_detail.isVisible = false
        }
    }

    private fun bindLogistics(
        supplyProductReturnDetailModel: SupplyProductReturnDetailModel,
        itemData: ProductItem,
    ) {
        // Received items use the formatted resource title; otherwise the title is built from a
        // literal prefix plus the method and fee-type descriptions.
        val title = if (itemData.isReceived == true) {
            getString(R.string.reject_way_name, supplyProductReturnDetailModel.returnMethodDesc + supplyProductReturnDetailModel.logisticsFeeTypeDesc)
        } else {
            "退货方式：${supplyProductReturnDetailModel.returnMethodDesc}" + supplyProductReturnDetailModel.logisticsFeeTypeDesc
        }

        iv_help.isVisible = false
        tv_self_title.apply {
            text = title
            setOnClickListener(null)
        }
        val returnLogisticsInfo = supplyProductReturnDetailModel.returnLogisticsInfo
        tv_logistics_num.apply {
            // Shown only when a logistics serial number exists; tapping it copies just the serial
            // number, without the carrier name.
            isVisible = !returnLogisticsInfo?.logisticsSerialNo.isNullOrEmpty()
            text = "物流单号：${returnLogisticsInfo?.logisticsCoopName} ${returnLogisticsInfo?.logisticsSerialNo}"
            setOnClickListener {
                returnLogisticsInfo?.logisticsSerialNo?.clipboard(this@ReturnDetailActivity)
            }
        }
        ll_self_pink_area.isVisible = false
        divider.isVisible = true
        tv_address_title.text = "收货地址"
        // When the method can be changed, the change button replaces the code views. Otherwise the
        // whole right-side title area is hidden.
        if (itemData.canChangeReturnMethod == true) {
            fl_title_right.isVisible = true
            tv_self_change_method.isVisible = true
            tv_code_is_generating.isVisible = false
            ll_show_code.isVisible = false
            tv_self_change_method.setOnClickListener {
                ChangeReturnMethodActivity.start(this, productSerialNo, supplyProductReturnDetailModel.changedReturnMethod)
            }
        } else {
            fl_title_right.isVisible = false
        }
        // The address comes from the logistics info. A blank address or missing info hides the
        // address area and the whole section, overriding the visibility set by the caller.
        returnLogisticsInfo?.run {
            if (!addressDetail.isNullOrBlank()) {
                ll_self_fetch_detail.isVisible = true
                tv_address_detail.text = addressDetail
                tv_contact_info.text = "$contactName ${contactPhone}"
                ll_address_area.visible()
            } else {
                ll_address_area.gone()
                ll_self_fetch_detail.isVisible = false
            }
        } ?: let {
            ll_address_area.gone()
            ll_self_fetch_detail.isVisible = false
        }
    }

    // Binds the self-pickup variant. It shows the warehouse address and, depending on state, a
    // change-method button, a pickup code or a code-pending notice.
    private fun bindSelfCode(
        supplyProductReturnDetailModel: SupplyProductReturnDetailModel,
        itemData: ProductItem,
    ) {
        val title = getString(R.string.reject_way_name, supplyProductReturnDetailModel.returnMethodDesc)
        tv_self_title.text = title
        // The tip text is looked up by key from OptCaseManager and is empty when the key has no
        // value.
        ll_return_method_title.setOnClickListener {
            Builder().run {
                width = LinearLayout.LayoutParams.WRAP_CONTENT
                boundOffsetX = 12f.dp2px().toInt()
                outsideTouchable = true
                gravity = Gravity.BOTTOM
                build()
            }.apply {
                val info = OptCaseManager.getKeyValue("opt_returnmethod_change2selfTip_android")?.value ?: ""
                showTip(iv_help, info)
            }
        }

        tv_logistics_num.apply {
            visibility = View.GONE
            setOnClickListener(null)
        }

        // For received items the help icon, the right-side area and the pink area are all hidden.
        if (itemData.isReceived == true) {
            iv_help.isVisible = false
            fl_title_right.isVisible = false
            ll_self_pink_area.isVisible = false
        } else {
            iv_help.isVisible = true
            fl_title_right.isVisible = true
            ll_self_pink_area.isVisible = true
        }
        divider.isVisible = false

        // The change-method button takes priority. Without it, an existing destCode is shown. A
        // missing code shows the pending notice only while RETURNING; for other statuses the right
        // area is hidden. If the item was already received, the container stays hidden even though
        // its children are set.
        if (itemData.canChangeReturnMethod == true) {
            tv_self_change_method.isVisible = true
            tv_code_is_generating.isVisible = false
            ll_show_code.isVisible = false
            tv_self_change_method.setOnClickListener {
                ChangeReturnMethodActivity.start(this, productSerialNo, supplyProductReturnDetailModel.changedReturnMethod)
            }
        } else {
            if (itemData.destCode.isNullOrEmpty()) {
                if (itemData.returnStatus == ReturnStatusEnum.RETURNING.status) {
                    tv_self_change_method.isVisible = false
                    tv_code_is_generating.isVisible = true
                    ll_show_code.isVisible = false
                } else {
                    fl_title_right.isVisible = false
                }
            } else {
                tv_self_change_method.isVisible = false
                tv_code_is_generating.isVisible = false
                ll_show_code.isVisible = true
                tv_self_code.text = itemData.destCode
            }
        }

        // Picks the address title from the status: one title for WAIT_RETURN or RETURNING, another
        // for all other statuses.
        tv_address_title.text = if (itemData.returnStatus == ReturnStatusEnum.WAIT_RETURN.status || itemData.returnStatus == ReturnStatusEnum.RETURNING.status) {
            "自提退货地址"
        } else {
            "提货地址"
        }
        tv_address_detail.text = supplyProductReturnDetailModel.warehouseAddress?.addressDetail
        ll_address_area.isVisible = !supplyProductReturnDetailModel.warehouseAddress?.addressDetail.isNullOrBlank()
        tv_contact_info.text = "${supplyProductReturnDetailModel.warehouseAddress?.recipient} ${supplyProductReturnDetailModel.warehouseAddress?.mobile}"
        // The section is shown whenever a warehouse address object exists. The address container
        // is always forced visible and the empty-address hint hidden, overriding the hasAddress
        // check made earlier.
        ll_self_fetch_detail.isVisible = supplyProductReturnDetailModel.warehouseAddress != null
        cl_address_detail.isVisible = true
        tv_empty_address_tips.isVisible = false
    }

    fun getProductReturnExpressTrackSuccess(result: List<LogisticsTrackModel>) {
        // An empty track list is bound with showEmptyView = true instead of an empty timeline.
        if (result.isNotEmpty()) {
            // Splits each timestamp into a "MM-dd" date and an "HH:mm" time for one timeline row.
            express_track_view.bindData(result.map {
                ExpressTimelineModel(it.operateTimestamp.formatToDate("MM-dd"), it.operateTimestamp.formatToDate("HH:mm"), it.remark)
            })
        } else {
            express_track_view.bindData(emptyList(), showEmptyView = true)
        }
    }

    private fun setButtonArea() {
        fl_operate_content.apply {
            // The container is hidden when neither the cancel button nor the remind view ends up
            // visible.
            isVisible = tv_can_return.visibility == View.VISIBLE || tv_cancel_remind.visibility == View.VISIBLE
        }
    }

    private fun showWarningTip(itemData: ProductItem) {
        // The warning banner appears only for RETURNING.
        if (itemData.returnStatus == ReturnStatusEnum.RETURNING.status) {
            warning_tv.visible()
            warning_tv.text = "物品将在48小时内完成退货"
        } else {
            warning_tv.gone()
        }
    }

    companion object {
        const val KEY_ARG_PRODUCT_SERIAL_NO = "KEY_ARG_PRODUCT_SERIAL_NO"

        /**
         * Builds the extras bundle whose key productSerialNo reads back in this activity.
         */
        @JvmStatic
        fun setArguments(productSerialNo: String): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_ARG_PRODUCT_SERIAL_NO, productSerialNo)
            return bundle
        }
    }

}

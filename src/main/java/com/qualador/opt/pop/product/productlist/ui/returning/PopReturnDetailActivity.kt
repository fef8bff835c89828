/*
 * Shows the return detail for one item number. Every onResume calls loadData, which asks the view
 * model for the detail and, on success, hands the model to four loaders: product, fee and status;
 * return method and receiver address; the logistics timeline; and the return-status history. The
 * refresh spinner is turned on before each request and turned off in both the error and the
 * success callback. The fee adapter's list belongs to this activity and is replaced in full on
 * every load. initView must run after setContentView, because the synthetic view references need
 * the inflated layout.
 */
package com.qualador.opt.pop.product.productlist.ui.returning

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.net.enums.ReturnStatusEnum
import com.qualador.opt.net.model.pop.PopReturnDetailModel
import com.qualador.opt.net.model.pop.PopReturnLogisticsModel
import com.qualador.opt.net.model.pop.PopReturnTraceModel
import com.qualador.opt.net.model.supplyorder.ReturnFeeItem
import com.qualador.opt.optpublic.base.mvp.BaseViewActivity
import com.qualador.opt.optpublic.expressview.model.ExpressTimelineModel
import com.qualador.opt.optpublic.utils.TimeUtils
import com.qualador.opt.optpublic.widget.trace.model.IProductTraceItem
import com.qualador.opt.optpublic.widget.trace.model.ProductTraceItemContent
import com.qualador.opt.optpublic.widget.trace.model.ProductTraceItemDate
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.productlist.vm.PopReturnDetailViewModel
import com.qualador.opt.seller.order.returngoods.returndetail.ReturnItemFeeAdapter
import com.qualador.pjt.resource.extension.formatToDate
import com.qualador.pjt.resource.extension.setMoneyTextValue

import kotlinx.android.synthetic.main.activity_pop_return_detail.*

import java.math.BigDecimal
import java.util.Date

/**
 * 退货详情
 */
class PopReturnDetailActivity : BaseViewActivity() {
    /**
     * Read once from the launching intent, under the same key that setArguments writes; if the
     * extra is missing it is an empty string, and it is passed unchanged to every request.
     */
    private val itemNo: String by lazy { intent?.getStringExtra("KEY_ITEM_NO") ?: "" }

    /**
     * Built through ViewModelProvider, so the instance is scoped to this activity and outlives
     * configuration changes.
     */
    private val returnDetailViewModel: PopReturnDetailViewModel by lazy {
        ViewModelProvider(this).get(PopReturnDetailViewModel::class.java)
    }

    /**
     * Starts empty; loadProductInfo clears and refills its dataList in place on each load.
     */
    private val returnFeeAdapter by lazy { ReturnItemFeeAdapter(arrayListOf()) }

    companion object {
        @JvmStatic
        fun setArguments(itemNo: String): Bundle {
            return Bundle().apply {
                putString("KEY_ITEM_NO", itemNo)
            }
        }
    }

    private fun initView() {
        tv_view_detail.setOnClickListener {
            // The icon is picked from the state before the toggle: a visible list is about to
            // collapse, so it gets the down arrow, and a hidden one gets the up arrow.
            val rightIcon =
                if (fl_fee_list.visibility == View.VISIBLE)
                    R.drawable.icon_arrow_down_blue
                else
                    R.drawable.icon_arrow_up_blue
            tv_view_detail.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon, 0)
            fl_fee_list.visibility =
                if (fl_fee_list.visibility == View.VISIBLE)
                    View.GONE
                else
                    View.VISIBLE
        }
        recycler_view_fee.apply {
            setHasFixedSize(true)
            // With nested scrolling off, the fee list does not take part in a parent's nested
            // scroll.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@PopReturnDetailActivity)
            adapter = returnFeeAdapter
        }

        // Pull-to-refresh repeats the same request as onResume.
        refresh_layout.setOnRefreshListener { loadData() }
    }

    private fun loadData() {
        refresh_layout.isRefreshing = true
        // The observer is bound to this activity's lifecycle; both branches reset the spinner, so
        // it cannot keep spinning after a result arrives.
        returnDetailViewModel.getReturnDetail(itemNo).observe(this, safeResultObserver({
            refresh_layout.isRefreshing = false
            handleError(it)
        }, {
            refresh_layout.isRefreshing = false
            (it.data).let { returnInfo ->
                loadProductInfo(returnInfo)
                loadExpressInfo(returnInfo)
                loadExpressTrack(returnInfo.returnLogisticsTraces)
                loadHistoryTrace(returnInfo.returnTraces)
            }
        }))
    }


    private fun loadExpressInfo(data: PopReturnDetailModel) {
        val expressMethodTitle = "退货方式：${data.returnMethodDesc}"
        // Hides the help icon and clears the title's click listener, so the title only shows the
        // return method.
        iv_help.isVisible = false
        tv_self_title.apply {
            text = expressMethodTitle
            setOnClickListener(null)
        }
        tv_logistics_num.apply {
            // A null or empty number hides the row; tapping copies the number, and the safe call
            // makes a tap with no number do nothing.
            isVisible = !data.logisticsNo.isNullOrEmpty()
            text = "物流单号：${data.logisticsNo}"
            setOnClickListener {
                data.logisticsNo?.clipboard(this@PopReturnDetailActivity)
            }
        }
        // 自提
        address_parent.isVisible = true
        // The address block is shown for every response, with the receiver name and phone joined
        // by one space.
        divider.isVisible = true
        ll_self_fetch_detail.isVisible = true
        tv_address_title.text = "收货地址"
        tv_address_detail.text = data.receiverAddress
        tv_contact_info.text = "${data.receiverName} ${data.receiverPhone}"
    }

    /**
     * 当前快递物流轨迹
     */
    private fun loadExpressTrack(returnTrace: List<PopReturnLogisticsModel>?) {
        // An empty list is still bound, so a timeline from an earlier load is cleared on refresh.
        if (returnTrace.isNullOrEmpty()) {
            express_track_view.bindTrackData(emptyList())
        } else {
            // Each operateDt is formatted twice, into a month-day part and an hour-minute part; a
            // null remark becomes empty content.
            val list = returnTrace.map {
                val remark = it.remark ?: ""
                ExpressTimelineModel(
                    date = it.operateDt.formatToDate("MM-dd"),
                    time = it.operateDt.formatToDate("HH:mm"),
                    content = remark
                )
            }

            express_track_view.bindTrackData(list)
        }
    }

    /**
     * 退货轨迹
     */
    private fun loadHistoryTrace(traceList: List<PopReturnTraceModel>?) {
        // A null list leaves trace_view untouched, while an empty list sets an empty list. Three
        // entries yield four items: one date header, then three rows.
        traceList?.let { trace ->
            val dataList = mutableListOf<IProductTraceItem>()
            if (trace.isNotEmpty()) {
                dataList.add(
                    ProductTraceItemDate(
                        date = TimeUtils.getDateFormat(Date(trace[0].operateDt), "yyyy年MM月dd日"),
                        showDivider = false
                    )
                )


                // Only index 0 has no top link, and every entry is highlighted.
                dataList.addAll(trace.mapIndexed { index, item ->
                    ProductTraceItemContent(
                        title = item.returnStatusDesc,
                        time = TimeUtils.getDateFormat(Date(item.operateDt), "HH:mm:ss"),
                        remark = item.notices?.joinToString(separator = "\n"),
                        showTopHistoryLink = index != 0,
                        highLight = true
                    )
                })
            }
            trace_view.setTraceDataList(dataList)
        }
    }


    private fun loadProductInfo(it: PopReturnDetailModel) {
        // 产品
        tv_name.setSkuLevelAndProduct(skuLevel = it.levelName, productName = it.productName.orEmpty(), maxLines = 1)
        tv_sku_name.text = it.skuName
        tv_imei.text = getString(R.string.imei, it.imei ?: "暂无")

        // A null total counts as zero, so a null total with two fee entries still shows the
        // divider.
        return_fee_detail_divider.isVisible = (it.returnFeeTotalAmount ?: BigDecimal.ZERO) > BigDecimal.ZERO || !it.returnFees.isNullOrEmpty()

        // 退货状态
        ll_return_status.visible()
        // Whole amounts only (showDecimal false); the zero string resource stands in when the
        // value is empty.
        tv_return_amount.setMoneyTextValue(
            value = it.returnFeeTotalAmount,
            textSize = 20f,
            color = R.color.black3,
            valueColor = R.color.black3,
            scale = 0.7f,
            bold = false,
            emptyTextRes = R.string.zero,
            emptyTextSize = 14f,
            showDecimal = false
        )

        // 费用详细
        val returnFeeDetailList = it.returnFees ?: listOf()
        tv_view_detail.isVisible = returnFeeDetailList.isNotEmpty()
        // Clearing before adding, then notifyDataSetChanged, removes rows left from a previous
        // refresh.
        this.returnFeeAdapter.dataList.clear()
        this.returnFeeAdapter.dataList.addAll(returnFeeDetailList.map { fee ->
            ReturnFeeItem(
                amount = fee.billAmount,
                name = fee.billTypeDesc
            )
        })
        this.returnFeeAdapter.notifyDataSetChanged()
        // 如果没有费用的话隐藏列表
        ll_return_fee_detail.isVisible = (it.returnFeeTotalAmount ?: BigDecimal.ZERO) > BigDecimal.ZERO || returnFeeAdapter.itemCount > 0

        tv_return_status?.text = it.returnStatusDesc
        // Statuses without a branch fall to else and keep whatever text color an earlier load set.
        // RETURNED is black; the check, returning, waiting and cancelled statuses use the
        // orange-red color.
        when (ReturnStatusEnum.valueOfInt(it.returnStatus)) {
            ReturnStatusEnum.RETURN_CHECK -> {
                //退货验货 橙色
                tv_return_status?.setTextColor(tv_return_status.resources.getColor(R.color.color_ff5e40))
            }
            ReturnStatusEnum.RETURNED //已退货
            -> {
                // 已退货，黑色
                tv_return_status?.setTextColor(tv_return_status.resources.getColor(R.color.black3))
            }
            ReturnStatusEnum.RETURNING, ReturnStatusEnum.WAIT_RETURN //待退货/退货中
            -> {
                tv_return_status?.setTextColor(tv_return_status.resources.getColor(R.color.color_ff5e40))
            }

            ReturnStatusEnum.CANCELED -> {
                tv_return_status?.setTextColor(tv_return_status.resources.getColor(R.color.color_ff5e40))
                // A cancelled return also hides the self-fetch detail block.
                ll_self_fetch_detail.gone()
            }
            else -> {

            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before initView touches the synthetic views.
        setContentView(R.layout.activity_pop_return_detail)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // The detail is reloaded every time the screen returns to the foreground, including the
        // first time it is shown after onCreate.
        loadData()
    }
}

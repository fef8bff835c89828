package com.qualador.opt.buyer.aftersalev2

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.PopupWindow
import obnevio.ObneVio
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.luban.playerview.event.StatusEvent
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev1.AfterSaleOperateBtnHelper
import com.qualador.opt.buyer.aftersalev2.adapter.ApplyAfterSaleDetailAdapter
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2ViewModel
import com.qualador.opt.buyer.aftersalev2.data.ReturnOrderNoResp
import com.qualador.opt.buyer.aftersalev2.data.ReturnQueryDetailResp
import com.qualador.opt.buyer.utils.toAfterSaleRule
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.model.UdeskOrderExtra
import com.qualador.opt.optpublic.deeplink.model.UdeskOrderType
import com.qualador.opt.optpublic.tools.consult.ConsultTool
import com.qualador.opt.optpublic.utils.SkeletonUtils
import kotlinx.android.synthetic.main.activity_aftersale_detailv2.*
import kotlinx.android.synthetic.main.layout_progress_detail.view.*
import kotlinx.android.synthetic.main.layout_progress_detail_item.view.*
import org.greenrobot.eventbus.Subscribe
import app.dialog.PopupAlert

class ApplyAfterSaleDetailActivityV2 : BaseActivity() {

    companion object {
        /**
         * The key must match the one read by the returnSerialNo delegate below.
         */
        fun setArguments(
            returnSerialNo: String
        ) = Bundle().apply {
            putString("returnSerialNo", returnSerialNo)
        }

    }

    internal val returnSerialNo: String by argument("returnSerialNo", "")
    private val viewModel: AfterSaleApplyV2ViewModel by viewModel()
    internal var returnQueryDetailResp: ReturnQueryDetailResp? = null
    private val bottomOperateBtnHelper by lazy {
        // After an operation succeeds, RESULT_OK tells the caller to refresh its own list, then
        // this screen reloads.
        AfterSaleOperateBtnHelper(this) {
            setResult(Activity.RESULT_OK)
            getQueryDetail()
        }
    }
    private var detailAdapter: ApplyAfterSaleDetailAdapter? = null

    private fun showEndSalePopup() {
        PopupAlert(this).run {
            setTitle("结束售后")
            setMessage("结束后无法再次发起售后")
            setConfirm("确认", onConfirmListener = object : PopupAlert.PopupConfirmListener {
                override fun onClick(window: PopupWindow?) {
                    // The popup is dismissed before the end request is sent, so it cannot be
                    // confirmed twice.
                    window?.dismiss()
                    confirmRefuseReturn()
                }
            })
            setCancel(
                "取消",
                onCancelListener = object : PopupAlert.PopupCancelListener {
                    override fun onClick(window: PopupWindow?) {
                        window?.dismiss()
                    }
                }
            )
            showAtCenter(window.decorView)
        }
    }

    private fun showProgressAlert(list: List<ReturnOrderNoResp>) {
        ObneVio(this).run {
            setTitle("进度详情")
            val contentView = LayoutInflater.from(this@ApplyAfterSaleDetailActivityV2)
                .inflate(
                    R.layout.layout_progress_detail, null, false
                )
            // Clears any children the inflated layout already holds, so only the rows built below
            // appear.
            contentView.ll_content.removeAllViews()
            list.forEachIndexed { index, resp ->
                val item = LayoutInflater.from(this@ApplyAfterSaleDetailActivityV2)
                    .inflate(
                        R.layout.layout_progress_detail_item,
                        null,
                        false
                    )
                // Items take no action on click
                item.setOnClickListener {

                }
                item.tv_time_dt.text = resp.operateDt
                item.tv_user.text = "${resp.operator}：${resp.operateTypeName}"
                // The last row hides its connector line so the progress trail ends at the final
                // step; a single-entry list shows no line at all.
                if (index == list.size - 1) {
                    gone(item.line)
                } else {
                    visible(item.line)
                }
                contentView.ll_content.addView(item)
            }
            setContent(contentView)
            setDismissListener(object : ObneVio.DismissListener {
                override fun onDismiss() {
                }

            })
            show(after_sale_detail_recyclerview)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aftersale_detailv2)
        // The skeleton is laid over fl_content before initView so the placeholder shows while the
        // first query is in flight.
        SkeletonUtils.addSkeleton(this, fl_content, SkeletonUtils.SkeletonStyle.AFTER_SALE)
        initView()
        registerEventBus()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the detail reloads after returning from any
        // screen that may have changed the after-sale state.
        getQueryDetail()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_after_sale_rule, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_after_sale_rule) {
            toAfterSaleRule(this)
            return true
        }
        if (item.itemId == R.id.action_kefu) {
            val contextString =
                "售后单号:${returnSerialNo} SKU名称:${returnQueryDetailResp?.quotationReturnProductDetailModel?.skuName} 等级名称:${returnQueryDetailResp?.quotationReturnProductDetailModel?.levelName}"
            // Before the first load completes the response is null, so support is opened without
            // order details.
            returnQueryDetailResp.let {
                if (it != null) {
                    val extra = UdeskOrderExtra(
                        UdeskOrderType.BUY_RETURN.title,
                        it.quotationReturnStatusModel.statusAlias,
                        it.quotationReturnProductDetailModel.productNo,

                        )
                    ConsultTool.doConsult(
                        this,
                        ConsultTool.UdeskParam(content = contextString, udeksOrderExtra = extra, type = 1)
                    )
                } else {
                    ConsultTool.doConsult(this, ConsultTool.UdeskParam(type = 1))
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)

    }

    /**
     * Delivered only after registerEventBus() in onCreate has run.
     */
    @Subscribe
    fun registerVideoPause(event: StatusEvent) {
        // Only status 0 closes out the media tracking; every other status is ignored.
        if (event.status == 0)
            detailAdapter?.trackCloseMedia(
                after_sale_detail_recyclerview,
                event.pauseTracking,
                event.endTracking,
                event.durationTracking
            )

    }
}

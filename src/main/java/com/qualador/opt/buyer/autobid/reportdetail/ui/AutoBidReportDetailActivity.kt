/*
 * Shows the auto-bid report of one goodsCode and lets the user act on it. onCreate wires each
 * button to operationPresenter.autoBidReportOperation with an operation code and a parameter map,
 * and loadData asks detailPresenter for the report. The detail callback fills a two-column grid
 * and picks which buttons show from the entrance type and from the open status found in the data.
 * The operation callback posts a ReportOperateResultEvent, then closes the page or reloads. Both
 * presenters attach to this activity on first use and are stopped in onDestroy.
 */
package com.qualador.opt.buyer.autobid.reportdetail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.buyer.autobid.batchbid.AutomaticBidStatusEnum
import com.qualador.opt.buyer.autobid.reportdetail.ReportOperateResultEvent
import com.qualador.opt.buyer.autobid.reportdetail.adapters.AutoBidReportDetailAdapter
import com.qualador.opt.buyer.autobid.reportdetail.contracts.AutoBidReportDetailContract
import com.qualador.opt.buyer.autobid.reportdetail.contracts.AutoBidReportOperationContract
import com.qualador.opt.buyer.autobid.reportdetail.models.AutoBidReportDetailPriceModel
import com.qualador.opt.buyer.autobid.reportdetail.presenters.AutoBidReportDetailPresenter
import com.qualador.opt.buyer.autobid.reportdetail.presenters.AutoBidReportOperationPresenter
import com.qualador.opt.buyer.databinding.ActivityAutoBidReportDetailBinding
import com.qualador.opt.optpublic.base.mvp.BaseViewActivity
import com.qualador.opt.optpublic.inspectionreport.ProductDetailItem
import org.greenrobot.eventbus.EventBus

/**
 * Auto-bid report of one goodsCode. entrancePageType 0 comes from the recommend list (the goods
 * can be added); any other value comes from the bid list (open/close, modify price, delete).
 */
class AutoBidReportDetailActivity : BaseViewActivity(), AutoBidReportDetailContract.View,
    AutoBidReportOperationContract.View {

    private val binding by lazy { ActivityAutoBidReportDetailBinding.inflate(layoutInflater) }

    /**
     * This presenter attaches to this activity the first time it is read, which is the loadData
     * call at the end of onCreate.
     */
    private val detailPresenter by lazy { AutoBidReportDetailPresenter().apply { attachView(this@AutoBidReportDetailActivity) } }

    private val operationPresenter by lazy { AutoBidReportOperationPresenter().apply { attachView(this@AutoBidReportDetailActivity) } }

    /**
     * A missing extra gives an empty code, and requests are still sent with it.
     */
    private val goodsCode by lazy { intent.getStringExtra(KEY_GOODS_CODE) ?: "" }

    /**
     * A missing extra reads as 0, so the page then shows the add button only.
     */
    private val entrancePageType by lazy { intent.getIntExtra(KEY_ENTRANCE_PAGE_TYPE, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The title is null when no goods name was passed to start.
        title = intent.getStringExtra(KEY_GOODS_NAME)
        binding.autoBidReportDetailContent.layoutManager = GridLayoutManager(this, 2)
        binding.autoBidReportDetailRefresh.setOnRefreshListener { loadData() }
        binding.autoBidReportDetailAdd.setOnClickListener {
            // Add (operation 5) sends a single goodsCode. Delete, open and close send a goodsCodes
            // list with one element.
            operationPresenter.autoBidReportOperation(5, mapOf("goodsCode" to goodsCode))
        }
        binding.autoBidReportDetailDelete.setOnClickListener {
            operationPresenter.autoBidReportOperation(1, mapOf("goodsCodes" to listOf(goodsCode)))
        }
        binding.autoBidReportDetailOpen.setOnClickListener {
            // Open and close differ only in operation code (4 vs 3) and in the status id sent.
            operationPresenter.autoBidReportOperation(
                4, mapOf("goodsCodes" to listOf(goodsCode), "status" to AutomaticBidStatusEnum.OPEN.id)
            )
        }
        binding.autoBidReportDetailClose.setOnClickListener {
            operationPresenter.autoBidReportOperation(
                3, mapOf("goodsCodes" to listOf(goodsCode), "status" to AutomaticBidStatusEnum.CLOSED.id)
            )
        }
        binding.autoBidReportDetailModify.setOnClickListener { showModifyPrice() }
        loadData()
    }

    private fun loadData() {
        detailPresenter.loadAutoBidReportDetailData(goodsCode, entrancePageType)
    }

    private fun showModifyPrice() {
        val input = EditText(this).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        // Below, toIntOrNull turns blank text, or a value past Int range such as 3000000000, into
        // null. Then no request is sent, but the dialog still closes.
        AlertDialog.Builder(this)
            .setView(input)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                input.text.toString().toIntOrNull()?.let {
                    // Operation 2 carries the new price as an Int with a single goodsCode.
                    operationPresenter.autoBidReportOperation(2, mapOf("goodsCode" to goodsCode, "price" to it))
                }
                dialog.dismiss()
            }.show()
    }

    override fun onLoadAutoBidReportDetailFailed(error: Throwable) {
        // The spinner is cleared on both paths, so pull-to-refresh stops whether or not the load
        // worked.
        binding.autoBidReportDetailRefresh.isRefreshing = false
        handleError(error)
    }

    /**
     * This uses the entrancePageType handed back with the data, which shadows the field of the
     * same name.
     */
    override fun onLoadAutoBidReportDetailSucceed(data: List<ProductDetailItem>, entrancePageType: Int) {
        binding.autoBidReportDetailRefresh.isRefreshing = false
        binding.autoBidReportDetailContent.adapter = AutoBidReportDetailAdapter(data)
        // The button bar stays hidden until the first successful load.
        binding.autoBidReportDetailBtnWrapper.visible()
        if (entrancePageType == 0) {
            binding.autoBidReportDetailAdd.visible()
            binding.autoBidReportDetailDelete.gone()
            binding.autoBidReportDetailModify.gone()
            binding.autoBidReportDetailOpen.gone()
            binding.autoBidReportDetailClose.gone()
        } else {
            // Status comes from the first AutoBidReportDetailPriceModel in the list. With none, or
            // with any other status, isOpen is false, so Open shows and Close hides. Exactly one
            // of the two is visible.
            val isOpen = data.filterIsInstance<AutoBidReportDetailPriceModel>()
                .firstOrNull()?.status == AutomaticBidStatusEnum.OPEN.id
            binding.autoBidReportDetailAdd.gone()
            binding.autoBidReportDetailDelete.visible()
            binding.autoBidReportDetailModify.visible()
            if (isOpen) binding.autoBidReportDetailOpen.gone() else binding.autoBidReportDetailOpen.visible()
            if (isOpen) binding.autoBidReportDetailClose.visible() else binding.autoBidReportDetailClose.gone()
        }
    }

    override fun onAutoBidReportOperateSucceed(operationType: Int, succeed: Boolean) {
        // An operation answered as not succeeded is dropped silently, with no event and no reload.
        if (!succeed) return
        // The event is posted before finish or reload, so subscribers learn which operation type
        // ran.
        EventBus.getDefault().post(ReportOperateResultEvent(operationType))
        // A deleted goods has no report any more; the other operations show the new state.
        if (operationType == 1) finish() else loadData()
    }

    override fun onAutoBidReportOperateFailed(error: Throwable) {
        handleError(error)
    }

    override fun onDestroy() {
        // Both presenters are stopped before super.onDestroy. Reading operationPresenter here
        // creates and attaches it if no operation button was used.
        detailPresenter.onStop()
        operationPresenter.onStop()
        super.onDestroy()
    }

    companion object {
        private const val KEY_GOODS_CODE = "goodsCode"
        private const val KEY_GOODS_NAME = "goodsName"
        private const val KEY_ENTRANCE_PAGE_TYPE = "entrancePageType"

        @JvmStatic
        fun start(context: Context, goodsCode: String?, goodsName: String?, entrancePageType: Int) {
            context.startActivity(Intent(context, AutoBidReportDetailActivity::class.java).apply {
                // A null goodsCode is stored as null and read back as an empty code.
                putExtra(KEY_GOODS_CODE, goodsCode)
                putExtra(KEY_GOODS_NAME, goodsName)
                putExtra(KEY_ENTRANCE_PAGE_TYPE, entrancePageType)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                // From an Activity, the page joins the caller's task.
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}

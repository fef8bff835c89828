/*
 * Shows a category picker and, once an item is picked, asks the view model to create a draft for
 * it, then routes the user based on the result. onCreate reads an optional order number and an
 * entry source from the launching intent and wraps a non-empty order number in an OrderInfoModel.
 * It also wires the back and search views, records a page view and installs the pick listener. The
 * draft result, the detection level and the entry source together choose between the quick-inquiry
 * deep link, the grading route and an alert. Two event-bus events close the screen, and
 * setArguments builds the extras it reads.
 */
package com.qualador.opt.seller.daipai.precise.category.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.qualador.luban.linkageview.picker.IPickerData
import com.qualador.opt.net.model.DetectModelRep
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.categoryfilter.CategoryFilterUtils
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.publish.PublishCloseEvent
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.home.main.publish.StepGradingExt
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.utils.preventDoubleClick
import com.qualador.opt.seller.R
import com.qualador.opt.seller.daipai.precise.category.DetectTool
import com.qualador.opt.seller.daipai.precise.category.viewmodel.PreciseCategoryViewModel
import com.qualador.opt.seller.daipai.precise.model.OrderInfoModel
import com.qualador.opt.seller.daipai.precise.search.ui.SearchActivity
import com.qualador.opt.seller.daipai.precise.sku.ui.PreciseFinishEvent
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.biz.api.grading.StepGradingRoute
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import kotlinx.android.synthetic.main.activity_daipai_precise_filter2.preciseCategory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 新版精准列表筛选界面
 */
class PreciseCategoryV2Activity : BaseActivity() {

    /**
     * Read lazily from the launch intent, and null when the extra or the intent is missing.
     */
    private val orderNo: String? by lazy {
        intent?.getStringExtra("order_no")
    }

    /**
     * Entry source, -1 when absent. Only the value 1 changes routing, sending pass cases to quick
     * inquiry instead of grading.
     */
    private val from: Int by lazy {
        intent?.getIntExtra("KEY_ARG_FROM", -1) ?: -1
    }
    /**
     * Stays null unless a non-empty order number arrived, and is handed on to the search screen.
     */
    private var orderInfo: OrderInfoModel? = null
    private val preciseViewModel: PreciseCategoryViewModel by lazy {
        ViewModelProvider(this).get(PreciseCategoryViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daipai_precise_filter2)
        registerEventBus()
        // An empty string counts as no order number.
        orderNo?.takeIf { it.isNotEmpty() }?.let { no ->
            orderInfo = OrderInfoModel(no)
        }

        findViewById<View>(R.id.tv_back)?.setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.ll_search)?.setOnClickListener { enterSearch() }
        trackSensor()
        initFilterView()
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * Forwards the sensors extras (built with false) plus the order info and entry source to
     * SearchActivity.
     */
    private fun enterSearch() {
        val jumpIntent = Intent(this@PreciseCategoryV2Activity, SearchActivity::class.java)
        SensorsPublishExt.putToIntent(SensorsPublishExt.createSensorPublishExt(false, intent), jumpIntent)
        jumpIntent.putExtras(SearchActivity.setArguments(orderInfo, from))
        startActivity(jumpIntent)
    }

    private fun initFilterView() {
        val categoryFilterView = preciseCategory
        categoryFilterView.setOnPickDataListener { pickPosition, pickedList ->
            val category = preciseCategory
            category.preventDoubleClick {
                // 接口返回错误码时直接跳转到报价流程页-机型录入，不再弹出dialog询问
                // 成功时再执行后续逻辑
                val pickData = pickedList?.firstOrNull()
                if (pickData != null) {
                    // Falls back to -1 when the filter reports no selected category.
                    val topCategoryId = category.getSelectedCategoryData()?.categoryId ?: -1
                    val paramsMap = DetectTool.buildRequestParameter(pickData.id, null)
                    // Observed against this activity's lifecycle. The first callback goes straight
                    // to grading without reading data, and the second hands the response data to
                    // riskDetectSuccess.
                    preciseViewModel.createDrafts(paramsMap).observe(this, safeResultObserver(
                        {
                            jump2GradingPage(topCategoryId, pickData)
                        },
                        {
                            riskDetectSuccess(topCategoryId, pickData, it.data)
                        }
                    ))
                }
            }
            // Always returns false, whatever was picked.
            return@setOnPickDataListener false
        }
    }
    private fun intentToQuickInquiry(topCategoryId: Int,item: IPickerData) {
        // A null or non-numeric id becomes 0, and the name is reduced to plain text first.
        DeepLinkContract.intentToQuickInquiry(item.id?.toIntOrNull() ?: 0, CategoryFilterUtils.getPlainText(item.name),
                topCategoryId).asUri()?.launch()
    }
    private fun jump2GradingPage(topCategoryId: Int,item: IPickerData) {
        val route = StepGradingExt.createOptRoute(
            CategoryFilterUtils.getPlainText(item.name),
            item.id.toIntOrNull() ?: 0,intent, topCategoryId, orderNo)
        //这里会有第二个接口
        OptServiceGenerator.setNetExecutor(RouterExecutor())
        OptServiceGenerator.generateApi(StepGradingRoute::class.java).getReportRouter(route).launch(this)
    }
    /**
     * Null data or level 10 goes to quick inquiry when from is 1 and otherwise to grading. Level 1
     * shows an alert and does not navigate, and other levels do nothing. For example, from 1 with
     * level 10 launches the quick-inquiry deep link.
     */
    private fun riskDetectSuccess(topCategoryId: Int,item: IPickerData, it: DetectModelRep?) {
        if (it==null){
            if (from == 1){
                intentToQuickInquiry(topCategoryId,item)
            }else{
                jump2GradingPage(topCategoryId, item)
            }
        }else{
            when(it.level){
                10 ->{
                    if (from == 1){
                        intentToQuickInquiry(topCategoryId,item)
                    }else{
                        jump2GradingPage(topCategoryId, item)
                    }
                }
                1 ->{
                    // Declared before assignment so the confirm callback can dismiss this same
                    // dialog.
                    var detectAlert : Dialog? = null
                    detectAlert = DetectTool.buildAlert(this, it.message, object:DetectTool.DetectConfirm{
                        override fun detectConfirm() {
                            (detectAlert as AlertDialog?)?.dismiss()
                        }
                    })
                    detectAlert.show()
                }
            }
        }
    }

    /**
     * Spreads the sensors extras, built with true from the launch intent, as varargs for the
     * page-view event.
     */
    private fun trackSensor() = SensorsDataTrackUtils2.trackCustomDefinedPage(screenUrl,
            *SensorsPublishExt.createSensorPublishExt(true, intent).toTypedArray())

    /**
     * Finishes on any PreciseFinishEvent, using the default thread mode.
     */
    @Subscribe
    fun onFinishEvent(event: PreciseFinishEvent) = finish()

    /**
     * Delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCloseEvent(event: PublishCloseEvent) {
        finish()
    }

    companion object {
        /**
         * Null or empty order numbers are left out, so the reader sees null. from is always
         * written, and its -1 default matches the reader's fallback.
         */
        fun setArguments(orderNo: String?, from: Int = -1): Bundle = Bundle().apply {
            orderNo?.takeIf { it.isNotEmpty() }?.let {
                putString("order_no", orderNo)
            }
            putInt("KEY_ARG_FROM", from)
        }
    }
}

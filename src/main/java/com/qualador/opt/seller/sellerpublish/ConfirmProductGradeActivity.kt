/*
 * Lets a seller review a graded product and submit it for sale, either as a new supply order or as
 * an addition to an existing one. onCreate reads the intent extras, shows the level, name and SKU
 * passed in, and asks the presenter for the confirm-quality data. The price, quantity and IMEI
 * controls are wired only when that data arrives through applyConfirmProductQualitySuccess, which
 * calls initView. On submit, the optContentViewModel confirmation runs first; for category 1 the
 * IMEIs are then verified through verifyPresenter, and submitData chooses createProduct or
 * addProduct depending on whether an order number was passed in. startPrice, the quantity field
 * and the adapter's IMEI list are the shared state that checkStatus and the request builders read.
 */
package com.qualador.opt.seller.sellerpublish

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.integration.android.IntentIntegrator
import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.imeiscanner.ImeiScanHelper
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.supplyorder.CreateOrderNotificationRsp
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.ConfirmLimitChecker
import com.qualador.opt.optpublic.OrderResourceType
import com.qualador.opt.optpublic.abtest.AbTestManager
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.viewmodel.QueryMiniOperationCenterViewModel
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.home.main.publish.PublishCloseEvent
import com.qualador.opt.optpublic.home.main.publish.SensorInquiryFrom
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.home.main.publish.StepGradingExt
import com.qualador.opt.optpublic.permission.getPermission
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.IntRangeInputFilter
import com.qualador.opt.optpublic.widget.stablesale.optStableSaleVisible
import com.qualador.opt.p.accurategrading.event.AccurateFinishEvent
import com.qualador.opt.seller.R
import com.qualador.opt.seller.daipai.precise.confirmquantity.contract.MultiImeiVerifyContract
import com.qualador.opt.seller.daipai.precise.confirmquantity.presenter.MultiImeiVerifyPresenter
import com.qualador.opt.seller.daipai.precise.sku.ui.PreciseFinishEvent
import com.qualador.opt.seller.order.orderdetails.ui.OrderDetailActivity
import com.qualador.opt.seller.order.sellerenum.OrderTypeEnum
import com.qualador.opt.seller.sellerpublish.adapter.ImeiAddAdapter
import com.qualador.opt.seller.sellerpublish.adapter.InspectionReportAdapter
import com.qualador.opt.seller.sellerpublish.model.AddConfirmProductModelReq
import com.qualador.opt.seller.sellerpublish.model.ConfirmProductModelReq
import com.qualador.opt.seller.sellerpublish.model.ConfirmProductModelResp
import com.qualador.opt.seller.sellerpublish.net.ConfirmProductGradeContract
import com.qualador.opt.seller.sellerpublish.net.ConfirmProductGradeModel
import com.qualador.opt.seller.sellerpublish.net.ConfirmProductGradePresenter
import com.qualador.opt.seller.vm.OptContentViewModel
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.biz.api.grading.StepGradingRoute
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import com.qualador.pjt.resource.extension.moneyText
import com.qualador.pjt.resource.extension.setPriceTextWithPrefix
import kotlinx.android.synthetic.main.activity_confirm_product_grade.*
import org.greenrobot.eventbus.EventBus
import kotlin.Pair
import kotlin.text.isBlank

/**
 * Implements both presenter view contracts, so results from the grade presenter and from the
 * IMEI-verify presenter come back through the override methods below.
 */
class ConfirmProductGradeActivity : BaseActivity(), ConfirmProductGradeContract.View,
    MultiImeiVerifyContract.View {

    /**
     * Each extra is read once, on first access. When the intent or its extras are null, the string
     * fields fall back to empty and the Int fields to 0; Bundle.getInt also returns 0 for a
     * missing key.
     */
    private val phoneName by lazy { intent?.extras?.getString("product_name") ?: "" }
    private val productId by lazy { intent?.extras?.getInt("product_id") ?: 0 }
    private val reportNum by lazy { intent?.extras?.getString("report_no") ?: "" }
    private val supplyOrderNo by lazy { intent?.extras?.getString("order_no") ?: "" }
    internal val inquiryFrom by lazy { intent?.extras?.getString("inquiry_from") ?: "" }
    private val productCode by lazy { intent?.extras?.getString("product_code") ?: "" }
    /**
     * Kept nullable because whether it is null or empty is sent as a boolean flag to
     * applyConfirmProductQuality and getP11Price, and getInquiryKey falls back to the presenter's
     * key in that case.
     */
    private val fromInquiryKey by lazy { intent?.extras?.getString("INQUIRY_KEY") }
    /**
     * productLevel and productSku only prefill the header in prefillData; initView later writes
     * server values into the same views.
     */
    private val productLevel by lazy { intent?.extras?.getString("product_level") }
    private val productSku by lazy { intent?.extras?.getString("product_sku_name") }
    private val productCategoryId by lazy { intent?.extras?.getInt("product_category_id") ?: 0 }
    /**
     * Attaches this activity as the view on first access, which is the applyConfirmProductQuality
     * call in initData.
     */
    private val presenter by lazy {
        ConfirmProductGradePresenter()
            .also { it.attachView(this) }
    }
    /**
     * Created and attached lazily, so the verify presenter exists only after a category 1
     * submission reaches multiVerifyImei.
     */
    internal val verifyPresenter: MultiImeiVerifyContract.Presenter by lazy {
        MultiImeiVerifyPresenter()
            .also { it.attachView(this) }
    }
    /**
     * Both view models come from a ViewModelProvider scoped to this activity, so they are kept
     * across configuration changes.
     */
    private val queryMiniOperationCenterViewModel: QueryMiniOperationCenterViewModel by lazy {
        ViewModelProvider(this).get(QueryMiniOperationCenterViewModel::class.java)
    }
    private val optContentViewModel: OptContentViewModel by lazy {
        ViewModelProvider(this).get(OptContentViewModel::class.java)
    }

    /**
     * Replaced wholesale in applyConfirmProductQualitySuccess; until then it is a
     * default-constructed model, so any code that reads productModel for display must run after
     * that callback.
     */
    var confirmProductGradeModel =
        ConfirmProductGradeModel()
    /**
     * Row index that a scan result is written back to; onItemClick sets it just before the camera
     * opens, and onActivityResult reads it.
     */
    private var imeiPosition = 0
    /**
     * Floor price sent with the order. It starts as the reference price and then follows the price
     * field, becoming 0 when that field is blank; checkStatus requires it to be above 0.
     */
    private var startPrice: Number? = null
    /**
     * Backing list handed to ImeiAddAdapter; multiVerifyImeiSuccess changes the isError flags on
     * these same items and then notifies the adapter.
     */
    private var imeiData = mutableListOf<ImeiAddAdapter.ImeiItem>()
    var imeiAddAdapter: ImeiAddAdapter? = null
    /**
     * Sent unchanged as the isSelfing field of both request types; nothing in this class reassigns
     * it.
     */
    private var isSelfing = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initData, which touches synthetic view references such as
        // coupon_bar and tv_have_nearby_storehouse_hint.
        setContentView(R.layout.activity_confirm_product_grade)
        initData()
        trackSensor()
        // Shows the level, name and SKU from the extras right away, before the server-loaded
        // values that initView writes over them.
        prefillData()
    }

    private fun prefillData() {
        tv_product_level_name.setSkuLevelAndProduct(productLevel, phoneName)
        tv_sku_name.text = productSku
    }

    /**
     * The flags reuse an existing instance of c: CLEAR_TOP removes the activities above it, and
     * SINGLE_TOP delivers the intent to that instance instead of creating a new one. This screen
     * then finishes.
     */
    fun backActivity(context: Context, c: Class<out BaseActivity>) {
        val intent = Intent(context, c)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }

    private fun initData() {
        // Starts the fetch whose success callback runs initView; the second argument is true when
        // no inquiry key came with the intent.
        presenter.applyConfirmProductQuality(
            reportNum,
            fromInquiryKey.isNullOrEmpty(),
            inquiryFrom
        )
        // The hint appears only when the configured case text is not blank and the response
        // reports hasMiniOperationalCenter. If the response carries no data, the observer returns
        // without changing the hint's visibility.
        queryMiniOperationCenterViewModel.queryMiniOperationCenter(productCategoryId).observe(this, safeResultObserver(block = {
            val data = it.data ?: return@safeResultObserver
            val keyValue = OptCaseManager.getKeyValue("opt_goodsInfo_tip_android")
            val text = keyValue?.value.orEmpty()
            if (text.isNotBlank() && data.hasMiniOperationalCenter) {
                findViewById<TextView>(R.id.tv_have_nearby_storehouse_hint)?.text = text
                visible(tv_have_nearby_storehouse_hint)
            } else {
                gone(tv_have_nearby_storehouse_hint)
            }
        }))
        coupon_bar.setOptProductInfo(productId)
        // The fragment is added only when the container is empty; after recreation the restored one is kept.
        if (supportFragmentManager.findFragmentById(R.id.fl_business_scope) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_business_scope, PlatformBusinessScopeFragment.newInstance()).commit()
        }
    }

    /**
     * Called only from applyConfirmProductQualitySuccess, so every label and listener here depends
     * on the loaded confirmProductGradeModel. Each call adds another pair of text watchers.
     */
    private fun initView() {
        // By default the price area is shown and the limit area is hidden;
        // applyConfirmProductQualityFailed reverses this for one error code.
        fl_limit_area.visibility = View.GONE
        fl_price_area.visibility = View.VISIBLE
        // Unlike the back press, the close button never asks for confirmation: it posts
        // PublishCloseEvent and finishes.
        close_btn.setOnClickListener {
            EventBus.getDefault().post(PublishCloseEvent())
            finish()
        }
        getDealTask()

        tv_product_level_name.setSkuLevelAndProduct(
            confirmProductGradeModel.productModel.level,
            confirmProductGradeModel.productModel.productName
        )
        tv_sku_name.text = confirmProductGradeModel.productModel.productSku
        // A null reference price means no platform price exists, so the no-price text takes the
        // place of the reference price view.
        if (confirmProductGradeModel.productModel.referencePrice == null) {
            gone(tv_product_ref_price)
            visible(tv_product_no_price)
        } else {
            visible(tv_product_ref_price)
            gone(tv_product_no_price)
            tv_product_ref_price.moneyText(confirmProductGradeModel.productModel.referencePrice.toString(),12f)
            (confirmProductGradeModel.productModel.referencePrice2?.toInt() ?: 0).let {
                if (it > 0) {
                    tv_p2_price.moneyText(it.toString())
                    with(AbTestManager) {
                        have_no_coupon.setAbTestVisible("ITC-442")
                    }
                } else {
                    gone(have_no_coupon)
                }
            }
        }

        tv_inspection_report.setOnClickListener {
            showReportBottomSheetDialogFragment()
        }

        // Without a reference price, the editable price row and its unit suffix are shown under
        // the first label. With one, the floor-price row shows the reference price in the accent
        // color, and the editable row is hidden.
        if (confirmProductGradeModel.productModel.referencePrice == null) {
            visible(rl_top_product_price)
            tv_product_price.text = "上拍价"
            gone(ll_low_price)
            visible(ll_product_price)
            visible(tv_yuan)
        } else {
            gone(rl_top_product_price)
            tv_product_price.text = "物品底价"
            tv_price.setPriceTextWithPrefix(
                16f,
                Color.parseColor("#FF542A"), confirmProductGradeModel.productModel.referencePrice
                , 18f, Color.parseColor("#FF542A")
            )
            visible(ll_low_price)
            gone(ll_product_price)
            gone(tv_yuan)
        }
        // Seeds startPrice so checkStatus can enable submit before the seller types a price. It
        // stays null when no reference price exists, and checkStatus reads null as 0.
        startPrice = confirmProductGradeModel.productModel.referencePrice
        edt_product_price.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs in onTextChanged so the new value is in place before afterTextChanged calls
            // checkStatus. For example, typing 350 sets startPrice to 350, and clearing the field
            // sets it to 0.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                startPrice = if (s.isNullOrBlank()) {
                    0
                } else {
                    s.toString().toInt()
                }
            }
        })
        // The filter is built with a limit of 20. When it reports an over-range entry, the same
        // toast as the plus button is shown and the field is reset to 20.
        tv_product_seller_count.filters =
            Array<InputFilter>(1) {
                IntRangeInputFilter(20,object : IntRangeInputFilter.OnInputRangeChangeListener {
                    override fun onInputRangeOver(maxQuantity: Int) {
                        showQuantityOverToast()
                        tv_product_seller_count.setText("20")
                    }
                })
            }

        tv_product_seller_count.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Steps down within 1..20, and a click at 1 returns at once. For example, going from 2 to
        // 1 disables the minus button and enables plus.
        iv_less.setOnClickListener {
            var current = getCurrentSellerCount()
            if (current <= 1) return@setOnClickListener
            if (current > 1) {
                current--
                tv_product_seller_count.setText(current.toString())
                checkStatus()
            }
            if (current == 1) {
                iv_less.isEnabled = false
            }
            if (current < 20) {
                iv_plus.isEnabled = true
            }
        }
        // At 20 or above a click only shows the toast. Otherwise the count goes up: 19 becomes 20
        // and disables plus, while 1 becomes 2 and enables both buttons.
        iv_plus.setOnClickListener {
            var current = getCurrentSellerCount()
            if (current >= 20) {
                showQuantityOverToast()
                return@setOnClickListener
            }
            if (current < 20) {
                current++
                tv_product_seller_count.setText(current.toString())
                checkStatus()
            }
            when {
                current in 2..19 -> {
                    iv_less.isEnabled = true
                    iv_plus.isEnabled = true
                }
                current >= 20 -> {
                    iv_plus.isEnabled = false
                }
            }
        }
        // The adapter is built over imeiData and the product's categoryId. Its callbacks rerun
        // checkStatus on edits, remember the tapped row before scanning, and keep the add button's
        // enabled state matched to the item count.
        imeiAddAdapter = ImeiAddAdapter(
            confirmProductGradeModel.productModel.categoryId,
            imeiData,
            object : ImeiAddAdapter.OnItemClickListener {
                override fun onImeiChange(imei: String) {
                    checkStatus()
                }

                override fun onItemClick(position: Int) {
                    imeiPosition = position
                    openImeiCamera()
                }

                override fun onImeiDelete(position: Int, imei: String) {
                    refreshImeiTips()
                }

            }
        ).apply {
            onImeiQuantityChangeListener = object : ImeiAddAdapter.OnImeiQuantityChangeListener{
                override fun onImeiQuantityIncrease(position: Int, maxSize: Int) {
                    // The add button stays enabled only while the reported position is below
                    // maxSize; removing a row always enables it again.
                    tv_add_imei.isEnabled = position < maxSize
                }

                override fun onImeiQuantityDecrease(position: Int) {
                    tv_add_imei.isEnabled = true
                }

                override fun onImeiQuantityOver(maxSize: Int) {
                    tv_add_imei.isEnabled = false
                    showQuantityOverToast()
                }
            }
        }
        // The IMEI list is the one in the included batch layout (layout_product_grade).
        findViewById<RecyclerView>(R.id.imei_recyclerview).apply {
            setHasFixedSize(true)
            // With nested scrolling off, the outer scroll view handles the movement; tv_add_imei
            // relies on that when it scrolls after adding a row.
            isNestedScrollingEnabled = false
            layoutManager = FixLinearLayoutManager(this@ConfirmProductGradeActivity)
            adapter = imeiAddAdapter
            imeiAddAdapter?.notifyDataSetChanged()
        }

        tv_add_imei.setOnClickListener {
            SensorSet.trackAddImei(it)
            // Adding stops at ImeiAddAdapter.MAX_IMEI_QUANTITY rows. Below that limit, a row is
            // added and the tips are refreshed. After a 150 ms delay, which gives the list time to
            // lay out the new row, the outer scroll view moves to the add button's bottom edge.
            if (imeiAddAdapter?.itemCount ?: 0 >= ImeiAddAdapter.MAX_IMEI_QUANTITY){
                showImeiQuantityOverToast()
            }else{
                imeiAddAdapter?.addImei()
                refreshImeiTips()
                scroll.postDelayed({
                    scroll.smoothScrollTo(0, tv_add_imei.bottom)
                }, 150)
            }

        }
        // Re-grading posts AccurateFinishEvent and builds the routing intent from this screen's
        // extras and the original intent. It then launches the report route and closes this
        // screen.
        btn_reduce.setOnClickListener {
            SensorSet.trackReRank(it)
            EventBus.getDefault().post(AccurateFinishEvent)
            val intent = StepGradingExt.createOptRoute(
                phoneName,
                productId,
                getIntent(),
                productCategoryId,
                supplyOrderNo
            )
            // The executor is switched to RouterExecutor before generateApi, so the
            // StepGradingRoute call that is produced goes through it.
            OptServiceGenerator.setNetExecutor(RouterExecutor())
            OptServiceGenerator.generateApi(StepGradingRoute::class.java)
                .getReportRouter(intent)
                .launch(this)
            finish()
        }
        btn_submit.setOnClickListener {
            SensorSet.trackSubmit(it)
            // A quantity of 0 stands for empty, non-numeric or out-of-range text, and the click is
            // ignored in that case.
            if (getCurrentSellerCount() <= 0) {
                return@setOnClickListener
            }
            // Loading is shown before the confirmation check; the verify path and submitData both
            // run inside its callback.
            showProgressLoading()
            optContentViewModel.checkIfNeedConfirm(this) {
                // Only category 1 verifies IMEIs first, and multiVerifyImeiSuccess goes on to
                // submitData when none fail. Every other category submits directly.
                if (confirmProductGradeModel.productModel.categoryId == 1) {
                    showLoading()
                    verifyPresenter.multiVerifyImei(imeiAddAdapter?.imeiList ?: ArrayList(), confirmProductGradeModel.productModel.productId.toString())
                } else {
                    submitData()
                }
            }
        }
        // Products outside category 1 collect serial numbers instead, so the labels switch to the
        // serial strings and the IMEI tips stay hidden.
        if (confirmProductGradeModel.productModel.categoryId != 1) {
            tv_imei.text = getString(R.string.serial_num)
            tv_add_imei.text = getString(R.string.add_serial)
            gone(ll_imei_tips)
        }

        // Sets the first enabled state of the submit, re-grade and stepper buttons from the loaded
        // price and the current quantity.
        checkStatus()
    }

    private fun refreshImeiTips() {
        // The tips show only for category 1 while the adapter holds at least one row.
        if (imeiAddAdapter?.itemCount ?: 0 > 0 && confirmProductGradeModel.productModel.categoryId == 1) {
            visible(ll_imei_tips)
        } else {
            gone(ll_imei_tips)
        }
    }

    /**
     * Returns the quantity only when it parses to a value in 1..20; empty, non-numeric or
     * out-of-range text gives 0. For example, "25" yields 0, and "abc" yields 0 after the parse
     * error is logged.
     */
    private fun getCurrentSellerCount() : Int {
        val count = tv_product_seller_count.text.toString()
        if (count.isEmpty()){
            return 0
        }
        try {
            count.toInt().let {
                if (it in 1..20) return it
            }
        }catch (e:Exception){
            LogUtils.e(e.message)
        }
        return 0
    }

    /**
     * Submit and re-grade both need a valid quantity and a positive startPrice; quantity 3 with
     * price 0 disables both. Minus is enabled above 1, and plus is enabled below 20.
     */
    private fun checkStatus() {
        val cursorPosition: Int = tv_product_seller_count.text.length
        val enable = (getCurrentSellerCount() > 0 && (startPrice?.toInt() ?: 0) > 0)
        btn_reduce.isEnabled = enable
        btn_submit.isEnabled = enable
        iv_less.isEnabled = getCurrentSellerCount() > 1
        iv_plus.isEnabled = !(getCurrentSellerCount() >= 20)
        // Puts the cursor back at the end of the quantity text, using the length measured at the
        // start of the check.
        tv_product_seller_count.setSelection(cursorPosition)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Scan results arrive under IntentIntegrator.REQUEST_CODE. The SCAN_RESULT extra fills the
        // row stored in imeiPosition, and a result without that extra changes nothing.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            val imei = data?.getStringExtra("SCAN_RESULT")
            imei?.let {
                imeiAddAdapter?.updateImeiEditText(imeiPosition, it)
            }
        }
    }

    override fun onBackPressed() {
        // Sellers who may set their own price get a confirmation dialog before leaving; everyone
        // else leaves at once.
        if (confirmProductGradeModel.canSetPriceBySelf) {
            showCloseAlert()
        } else {
            finish()
        }
    }

    /**
     * The negative button dismisses the dialog and finishes the screen. It posts PublishCloseEvent
     * only when isShowDialog is true, and onBackPressed, the one caller, uses the default of
     * false.
     */
    private fun showCloseAlert(isShowDialog: Boolean = false) {
        AlertDialog.Builder(this)
            .setTitle(R.string.publish_alert_title)
            .setMessage(R.string.publish_alert_content)
            .setNegativeButton(
                R.string.publish_alert_negative_text
            ) { dialog, _ ->
                dialog.dismiss()
                if (isShowDialog) {
                    EventBus.getDefault().post(PublishCloseEvent())
                }

                this@ConfirmProductGradeActivity.finish()
            }.setPositiveButton(R.string.publish_alert_positive_text) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun openImeiCamera() {
        // The scanner starts only inside the getPermission callback.
        getPermission {
            ImeiScanHelper(this@ConfirmProductGradeActivity).initiateScan()
        }
    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun toastMsg(msg: String) {
        ToastUtils.showToast(msg)
    }

    private fun showQuantityOverToast() {
        // The string is formatted with 20, the same upper limit used by the stepper, the input
        // filter and getCurrentSellerCount.
        val quantityOverToast = getString(R.string.seller_publish_quantity_over, 20)
        ToastUtils.showToast(quantityOverToast)
    }

    private fun showImeiQuantityOverToast() {
        val quantityOverToast = getString(R.string.seller_publish_imei_quantity_over, ImeiAddAdapter.MAX_IMEI_QUANTITY)
        ToastUtils.showToast(quantityOverToast)
    }

    /**
     * Opens the order detail for the given order number with the precise order type, passing this
     * class's simple name as the source argument.
     */
    private fun gotoDetail(orderNo: String) {
        val intent = Intent(this@ConfirmProductGradeActivity, OrderDetailActivity::class.java)
        intent.putExtras(
            OrderDetailActivity.setArgument(
                orderNo,
                OrderTypeEnum.PRECISE.int,
                ConfirmProductGradeActivity::class.java.simpleName
            )
        )
        startActivity(intent)
    }

    /**
     * Order-notification callbacks from the contract, left empty on this screen.
     */
    override fun createOrderNotificationSuccess(createOrderNotificationRsp: CreateOrderNotificationRsp) {

    }

    override fun createOrderNotificationFail(e: Throwable) {

    }

    /**
     * After a new order is created, tracks the submission with the supply order number returned in
     * the response. It then posts AccurateFinishEvent and PreciseFinishEvent, opens that order's
     * detail and finishes.
     */
    override fun createProductSuccess(data: ConfirmProductModelResp) {
        // Null referencePrice, referencePrice2 and startPrice are reported as 0. The platform
        // reference price and price source are sent as empty strings unless they are positive.
        val sensorPublishExt = SensorsPublishExt.createSensorPublishExt(false, intent) + listOf(
            Pair("product_id", "${confirmProductGradeModel.productModel.productId}"),
            Pair("level_id", "${confirmProductGradeModel.productModel.levelId}"),
            Pair("sku_id", "${confirmProductGradeModel.productModel.skuId}"),
            Pair("level", confirmProductGradeModel.productModel.level),
            Pair("product_name", confirmProductGradeModel.productModel.productName),
            Pair("product_sku", confirmProductGradeModel.productModel.productSku),
            Pair("reference_price", (confirmProductGradeModel.productModel.referencePrice ?: 0).toString()),
            Pair("report_no", reportNum),
            Pair("reference_price2", (confirmProductGradeModel.productModel.referencePrice2 ?: 0).toString()),
            Pair("imei", imeiAddAdapter?.imeiList.toString()),
            Pair("lower_price", (startPrice ?: 0).toString()),
            Pair("supply_order_no", data.orderCreateReturnApiModel.supplyOrderNo),
            Pair("product_code", productCode),
            Pair(
                "price_platform_reference",
                if (confirmProductGradeModel.productModel.platformReferencePrice > 0)
                    confirmProductGradeModel.productModel.platformReferencePrice.toString() else ""
            ),
            Pair(
                "price_from",
                if (confirmProductGradeModel.productModel.priceSourceType > 0)
                    confirmProductGradeModel.productModel.priceSourceType.toString() else ""
            )
        )

        SensorsDataTrackUtils2.trackCustomDefinedPage(
            btn_submit,
            true,
            *sensorPublishExt.toTypedArray()
        )

        EventBus.getDefault().post(AccurateFinishEvent)
        EventBus.getDefault().post(PreciseFinishEvent())
        gotoDetail(data.orderCreateReturnApiModel.supplyOrderNo)
        finish()
    }

    override fun createProductFailed(e: Throwable) {
        // Wraps the throwable in Result.error and passes it to ConfirmLimitChecker.sellerCheck
        // together with this activity.
        ConfirmLimitChecker.sellerCheck(this, Result.error(e))
    }

    /**
     * Success path for adding to an existing order. It differs from createProductSuccess in
     * reporting the supplyOrderNo from the intent and in not opening the order detail before
     * finishing.
     */
    override fun addProductSuccess(isPublish: Boolean) {
        val sensorPublishExt = SensorsPublishExt.createSensorPublishExt(false, intent) + listOf(
            Pair("product_id", "${confirmProductGradeModel.productModel.productId}"),
            Pair("level_id", "${confirmProductGradeModel.productModel.levelId}"),
            Pair("sku_id", "${confirmProductGradeModel.productModel.skuId}"),
            Pair("level", confirmProductGradeModel.productModel.level),
            Pair("product_name", confirmProductGradeModel.productModel.productName),
            Pair("product_sku", confirmProductGradeModel.productModel.productSku),
            Pair("reference_price", (confirmProductGradeModel.productModel.referencePrice ?: 0).toString()),
            Pair("report_no", reportNum),
            Pair("reference_price2", (confirmProductGradeModel.productModel.referencePrice2 ?: 0).toString()),
            Pair("imei", imeiAddAdapter?.imeiList.toString()),
            Pair("lower_price", (startPrice ?: 0).toString()),
            Pair("supply_order_no", supplyOrderNo),
            Pair("product_code", productCode),
            Pair(
                "price_platform_reference",
                if (confirmProductGradeModel.productModel.platformReferencePrice > 0)
                    confirmProductGradeModel.productModel.platformReferencePrice.toString() else ""
            ),
            Pair(
                "price_from",
                if (confirmProductGradeModel.productModel.priceSourceType > 0)
                    confirmProductGradeModel.productModel.priceSourceType.toString() else ""
            )
        )
        SensorsDataTrackUtils2.trackCustomDefinedPage(
            btn_submit,
            true,
            *sensorPublishExt.toTypedArray()
        )
        EventBus.getDefault().post(AccurateFinishEvent)
        EventBus.getDefault().post(PreciseFinishEvent())
        //添加成功后通知刷新全部数据
        EventBus.getDefault().post("EVENT_REFRESH_ALL")

        finish()

    }

    override fun addProductFailed(e: Throwable) {
        handleError(e)
    }

    override fun applyConfirmProductQualitySuccess(baseModel: ConfirmProductGradeModel) {
        // The model is stored before initView because initView reads it throughout. The tracking
        // that follows reports startPrice, which initView has just set to the reference price,
        // under the reference_price key.
        confirmProductGradeModel = baseModel
        initView()

        val sensorPublishExt = SensorsPublishExt.createSensorPublishExt(false, intent) + listOf(
            Pair("PHONE_NAME_KEY", phoneName),
            Pair("PRODUCT_ID_KEY", "$productId"),
            Pair("reportNum", reportNum),
            Pair(
                "sku_id",
                "${baseModel.productModel.skuId}"
            ),
            Pair(
                "level_id",
                "${baseModel.productModel.levelId}"
            ),
            Pair("supplyOrderNo", supplyOrderNo),
            Pair(
                "reference_price2",
                (confirmProductGradeModel.productModel.referencePrice2 ?: 0).toString()
            ),
            Pair(
                "reference_price",
                (startPrice ?: 0).toString()
            ),
            Pair("product_code", productCode),
            Pair(
                "price_platform_reference",
                if (confirmProductGradeModel.productModel.platformReferencePrice > 0)
                    confirmProductGradeModel.productModel.platformReferencePrice.toString() else ""
            ),
            Pair(
                "price_from",
                if (confirmProductGradeModel.productModel.priceSourceType > 0)
                    confirmProductGradeModel.productModel.priceSourceType.toString() else ""
            )
        )
        SensorsDataTrackUtils2.trackCustomDefinedPage(
            tv_product_level_name,
            false,
            *sensorPublishExt.toTypedArray()
        )

    }

    override fun applyConfirmProductQualityFailed(e: Throwable) {
        // For that one ApiException code, the server message is shown in a dialog, and the page
        // switches to the limit area, hiding the price area and banner. Every other failure goes
        // to handleError.
        if (e is ApiException) {
            if (e.code == 10000000) {
                showAskDialog(
                    null,
                    e.message ?: "",
                    null,
                    "我知道了"
                )
                fl_limit_area.visibility = View.VISIBLE
                fl_price_area.visibility = View.GONE
                fl_activity_banner.visibility = View.GONE
                return
            }
        }
        handleError(e)
    }

    override fun multiVerifyImeiSuccess(errorImeiPositionList: List<Int>, resultMsg: String) {
        //若无非符合质检的imei，则提交
        if (errorImeiPositionList.isEmpty()) {
            for(item in imeiData){
                item.isError = false
            }
            imeiAddAdapter?.notifyDataSetChanged()
            submitData()
        } else {
            ToastUtils.showToast(R.string.imei_nonconforming)
            // Earlier flags are cleared first, so only this check's failures stay marked.
            for(item in imeiData) {
                item.isError = false
            }
            // 错误位置对应已填写 imei 的条目
            val newEffectiveImeiAgentData = mutableListOf<ImeiAddAdapter.ImeiItem>()
            for(item in imeiData) {
                if (!item.imei.isNullOrBlank()) {
                    newEffectiveImeiAgentData.add(item)
                }
            }
            for(position in errorImeiPositionList) {
                newEffectiveImeiAgentData[position].isError = true
            }
            imeiAddAdapter?.notifyDataSetChanged()
        }
    }

    override fun multiVerifyImeiFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * A non-empty key from the intent wins; otherwise the presenter's inquiryKey is used.
     */
    private fun getInquiryKey() = fromInquiryKey.let {
        if (!it.isNullOrEmpty()) it else presenter.inquiryKey
    }

    /**
     * With no supply order number a new order is created; otherwise the product is added to that
     * order. Both requests carry the IMEI list, report number, validated quantity, startPrice and
     * self-pricing flag. Only createProduct gets a resource type, mapped from inquiryFrom to the
     * normal or quick inquiry type, and null for any other value.
     */
    fun submitData() {
        val inquiryKey = getInquiryKey()
        if(supplyOrderNo.isBlank()){
            presenter.createProduct(
                ConfirmProductModelReq(
                    imeiAddAdapter?.imeiList,
                    reportNum,
                    getCurrentSellerCount(),
                    startPrice,
                    confirmProductGradeModel.productModel.referencePrice,
                    confirmProductGradeModel.canSetPriceBySelf,
                    isSelfing,
                    when (inquiryFrom) {
                        SensorInquiryFrom.NORMAL.value -> {
                            OrderResourceType.NORMAL_INQUIRY.type
                        }
                        SensorInquiryFrom.QUICK.value -> {
                            OrderResourceType.QUICK_INQUIRY.type
                        }
                        else -> {
                            null
                        }
                    },
                    inquiryKey
                )
            )
        }else{
            presenter.addProduct(
                AddConfirmProductModelReq(
                    imeiAddAdapter?.imeiList,
                    reportNum,
                    getCurrentSellerCount(),
                    startPrice,
                    supplyOrderNo,
                    confirmProductGradeModel.canSetPriceBySelf,
                    confirmProductGradeModel.productModel.referencePrice,
                    isSelfing,
                    inquiryKey
                )
            )
        }
    }

    private fun getDealTask() {
        // The banner stays hidden until the task bar reports back. A task with joinActivityStatus
        // equal to 1 that is a stable sale hands over to getStaleSalePrice; any other result shows
        // the banner with the task bar.
        fl_activity_banner.visibility = View.GONE
        task_bar.setOnAccessTask { isSuccess, taskModel ->
            if (taskModel.joinActivityStatus == 1 && taskModel.isStableSale()) {
                getStaleSalePrice()
            } else {
                fl_activity_banner.visibility = View.VISIBLE
                task_bar.visibility = View.VISIBLE
                ll_stable_sale_bar.visibility = View.GONE
            }
        }
        // Asks for the task by the product's itemCode; the callback registered above handles the
        // answer.
        task_bar.getOptTask(confirmProductGradeModel.productModel.itemCode)
    }

    private fun getStaleSalePrice() {
        // On success, the banner appears with the stable-sale bar when optStableSaleVisible
        // accepts the P11 price, and with the task bar otherwise, so one of the two bars is
        // visible. On error, the banner stays hidden and handleError runs.
        fl_activity_banner.visibility = View.GONE
        presenter.getP11Price(reportNum, fromInquiryKey.isNullOrEmpty(), inquiryFrom) { result ->
            when (result) {
                is Result.Success -> {
                    val p11PriceRsp = result.data.p11Price
                    val guaranteedSaleJudgeResult = result.data.guaranteedSaleJudgeResult
                    fl_activity_banner.visibility = View.VISIBLE
                    if (optStableSaleVisible(p11PriceRsp)) {
                        ll_stable_sale_bar.visibility = View.VISIBLE
                        ll_stable_sale_bar.setOptLayout(
                            guaranteedSaleJudgeResult,
                            p11PriceRsp,
                            ConfirmProductGradeStaleSaleTracker(this@ConfirmProductGradeActivity)
                        )
                        task_bar.visibility = View.GONE
                    } else {
                        task_bar.visibility = View.VISIBLE
                        ll_stable_sale_bar.visibility = View.GONE
                    }
                }
                is Result.Error -> {
                    handleError(result)
                }
                else -> {}
            }
        }
    }

    /**
     * Page-view tracking at creation. This is the only call here that passes true to
     * createSensorPublishExt; every other call passes false.
     */
    private fun trackSensor() {
        val sensorPublishExt = SensorsPublishExt.createSensorPublishExt(true, intent)
        SensorsDataTrackUtils2.trackCustomDefinedPage(getScreenUrl(), *sensorPublishExt.toTypedArray())
    }

    private fun showReportBottomSheetDialogFragment() {
        // Declared before the close listener so that the listener can dismiss the sheet once it is
        // assigned below.
        var bottomSheetDialog: NiceBottomSheet? = null
        val view = LayoutInflater.from(this).inflate(R.layout.header_common_bottom_sheet_3, null)
        view.findViewById<TextView>(R.id.bottom_sheet_title_tv)?.text = "物品属性"
        view.findViewById<View>(R.id.bottom_sheet_close_btn).setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        val layout = LayoutInflater.from(this).inflate(R.layout.p_seller_publish_inspection, null)
        val recyclerView = layout.findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = FixLinearLayoutManager(this)
        // Tapping an entry in the report list finishes this activity.
        recyclerView.adapter = InspectionReportAdapter(confirmProductGradeModel.inspectionReportList) { _ ->
            finish()
        }
        // The sheet opens with a peek height equal to the full screen height.
        bottomSheetDialog = NiceBottomSheet
            .newInstance()
            .setUpdateUIHandler { _, _ ->
                view
                layout
            }
            .showWithPeekHeight(supportFragmentManager, ScreenUtils.getScreenHeight())
        // Click tracking for the report button with the product, price and IMEI fields;
        // reference_price here reports startPrice, not the model's reference price.
        val sensorPublishExt = SensorsPublishExt.createSensorPublishExt(false, intent) + listOf(
            Pair("product_id", confirmProductGradeModel.productModel.productId.toString()),
            Pair("level_id", confirmProductGradeModel.productModel.levelId.toString()),
            Pair("sku_id", confirmProductGradeModel.productModel.skuId.toString()),
            Pair("level", confirmProductGradeModel.productModel.level),
            Pair("product_name", confirmProductGradeModel.productModel.productName),
            Pair("product_sku", confirmProductGradeModel.productModel.productSku),
            Pair("reference_price2", (confirmProductGradeModel.productModel.referencePrice2 ?: 0).toString()),
            Pair("imei", imeiAddAdapter?.imeiList.toString()),
            Pair("reference_price", (startPrice ?: 0).toString()),
            Pair("supply_order_no", supplyOrderNo),
            Pair("report_no", reportNum),
            Pair("product_code", productCode),
            Pair(
                "price_platform_reference",
                if (confirmProductGradeModel.productModel.platformReferencePrice > 0)
                    confirmProductGradeModel.productModel.platformReferencePrice.toString() else ""
            ),
            Pair(
                "price_from",
                if (confirmProductGradeModel.productModel.priceSourceType > 0)
                    confirmProductGradeModel.productModel.priceSourceType.toString() else ""
            )
        )
        SensorsDataTrackUtils2.trackCustomDefinedClick(
            tv_inspection_report,
            sensorPublishExt.toTypedArray<Pair<String, Any?>>(),
            clickName = "质检报告"
        )
    }

    companion object {

        /**
         * Builds the extras this activity reads, and each key matches one of the lazy properties
         * above. inquiry_from is not among them, so inquiryFrom stays empty unless the caller adds
         * it separately.
         */
        fun setArguments(
            phoneName: String,
            productId: Int,
            reportNum: String,
            supplyOrderNo: String,
            productCode: String = "",
            inquiryKey: String? = null,
            productCategoryId: Int,
            productLevel: String? = null,
            productSkuName: String? = null
        ): Bundle {
            return Bundle().apply {
                putString("product_name", phoneName)
                putInt("product_id", productId)
                putString("report_no", reportNum)
                putString("order_no", supplyOrderNo)
                putString("product_code", productCode)
                putString("product_level", productLevel)
                putString("product_sku_name", productSkuName)
                putString("INQUIRY_KEY", inquiryKey)
                putInt("product_category_id", productCategoryId)
            }
        }
    }
}

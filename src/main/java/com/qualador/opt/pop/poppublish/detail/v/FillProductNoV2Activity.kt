/*
 * Lets the user bind a scanned item number to a product being published, submits a create-product
 * request, and moves on to the next step. A caller builds the launch Bundle with setArguments and
 * opens the screen with start, which hands the bound number back through a result callback.
 * onCreate reads the extras, then initView fills in the product info and wires up the scan, rescan
 * and confirm controls. Both confirm paths build a CreateProductReq from the product detail held
 * in the shared view model, set RESULT_OK with the number, and then open either the confirm-sale
 * screen or the success screen. The screen also closes when a matching EventBus string event
 * arrives.
 */
package com.qualador.opt.pop.poppublish.detail.v

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.setMoneyText
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.optpublic.ConfirmLimitChecker
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.DefaultTextWatcher
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.scanImei
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.tools.qrcode.scanQrCode
import com.qualador.opt.pop.R
import com.qualador.opt.pop.poppublish.category.model.PopPublishProductModel
import com.qualador.opt.pop.poppublish.detail.m.PhotoProperty
import com.qualador.opt.pop.poppublish.detail.viewmodel.PopFillProductViewModel
import com.qualador.opt.pop.poppublish.detail.viewmodel.YunStoreViewModel
import com.qualador.opt.pop.poppublish.net.CreateProductReq
import com.qualador.opt.pop.poppublish.net.InspectionPictures
import com.qualador.opt.pop.poppublish.net.PictureStrategyType
import com.qualador.opt.pop.poppublish.net.StrategyPictures
import com.qualador.opt.pop.poppublish.net.YunPersonnelModel

import kotlinx.android.synthetic.main.pop_activity_fill_product_no_v2.*

import org.greenrobot.eventbus.Subscribe

class FillProductNoV2Activity : BaseActivity() {

    companion object {

        /**
         * Packs the launch arguments under the private keys. productNo and yunInfo may be null:
         * with no number the screen does not switch to the scanned layout, and with no personnel
         * the personnel panel stays hidden.
         */
        fun setArguments(
            jdxCode: String,
            draftId: String,
            productInfoModel: PopPublishProductModel,
            productNo: String? = null,
            canSetPriceBySelf: Boolean = false,
            yunInfo: YunPersonnelModel? = null
        ): Bundle {
            return Bundle().apply {
                putParcelable(KEY_ARG_PRODUCT_INFO, productInfoModel)
                putString(KEY_ARG_PRODUCT_NO, productNo)
                putString(KEY_DRAFT_ID, draftId)
                putString(KEY_JDX_CODE, jdxCode)
                putBoolean(KEY_CAN_SET_PRICE_BY_SELF, canSetPriceBySelf)
                putParcelable(KEY_YUN_INFO, yunInfo)
            }
        }

        private const val KEY_ARG_PRODUCT_INFO = "KEY_ARG_PRODUCT_INFO"
        private const val KEY_ARG_PRODUCT_NO = "KEY_ARG_PRODUCT_NO"
        private const val KEY_DRAFT_ID = "KEY_DRAFT_ID"
        private const val KEY_JDX_CODE = "KEY_JDX_CODE"
        private const val KEY_CAN_SET_PRICE_BY_SELF = "KEY_CAN_SET_PRICE_BY_SELF"
        private const val KEY_YUN_INFO = "KEY_YUN_INFO"

        /**
         * The callback runs only for RESULT_OK, so a cancelled screen never invokes it. The number
         * is read from the extra named KEY_ARG_PRODUCT_NO, the same name confirm writes it under.
         */
        fun start(
            context: ComponentActivity,
            bundle: Bundle,
            callback: (productNo: String?) -> Unit
        ) {
            val intent = Intent(context, FillProductNoV2Activity::class.java)
            intent.putExtras(bundle)
            // Registered on the registry under one key (no lifecycle owner), since the caller is
            // already RESUMED when its button is clicked; each call replaces the previous callback.
            context.activityResultRegistry.register(KEY_ARG_PRODUCT_NO, ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    callback.invoke(it.data?.getStringExtra(KEY_ARG_PRODUCT_NO))
                }
            }.launch(intent)
        }
    }

    /**
     * Defaults to empty when the extra is absent; whether it is empty decides the request type in
     * confirm.
     */
    private val jdxCode: String by lazy {
        intent?.getStringExtra(KEY_JDX_CODE) ?: ""
    }

    private val draftId: String by lazy {
        intent?.getStringExtra(KEY_DRAFT_ID) ?: ""
    }

    /**
     * The non-null assertion throws on first access, which happens in initView, if the screen was
     * launched without KEY_ARG_PRODUCT_INFO.
     */
    private val productInfoModel: PopPublishProductModel by lazy {
        intent.getParcelableExtra<PopPublishProductModel>(KEY_ARG_PRODUCT_INFO)!!
    }

    private val canSetPriceBySelf: Boolean by lazy {
        intent.getBooleanExtra(KEY_CAN_SET_PRICE_BY_SELF, false)
    }

    /**
     * When PopFillProductDetailInfoV2Activity.viewStore is set, the view model comes from that
     * store, so getProductDetail returns the detail filled in on that screen; otherwise it is
     * scoped to this activity alone.
     */
    private val viewModel: PopFillProductViewModel by lazy {
        ViewModelProvider(
            PopFillProductDetailInfoV2Activity.viewStore ?: this
        ).get(PopFillProductViewModel::class.java)
    }

    private val yunStoreViewModel: YunStoreViewModel by lazy {
        ViewModelProvider(this).get(YunStoreViewModel::class.java)
    }

    /**
     * Starts from the launch extra and is replaced by non-empty scans. The same value goes into
     * the result intent, the request and both follow-up screens.
     */
    private var bindProductNo: String? = null

    /**
     * Replaced after a successful rescan; its employeeRoleType and id feed the request built in
     * confirm.
     */
    var yunInfo: YunPersonnelModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pop_activity_fill_product_no_v2)
        // Lets popPublishFinishEvent receive posted events.
        registerEventBus()
        yunInfo = intent?.extras?.getParcelable(KEY_YUN_INFO)
        bindProductNo = intent?.getStringExtra(KEY_ARG_PRODUCT_NO)
        initView()
    }

    private fun initView() {
        tv_title.text = "绑定物品编号"
        iv_back.setOnClickListener { onBackPressed() }
        iv_close.visibility = View.GONE
        // A null referencePrice is treated as 0, so a zero or negative price shows the none_price
        // string in larger dark text instead of a money value.
        val productPrice = productInfoModel.referencePrice ?: 0
        if (productPrice > 0) {
            tv_product_ref_price.setMoneyText(productPrice.formatMoney())
        } else {
            tv_product_ref_price.text = getString(R.string.none_price)
            tv_product_ref_price.textSize = 18f
            tv_product_ref_price.setTextColor(Color.parseColor("#333333"))
        }
        tv_sku_name.text = productInfoModel.skuName
        tv_product_level_name.setSkuLevelAndProduct(
            productInfoModel.levelName,
            productInfoModel.productName,
            maxLines = 1
        )
        ll_honor.visibility = if (canSetPriceBySelf) View.VISIBLE else View.GONE

        // With a preset number, the scanned layout is shown and both scan entry points are hidden,
        // so no scan control stays visible for changing it.
        val init = !TextUtils.isEmpty(bindProductNo)
        if (init) {
            rl_scan.visibility = View.GONE
            rl_scanned.visibility = View.VISIBLE
            iv_scanned.visibility = View.GONE
            tv_product_number.text = bindProductNo
        }
        rl_scan.setOnClickListener {
            scanAndInput()
        }
        iv_scanned.setOnClickListener {
            scanAndInput()
        }

        task_bar.getPopTaskOld(productInfoModel.itemCode)
        coupon_bar.setPopProductInfo(productInfoModel.productId)

        // The initial button state follows the preset number. After that, the watcher re-checks on
        // every text change; for example, blank text disables all three buttons.
        btn_confirm.setButtonDisable(!init)
        btn_confirm_yun.setButtonDisable(!init)
        btn_confirm_yun_wait.isEnabled = init
        tv_product_number.addTextChangedListener(object : DefaultTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                val bind = "$s".isNotBlank()
                btn_confirm.setButtonDisable(!bind)
                btn_confirm_yun.setButtonDisable(!bind)
                btn_confirm_yun_wait.isEnabled = bind
            }
        })

        fl_yun.visibility = if (yunInfo != null) View.VISIBLE else View.GONE
        tv_yun_role.text = yunInfo?.employeeRoleName
        tv_yun_info.text = "${yunInfo?.name} ${yunInfo?.employeeNo}"
        // Personnel are replaced only after a QR scan and bindYunPersonnel both succeed; until
        // then, yunInfo and the labels keep their old values.
        tv_yun_rescan.setOnClickListener {
            scanQrCode(
                "请验证云仓质检人员动态二维码",
                false
            ) { yunCode ->
                bindYunPersonnel(yunCode) {
                    yunInfo = it
                    tv_yun_role.text = it.employeeRoleName
                    tv_yun_info.text = "${it.name} ${it.employeeNo}"
                }
            }
        }
        // Both btn_confirm and btn_confirm_yun call confirm(true), and only the yun buttons send
        // tracking events. The wait button calls confirm(false) instead.
        btn_confirm.setOnClickListener {
            confirm(true)
        }
        btn_confirm_yun.setOnClickListener {
            SensorSet.trackHitShelfClick(btn_confirm_yun)
            confirm(true)
        }
        btn_confirm_yun_wait.setOnClickListener {
            SensorSet.trackHitShelfLaterClick(btn_confirm_yun_wait)
            confirm(false)
        }
    }

    /**
     * Every String posted on the bus reaches this method, but only an exact match closes the
     * screen.
     */
    @Subscribe
    fun popPublishFinishEvent(string: String) {
        if (string == "PopProductPublishFinishEvent") {
            finish()
        }
    }

    /**
     * An empty scan result keeps the previous bindProductNo and shows the scan layout again. A
     * non-empty one replaces the number and its text, which fires the watcher that enables the
     * buttons.
     */
    private fun scanAndInput() {
        scanImei("请输入物品编号", "请扫描物品编号", "请将取景框对准物品编号", "请确保裁剪完整的物品编号") {
            if (it.isNotEmpty()) {
                bindProductNo = it
                tv_product_number.text = it
            }
            rl_scan.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            rl_scanned.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * MAGIC_CUBE groups are skipped, and every other group produces one item even if it has no
     * uploaded photos. Children without a non-blank httpUrl are dropped. For example, parentId
     * -11111 gives type 1 and a null strategyId, parentId 0 keeps its own type with a null
     * strategyId, and parentId 7 gives strategyId 7. parentId is passed through unchanged in every
     * case.
     */
    private fun getInspectionPictures(list: List<PhotoProperty>?): List<InspectionPictures> {
        val inspectionPictures = mutableListOf<InspectionPictures>()
        list?.forEach {
            val parentProperty = it.parentProperty
            if (parentProperty.pictureStrategyType == PictureStrategyType.MAGIC_CUBE) {
                return@forEach
            }
            val parentId = parentProperty.id
            //-11111 时类型传1,不传策略id
            val noId = (parentId == -11111)
            val parentType = if (noId)
                1
            else
                parentProperty.type
            val strategyId = if (noId || parentId <= 0) null else parentId
            val photoList = mutableListOf<String>()
            val strategyPictures = mutableListOf<StrategyPictures>()
            it.childProperties.forEach { c ->
                if (!c.httpUrl.isNullOrBlank()) {
                    c.httpUrl?.let {
                        strategyPictures.add(StrategyPictures(it, c.ppDescription))
                        photoList.add(it)
                    }
                }
            }
            val item = InspectionPictures(
                parentType,
                photoList,
                parentId,
                strategyId,
                strategyPictures,
                it.needTakePicture
            )
            inspectionPictures.add(item)
        }
        return inspectionPictures
    }

    /**
     * The result is set before navigating, so the caller gets the number on either path. The
     * confirm-sale path hides the scan controls and keeps this screen open, so the result reaches
     * the caller only when this screen finishes later, for example through the finish event. The
     * other path opens the success screen and finishes right away.
     */
    private fun confirm(justConfirmSale: Boolean) {
        //云仓质检人员
        val employeeRoleType = yunInfo?.employeeRoleType
        confirm(employeeRoleType, yunInfo?.id) {
            val intent = Intent()
            intent.putExtra(KEY_ARG_PRODUCT_NO, bindProductNo)
            setResult(Activity.RESULT_OK, intent)
            if (justConfirmSale) {
                rl_scan.visibility = View.GONE
                iv_scanned.visibility = View.GONE
                enterConfirmSale(employeeRoleType)
            } else {
                enterInspectSuccess()
                finish()
            }
        }
    }

    private fun confirm(employeeRoleType: Int?, yunId: Int?, callback: () -> Unit) {
        // Without a loaded product detail the method returns here, before the loading indicator
        // is shown, so no request is built and the callback never runs.
        val data = viewModel.getProductDetail() ?: return//数据没拿到不允许点
        showProgressLoading()
        // Called on the detail before any of its fields are read into the request.
        data.limitImageSize()
        val inquiryKey = data.inquiryKey
        
        // The type is 4 when a jdxCode was passed and 1 otherwise. verifierCode falls back to 0
        // when no personnel are bound.
        val type = if (jdxCode.isNotEmpty()) 4 else 1
        val imei = data.imeiInfo?.imei ?: ""
        val productNo = bindProductNo ?: ""
        val magicPictures = data.getMagicPictures()

        val verifierCode = employeeRoleType ?: 0
        val inspectionPictures = getInspectionPictures(data.photoProperty)
        val qualityInspectionDescription = data.qualityInspectionDescription//质检说明
        val inspectionReportNo = data.inspectionReportNo//质检号
        val qualityReportNo = data.qualityReportNo//质检编号
        val req = CreateProductReq(
            inquiryKey,
            type,
            jdxCode,
            imei,
            productNo,
            draftId,
            magicPictures,
            verifierCode,
            inspectionPictures,
            qualityInspectionDescription,
            inspectionReportNo,
            yunId,
            qualityReportNo
        )
        // The first lambda passes its result to ConfirmLimitChecker.sellerCheck. The navigation
        // callback runs only from the trailing lambda.
        viewModel.createProduct(req).observe(this, safeResultObserver({
            ConfirmLimitChecker.sellerCheck(this@FillProductNoV2Activity, it)
        }) {
            callback()
        })
    }

    /**
     * The third argument is true only when the role type is above zero; for example, a null role
     * type becomes 0, which gives false. The tracking extras are copied from this screen's own
     * launch intent.
     */
    private fun enterConfirmSale(employeeRoleType: Int?) {
        val intent = Intent(this@FillProductNoV2Activity, PopConfirmSaleV2Activity::class.java)
        val ext = SensorsPublishExt.createSensorPublishExt(false, this@FillProductNoV2Activity.intent)
        SensorsPublishExt.putToIntent(ext, intent)
        intent.putExtras(
            PopConfirmSaleV2Activity.setArguments(
                bindProductNo,
                jdxCode,
                (employeeRoleType ?: 0) > 0,
                true
            )
        )
        startActivity(intent)
    }

    /**
     * Passes the bound number and the product's level, name and SKU so the success screen can show
     * them.
     */
    private fun enterInspectSuccess() {
        val intent = Intent(this@FillProductNoV2Activity, PopInspectSucceedActivity::class.java)
        intent.putExtras(
            PopInspectSucceedActivity.setArguments(
                bindProductNo,
                productInfoModel.levelName,
                productInfoModel.productName,
                productInfoModel.skuName
            )
        )
        startActivity(intent)
    }

    /**
     * Shows the loading indicator and passes the result's data to the callback from the observer;
     * the rescan handler uses it to replace the bound personnel.
     */
    fun bindYunPersonnel(yunCode: String, callback: (YunPersonnelModel) -> Unit) {
        showProgressLoading()
        yunStoreViewModel.bindYunPersonnel(yunCode).observe(this, safeResultObserver {
            callback(it.data)
        })
    }
}

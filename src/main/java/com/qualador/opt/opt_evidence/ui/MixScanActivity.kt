/*
 * A full-screen camera screen that reads barcodes or QR codes, checks each one with the server
 * according to the selected video type and scene, and returns the accepted codes to the caller as
 * an activity result. Camera results pass through decodeResult, which drops repeat reads, and then
 * reach onScanCode. Manual entries go straight to onScanCode. onScanCode chains checkImeiNo,
 * checkSellerItemNo, getDeliveryExists, getBindPermit and getProductInfo by type, and ends in
 * completeScanCode. Scanning is paused while a check runs and is resumed either by resumeScan on a
 * failure path or by completeScanCode. currentType and currentScene are shared by all these steps,
 * and their setters refresh the manual-input button.
 */
package com.qualador.opt.opt_evidence.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.qualador.framelibrary.extension.drawableIconRes
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.isNumeric
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.libservice.lazyService
import com.qualador.luban.button.LuBanButton
import com.qualador.opt.ahs_kernel.tracking.TrackEvent
import com.qualador.opt.ahs_kernel.tracking.TrackManager
import com.qualador.opt.http_server.service.model.api.VideoBizScene
import com.qualador.opt.http_server.service.model.api.VideoBizType
import com.qualador.opt.imeiscanner.util.NiceClickListener
import com.qualador.opt.net.net.Result
import com.qualador.opt.opt_evidence.R
import com.qualador.opt.opt_evidence.model.ScanCodeInfo
import com.qualador.opt.opt_evidence.model.ScanProductInfo
import com.qualador.opt.opt_evidence.view.showBusinessSelector
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.launchForOneResult
import com.qualador.opt.optpublic.permission.getPermission
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.utils.sp2px
import com.qualador.opt.user.OptUserService
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanBase
import com.raldabex.qrcodescanner.InputSerialNoActivity
import com.raldabex.qrcodescanner.QRCodeTab
import com.raldabex.qrcodescanner.R as QrR

import app.scan.BeepVibrator

import timber.log.Timber


import kotlin.properties.Delegates

/**
 * Callers start this screen through scan(), which passes key_collaborate. The result intent always
 * carries result_business_scene, result_current_type and result_code_list, whether it is built by
 * the record button or by completeScanCode.
 */
class MixScanActivity : BaseActivity() {
    /**
     * Holds the wanted torch state so that initScanView can apply it again once the scan view
     * exists. setTorch changes it only when force is true.
     */
    private var isTorchFlag = false
    /**
     * Time in milliseconds of the last accepted camera read. Its start value of 0 lets the first
     * read pass the 2000 ms window.
     */
    private var lastScanStamp = 0L
    /**
     * When true, BUYER_PRODUCT takes any number of codes (see getMaxCount) and skips
     * getBindPermit.
     */
    private val isCollaborate: Boolean by lazy { intent.getBooleanExtra("key_collaborate", false) }
    private val beepManager: BeepVibrator by lazy { BeepVibrator(this) }
    /**
     * Stays null until initScanView runs from decorView.post, so lifecycle calls made before then
     * do nothing.
     */
    private var scanView: RemoteView? = null
    private val apiViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application).create(EvidenceApiViewModel::class.java)
    }
    private val userService: OptUserService by lazyService(OptUserService::class.java)
    /**
     * Gains entries only when getMaxCount is above 1. Each scanCode appears at most once because
     * completeScanCode rejects duplicates.
     */
    private val scanCodeList = ArrayList<ScanCodeInfo>()

    /**
     * Every assignment calls setInputEnable, even one that keeps the same value. It is set in
     * onCreate from preferences, on a tab change, and by the seller branches of onScanCode.
     */
    private var currentType: VideoBizType by Delegates.observable(VideoBizType.BUYER_EXPRESS) { _, _, _ ->
        setInputEnable()
    }
    /**
     * Set to AUTO by showSceneSelector for buyer types or merchants that are not POP; otherwise
     * set by the popup choice.
     */
    private var currentScene: VideoBizScene by Delegates.observable(VideoBizScene.AUTO) { _, _, _ ->
        setInputEnable()
    }
    private var scenePopup: PopupWindow? = null
    /**
     * The type the scene popup was last opened for, so selecting the same type again does not
     * reopen it. It is reset to null when no selector applies.
     */
    private var sceneBelongType: VideoBizType? = null

    /**
     * Only an all-numeric code whose length is not 15 opens the dialog. For example, "12345" asks
     * the user, while a code with letters, or one with exactly 15 digits, goes straight to
     * callback. One dialog action proceeds with callback and the other resumes scanning.
     */
    private fun checkImeiNo(imei: String, callback: () -> Unit) {
        if (imei.isNumeric() && imei.length != 15) {
            showAskDialog(
                null,
                "IMEI校验失败，请检查是否录入正确的IMEI号，并确认下方视频类型是否正确",
                "继续录制",
                "退出检查",
                click = { callback() },
                clickConfirm = { resumeScan() },
            )
        } else {
            callback()
        }
    }

    /**
     * Accepts only an all-numeric code of exactly 20 characters. A 19-digit code or one containing
     * letters shows the failure toast and resumes scanning, so callback is not run.
     */
    private fun checkSellerItemNo(itemNo: String, callback: () -> Unit) {
        if (itemNo.isNumeric() && itemNo.length == 20) {
            callback()
        } else {
            showToast("${itemNo}扫描失败，请扫描正确的物品编号或物流单号")
            resumeScan()
        }
    }

    /**
     * Uses only the originalValue of the first result. A null, empty or blank read returns without
     * pausing the camera.
     */
    private fun decodeResult(content: Array<HmsScan>?) {
        if (content == null || content.isEmpty()) {
            return
        }
        val code = content.firstOrNull()?.originalValue ?: ""
        if (code.isNotBlank()) {
            // The camera is paused before the time check, so the debounce branch must resume it
            // itself.
            scanView?.pauseContinuouslyScan()
            scanView?.onPause()
            val nowStamp = System.currentTimeMillis()
            // Reads within 2000 ms of the last accepted one are dropped, for example a read 1500
            // ms later. A dropped read leaves lastScanStamp unchanged, so the same code held in
            // view is accepted again once 2000 ms have passed since the last acceptance.
            if (nowStamp - lastScanStamp < 2000) {
                scanView?.resumeContinuouslyScan()
                scanView?.onResume()
                return
            }
            lastScanStamp = nowStamp
            playSound()
            onScanCode(code)
        }
    }

    /**
     * Asks the server whether this code, under currentType and currentScene, is over its video
     * limit. success runs only when it is not. An empty code returns at once, before any loading
     * indicator is shown.
     */
    fun getBindPermit(
        code: String,
        success: Function0<Unit>,
    ) {
        if (code.isEmpty()) {
            return
        }
        showProgressLoading()
        apiViewModel.checkOverLimit(code, currentType, currentScene)
            .observe(this) {
                when (it) {
                    is Result.Success -> {
                        val resp = it.data.data
                        if (!resp.overMonitorLimit) {
                            success()
                        } else {
                            // The toast text depends on the type: BUYER_EXPRESS and SELLER_EXPRESS
                            // each have their own wording, and all other types share the item
                            // wording.
                            when (currentType) {
                                VideoBizType.BUYER_EXPRESS -> showToast("您的包裹已上传视频数量已满")
                                VideoBizType.SELLER_EXPRESS -> showToast("您的物流已上传视频数量已满")
                                else -> showToast("您的物品已上传视频数量已满")
                            }
                            resumeScan()
                        }
                        // Tracked on every successful response, whether or not the limit is
                        // reached. status is 0 when totalCount is negative and 1 otherwise.
                        TrackManager.track(
                            TrackEvent(
                                "evidence_scan_result",
                                javaClass.simpleName
                            ).pendingParam(
                                "status",
                                if (resp.totalCount < 0) 0 else 1
                            )
                        )
                    }
                    is Result.Error -> {
                        showToast(it.msg)
                        resumeScan()
                        // A failed check is tracked with the server's code and message instead of
                        // a status.
                        TrackManager.track(
                            TrackEvent(
                                "evidence_scan_result",
                                javaClass.simpleName
                            ).pendingParam(
                                "errorCode",
                                it.code
                            ).pendingParam("errorMsg", it.msg)
                        )
                    }
                    else -> {}
                }
                // Runs after every emission, including those that fall into the empty else branch.
                hideProgressLoading()
            }
    }

    /**
     * Passes when the server data is a non-empty collection. Null or empty data goes to onFail if
     * one was given; otherwise it shows the not-found toast and resumes scanning. A Result.Error
     * never reaches onFail.
     */
    private fun getDeliveryExists(
        isBuyer: Boolean,
        code: String,
        onFail: Function0<Unit>? = null,
        onSuccess: Function0<Unit>,
    ) {
        showProgressLoading()
        apiViewModel.deliveryExists(isBuyer, code)
            .observe(this) {
                when (it) {
                    is Result.Success -> {
                        // The data is treated as a nullable collection, and isNullOrEmpty treats
                        // null the same as empty.
                        val resp = it.data.data as Collection<*>?
                        if (!resp.isNullOrEmpty()) {
                            onSuccess()
                        } else {
                            if (onFail != null) {
                                onFail.invoke()
                            } else {
                                showToast("未找到相关包裹，请检查是否录入正确的快递单号，并确认下方视频类型是否正确")
                                resumeScan()
                            }
                        }
                    }
                    is Result.Error -> {
                        showToast(it.msg)
                        resumeScan()
                    }
                    else -> {}
                }
                hideProgressLoading()
            }
    }

    /**
     * The ScanCodeInfo it builds uses the server's productNo as scanCode, not the scanned code.
     * The duplicate check in completeScanCode therefore compares product numbers.
     */
    private fun getProductInfo(code: String, callback: Function1<ScanCodeInfo, Unit>) {
        showProgressLoading()
        apiViewModel.getProductDetail(code).observe(this) {
            when (it) {
                is Result.Success -> {
                    val resp = it.data.data
                    callback(
                        ScanCodeInfo(
                            resp.productNo,
                            ScanProductInfo(
                                resp.productNo,
                                resp.qualityName,
                                resp.mainTitle,
                                resp.viceTitle,
                                resp.productName,
                                resp.skuName,
                                resp.levelName,
                            ),
                        ),
                    )
                }
                is Result.Error -> {
                    // Every error shows the same not-found toast, and the server message is not
                    // shown.
                    showToast("未找到相应物品，请检查是否录入正确的物品编号或密封袋编号，并确认下方视频类型是否正确")
                    resumeScan()
                }
                else -> {}
            }
            hideProgressLoading()
        }
    }

    /**
     * Hint text passed to InputSerialNoActivity. SELLER_EXPRESS and any other type not listed get
     * null.
     */
    private fun getEditTip(videoType: VideoBizType): String? {
        return when (videoType) {
            VideoBizType.BUYER_EXPRESS -> "请输入物流编号"
            VideoBizType.BUYER_PRODUCT -> "请输入物品编号或密封袋编号"
            VideoBizType.SELLER_IMEI -> "请输入imei号"
            VideoBizType.SELLER_PRODUCT -> "请输入物品编号或物流单号"
            else -> null
        }
    }

    /**
     * The decoding box covers the full width and the middle third of the screen height. For a
     * 2400-pixel-high screen, top is 800 and bottom is 1600.
     */
    private fun initScanView(savedInstanceState: Bundle?) {
        // Visible area left, top, right, bottom
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()
        val rect = Rect()
        rect.left = 0
        rect.right = screenWidth
        rect.top = screenHeight / 3
        rect.bottom = screenHeight * 2 / 3

        // Continuous scanning is limited to QR codes and six one-dimensional formats.
        val builder = RemoteView.Builder().setContext(this).setBoundingBox(rect)
            .setContinuouslyScan(true)
            .setFormat(
                HmsScanBase.CODE128_SCAN_TYPE,
                HmsScanBase.QRCODE_SCAN_TYPE,
                HmsScanBase.CODE39_SCAN_TYPE,
                HmsScanBase.CODE93_SCAN_TYPE,
                HmsScanBase.EAN8_SCAN_TYPE,
                HmsScanBase.EAN13_SCAN_TYPE,
                HmsScanBase.ITF14_SCAN_TYPE,
            ).build()
        scanView = builder
        scanView?.let {
            // onCreate must get the saved state before the view is attached. Every decode is
            // routed to decodeResult.
            it.onCreate(savedInstanceState)
            it.setOnResultCallback { result ->
                decodeResult(result)
            }
        }
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        findViewById<FrameLayout>(R.id.fl_parent).addView(scanView, layoutParams)
        scanView?.setOnErrorCallback { errorCode -> Timber.d("scanview error code = ${errorCode}") }
        // This runs from a post after the activity has already started and resumed, so the scan
        // view is brought up to date by hand here. Later lifecycle changes reach it through the
        // overrides below.
        scanView?.onStart()
        scanView?.onResume()
        // Applies a torch state chosen before the scan view existed.
        if (isTorchFlag) {
            setTorch(true, force = true)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initTip(type: VideoBizType) {
        // SELLER_EXPRESS and unlisted types set the tip text to null.
        findViewById<TextView>(R.id.tv_tip).text = when (type) {
            VideoBizType.BUYER_EXPRESS -> "请扫描快递单上的物流单号"
            VideoBizType.BUYER_PRODUCT -> "请扫描物品编号或密封袋编号"
            VideoBizType.SELLER_IMEI -> "请将取景框对准IMEI号"
            VideoBizType.SELLER_PRODUCT -> "请扫描物品编号或物流单号"
            else -> null
        }
        refreshCountTip()
    }

    private fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_flashlight).setOnClickListener {
            // Toggles from the stored flag, not from the camera's lightStatus.
            setTorch(!isTorchFlag)
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : NiceClickListener() {
            override fun onNiceClick(v: View?) {
                finish()
            }
        })
        // Returns the accumulated list. The button is visible only when refreshCountTip shows it,
        // that is, BUYER_PRODUCT with at least one code.
        findViewById<LuBanButton>(R.id.btn_start_record).setOnClickListener {
            val intent = Intent().also {
                it.putExtra("result_business_scene", currentScene.code)
                it.putExtra("result_current_type", currentType.code)
                it.putParcelableArrayListExtra("result_code_list", scanCodeList)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        findViewById<QRCodeTab>(R.id.qrcode_tab)?.onCheckChangeListener = object :
            QRCodeTab.OnCheckChangeListener {
                // Index 3 always maps to SELLER_PRODUCT, even if a seller scan had switched the
                // type to SELLER_EXPRESS.
                override fun onCheckChange(index: Int) {
                    currentType = index.getBizTypeByIndex()
                    initTip(currentType)
                    showSceneSelector(currentType)
                }
            }
        findViewById<TextView>(R.id.tv_input_no).setOnClickListener {
            val intent = Intent(this, InputSerialNoActivity::class.java).also {
                it.putExtra("EDIT_TIPS", getEditTip(currentType))
            }
            // A BAR_CODE returned by the input screen goes through onScanCode like a camera read,
            // but skips the debounce and the beep. A missing extra gives null, which onScanCode
            // drops.
            launchForOneResult(ActivityResultContracts.StartActivityForResult(), intent) {
                if (it.resultCode == Activity.RESULT_OK) {
                    val snCode = it.data?.getStringExtra("BAR_CODE")
                    onScanCode(snCode)
                }
            }
        }
        // Deferred to a later main-thread message. setChecked selects the tab for the type that
        // onCreate restored.
        window.decorView.post {
            initScanView(savedInstanceState)
            findViewById<QRCodeTab>(R.id.qrcode_tab).setChecked(getIndexByBizType(currentType))
        }
    }

    /**
     * 1、买家包裹录制
     * 2、买家物品录制（协同录制）- 次数不限
     * 3、买家物品录制（非协同录制）- 次数1
     * 4、卖家IMEI录制
     * 5、卖家主动回收买家包裹录制
     * 6、卖家主动回收物流录制
     */
    private fun onScanCode(code: String?) {
        // A null code is dropped here.
        if (code == null) return
        // Pauses again because manual entries do not pass through decodeResult.
        scanView?.pauseContinuouslyScan()
        scanView?.onPause()
        // The first matching branch wins. BUYER_PRODUCT is split by isCollaborate: the
        // collaborative case skips the limit check.
        when {
            // 买家物品录制（协同录制）- 次数不限
            currentType == VideoBizType.BUYER_PRODUCT && isCollaborate -> getProductInfo(code) { info ->
                completeScanCode(info)
            }
            // 买家物品录制（非协同录制）- 次数1
            currentType == VideoBizType.BUYER_PRODUCT && !isCollaborate -> getBindPermit(code) {
                // In non-collaborative mode the limit check runs before the product lookup, so a
                // product is looked up only when it is within the limit.
                getProductInfo(code) { info ->
                    completeScanCode(info)
                }
            }
            // The delivery is looked up on the buyer side after the limit check, and the result
            // keeps the scanned code itself.
            currentType == VideoBizType.BUYER_EXPRESS -> getBindPermit(code) {
                getDeliveryExists(true, code) {
                    completeScanCode(ScanCodeInfo(code))
                }
            }
            // 卖家IMEI录制
            currentType == VideoBizType.SELLER_IMEI -> checkImeiNo(code) {
                // The IMEI format check, with its dialog, comes before the server limit check.
                getBindPermit(code) {
                    completeScanCode(ScanCodeInfo(code))
                }
            }
            // 卖家主动回收物品或包裹
            currentType == VideoBizType.SELLER_PRODUCT || currentType == VideoBizType.SELLER_EXPRESS ->
                getDeliveryExists(
                    isBuyer = false,
                    code = code,
                    onFail = {
                        checkSellerItemNo(code) {
                            // 未找到物流信息，按物品编号录制
                            currentType = VideoBizType.SELLER_PRODUCT
                            // No delivery was found and the code passed the 20-digit check, so the
                            // type becomes SELLER_PRODUCT. This happens before getBindPermit, so
                            // both the limit check and the returned type use the product type.
                            getBindPermit(code) {
                                completeScanCode(ScanCodeInfo(code))
                            }
                        }
                    },
                    onSuccess = {
                        // 找到物流信息，按物流录制
                        currentType = VideoBizType.SELLER_EXPRESS
                        getBindPermit(code) {
                            // A delivery was found, so the type becomes SELLER_EXPRESS before the
                            // limit check. The tab stays on index 3.
                            completeScanCode(ScanCodeInfo(code))
                        }
                    },
                )
        }
    }

    /**
     * Resumes scanning first. When getMaxCount is 1 the screen finishes at once with a one-element
     * list. Otherwise the code is appended to scanCodeList.
     */
    fun completeScanCode(scanCodeInfo: ScanCodeInfo) {
        scanView?.resumeContinuouslyScan()
        scanView?.onResume()
        // 次数为1的直接返回了
        val maxCount = getMaxCount(currentType)
        if (maxCount == 1) {
            val intent = Intent().also {
                it.putExtra("result_business_scene", currentScene.code)
                it.putExtra("result_current_type", currentType.code)
                it.putParcelableArrayListExtra(
                    "result_code_list",
                    arrayListOf(scanCodeInfo),
                )
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            // A duplicate returns here, before the last-used type is saved.
            val existenceInfo = scanCodeList.firstOrNull { it.scanCode == scanCodeInfo.scanCode }
            if (existenceInfo != null) {
                showToast("已重复录入 \"${scanCodeInfo.scanCode}\"")
                return
            }
            // The list is capped at maxCount. With Int.MAX_VALUE, in collaborative mode, there is
            // in practice no cap.
            if (scanCodeList.size < maxCount) {
                scanCodeList.add(scanCodeInfo)
                refreshCountTip()
            } else {
                showToast("超过最大录入个数")
            }
        }
        // onCreate restores the type from this saved index. SELLER_EXPRESS is saved as 3, which
        // restores as SELLER_PRODUCT.
        SharedPreUtils.getPreference().edit {
            putInt("sp_last_index", getIndexByBizType(currentType))
        }
    }

    /**
     * SELLER_PRODUCT and SELLER_EXPRESS share tab 3, and unknown types fall back to 0.
     */
    private fun getIndexByBizType(type: VideoBizType): Int {
        return when (type) {
            VideoBizType.BUYER_EXPRESS -> 0
            VideoBizType.BUYER_PRODUCT -> 1
            VideoBizType.SELLER_IMEI -> 2
            VideoBizType.SELLER_PRODUCT, VideoBizType.SELLER_EXPRESS -> 3
            else -> 0
        }
    }

    /**
     * Any index outside 0..3, such as the -1 used when no preference exists, gives BUYER_EXPRESS.
     */
    private fun Int.getBizTypeByIndex(): VideoBizType {
        return when (this) {
            0 -> VideoBizType.BUYER_EXPRESS
            1 -> VideoBizType.BUYER_PRODUCT
            2 -> VideoBizType.SELLER_IMEI
            3 -> VideoBizType.SELLER_PRODUCT
            else -> VideoBizType.BUYER_EXPRESS
        }
    }

    private fun refreshCountTip() {
        // Only BUYER_PRODUCT with codes shows the counter. Since getMaxCount is 1 outside
        // collaborative mode, only collaborative scanning reaches here with a list.
        if (currentType == VideoBizType.BUYER_PRODUCT && scanCodeList.isNotEmpty()) {
            val count = scanCodeList.size
            val tvCountTip = findViewById<TextView>(R.id.tv_count_tip)
            visible(tvCountTip)
            findViewById<TextView>(R.id.tv_count_tip).text = SpannableStringBuilder()
                .append("【买家】质检 已记录 $count 台").also {
                    val color = ContextCompat.getColor(this, R.color.red_ff461e)
                    // In the appended text the count starts at offset 11, and the three spans
                    // cover offsets 11 and 12. For a count of 12, exactly both digits become red,
                    // bold and 16sp.
                    it.setSpan(ForegroundColorSpan(color), 11, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    it.setSpan(StyleSpan(Typeface.BOLD), 11, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    it.setSpan(AbsoluteSizeSpan(sp2px(16f).toInt()), 11, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            val tvStartRecord = findViewById<LuBanButton>(R.id.btn_start_record)
            visible(tvStartRecord)
            findViewById<LuBanButton>(R.id.btn_start_record).setText("开始录制（$count）")
        } else {
            findViewById<TextView>(R.id.tv_count_tip).invisible()
            findViewById<LuBanButton>(R.id.btn_start_record).invisible()
        }
    }

    /**
     * Int.MAX_VALUE only for collaborative BUYER_PRODUCT; 1 for every other case.
     */
    private fun getMaxCount(type: VideoBizType): Int {
        if (type == VideoBizType.BUYER_PRODUCT && isCollaborate) {
            return Int.MAX_VALUE
        }
        return 1
    }

    /**
     * Called on failure paths of the checks so the camera starts reading again.
     */
    fun resumeScan() {
        scanView?.resumeContinuouslyScan()
        scanView?.onResume()
    }

    private fun setInputEnable() {
        findViewById<TextView>(R.id.tv_input_no).let {
            // The manual-input entry is hidden only for the POP scene combined with SELLER_IMEI.
            it.visibility =
                if (currentScene == VideoBizScene.POP && currentType == VideoBizType.SELLER_IMEI) View.GONE else View.VISIBLE
        }
    }

    /**
     * switchLight toggles the light, so lightStatus is checked first to keep repeated calls from
     * flipping it back. The label and icon are updated in both branches, even when no scan view
     * exists yet.
     */
    private fun setTorch(isOn: Boolean, force: Boolean = true) {
        if (isOn) {
            scanView?.let {
                if (!it.lightStatus) {
                    it.switchLight()
                }
            }
            findViewById<TextView>(R.id.tv_flashlight).apply {
                text = context.getString(QrR.string.close_flashlight)
                drawableIconRes(topRes = QrR.drawable.icon_flashlight_pressed, padding = -1)
            }
        } else {
            scanView?.let {
                if (it.lightStatus) {
                    it.switchLight()
                }
            }
            findViewById<TextView>(R.id.tv_flashlight).apply {
                text = context.getString(QrR.string.open_flashlight)
                drawableIconRes(topRes = QrR.drawable.icon_flashlight_normal, padding = -1)
            }
        }
        if (force) {
            isTorchFlag = isOn
        }
    }

    private fun showSceneSelector(type: VideoBizType) {
        // The scene popup applies only to seller types of POP merchants. Every other case resets
        // the scene to AUTO and closes any open popup.
        val isPop = userService.merchantProperties.isPop
        if (type == VideoBizType.BUYER_PRODUCT || type == VideoBizType.BUYER_EXPRESS || !isPop) {
            sceneBelongType = null
            currentScene = VideoBizScene.AUTO
            scenePopup?.dismiss()
            return
        }
        if (sceneBelongType != type) {
            sceneBelongType = type
            val index = getIndexByBizType(type)
            // The popup is anchored on the tab child at the type's index, and only when that child
            // exists.
            if (index < findViewById<QRCodeTab>(R.id.qrcode_tab).childCount) {
                val view = findViewById<QRCodeTab>(R.id.qrcode_tab).getChildAt(index)
                scenePopup?.dismiss()
                // Any previous popup is dismissed first, so at most one is tracked in scenePopup.
                scenePopup = showBusinessSelector(
                    context = this@MixScanActivity,
                    anchorView = view,
                    normalScene = currentScene,
                ) { scene ->
                    currentScene = scene
                }
            }
        }
    }

    private fun playSound() {
        beepManager.playFeedback()
    }

    private fun statusBarTransParent() {
        // On API 23 and above, the layout extends under a transparent status bar with dark
        // status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.evidence_activity_mix_scan)
        statusBarTransParent()
        // This must follow setContentView, because the currentType setter calls setInputEnable,
        // which looks up tv_input_no.
        currentType = SharedPreUtils.getPreference().getInt("sp_last_index", -1).getBizTypeByIndex()
        beepManager.apply {
            setBeepEnabled(true)
            setVibrateEnabled(true)
        }
        initView(savedInstanceState)
    }

    override fun onDestroy() {
        // The scan view is released before the activity's own teardown. onStop below uses the same
        // order.
        scanView?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        scanView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        scanView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        scanView?.onStart()
    }

    override fun onStop() {
        scanView?.onStop()
        super.onStop()
    }

    companion object {
        /**
         * Asks for permissions with hint, then launches this screen. callback runs only on
         * RESULT_OK.
         */
        fun scan(
            context: FragmentActivity,
            collaborate: Boolean,
            hint: String = "为了正常使用扫描功能，拍货堂需要以下权限",
            callback: Function3<VideoBizScene, VideoBizType, List<ScanCodeInfo>?, Unit>,
        ) {
            context.getPermission(hint = hint) {
                val intent = Intent(
                    context,
                    MixScanActivity::class.java,
                ).apply { putExtra("key_collaborate", collaborate) }
                context.launchForOneResult(ActivityResultContracts.StartActivityForResult(), intent) {
                    if (it.resultCode == Activity.RESULT_OK) {
                        // Missing extras fall back to AUTO and BUYER_EXPRESS, and the list may be
                        // null.
                        val scene = it.data?.getIntExtra(
                            "result_business_scene",
                            VideoBizScene.AUTO.code,
                        ) ?: VideoBizScene.AUTO.code
                        val type = it.data?.getIntExtra(
                            "result_current_type",
                            VideoBizType.BUYER_EXPRESS.code,
                        ) ?: VideoBizType.BUYER_EXPRESS.code
                        val list = it.data
                            ?.getParcelableArrayListExtra<ScanCodeInfo>("result_code_list")
                        // The integer codes are turned back into enum values through getBizScene
                        // and getBizType.
                        callback(VideoBizScene.getBizScene(scene), VideoBizType.getBizType(type), list)
                    }
                }
            }
        }
    }
}

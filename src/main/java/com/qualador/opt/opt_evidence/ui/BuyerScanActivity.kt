/*
 * Runs a buyer inspection scan screen that reads barcodes from the camera or from a manual entry
 * screen, and checks each code with a product-detail lookup. Each code goes through
 * checkContinuousScanResult, which pauses the scanner, shows a loading dialog, adds the product to
 * the list unless its productNo is already there, updates the tip and button texts, and then
 * resumes scanning. The record button sends a "start" video request built from the collected
 * products. When that request returns, it stores any returned id in EvidenceClient, opens the
 * record preview route and closes the screen. The torch choice is saved across recreation.
 */
package com.qualador.opt.opt_evidence.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.qualador.framelibrary.extension.drawableIconRes
import com.qualador.framelibrary.utils.showToast
import com.qualador.libservice.ServiceManager
import com.qualador.luban.button.LuBanButton
import com.qualador.opt.ahs_kernel.tracking.trackByLogan
import com.qualador.opt.http_client.EvidenceClient
import com.qualador.opt.http_client.EvidenceViewModel
import com.qualador.opt.http_server.db.model.RecordType
import com.qualador.opt.http_server.service.model.api.VideoBizScene
import com.qualador.opt.http_server.service.model.api.VideoBizType
import com.qualador.opt.http_server.service.model.api.VideoReq
import com.qualador.opt.http_server.service.model.api.VideoReqRemark
import com.qualador.opt.imeiscanner.util.NiceClickListener
import com.qualador.opt.opt_evidence.R
import com.qualador.opt.opt_evidence.model.buildProductRemarkInfo
import com.qualador.opt.opt_evidence.model.resp.ProductListResp
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.net.net.Result
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.biz.api.evidence.EvidenceApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor
import com.qualador.opt.user.OptUserService
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.raldabex.qrcodescanner.InputSerialNoActivity
import com.raldabex.qrcodescanner.R as ScannerR
import com.google.zxing.ResultPoint
import java.util.Observable
import java.util.Observer

class BuyerScanActivity : BaseEvidenceActivity(), Observer {
    companion object {
        /**
         * Puts both tips into the extras under the keys that the lazy fields below read; a null
         * tip is stored as null and read back as null.
         */
        fun getInstance(
            context: Context,
            editTips: String? = null,
            scanTips: String? = null
        ): Intent {
            val bundle = Bundle()
            bundle.putString("EDIT_TIPS", editTips)
            bundle.putString("SCAN_TIPS", scanTips)

            val intent = Intent(context, BuyerScanActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * Read from the launching intent on first use, which is when onCreate sets the tip text.
     */
    private val scanTips: String? by lazy {
        intent.getStringExtra("SCAN_TIPS")
    }

    private val editTips: String? by lazy {
        intent.getStringExtra("EDIT_TIPS")
    }

    private lateinit var soundPool: SoundPool
    private lateinit var capture: CaptureManager
    private var userService: OptUserService
    /**
     * Time in milliseconds of the last accepted scan; starting at zero lets the first scan
     * through.
     */
    private var lastScanSuccessStamp = 0L
    /**
     * The torch state the user chose, as opposed to the torch's current state; onPause switches
     * the light off without changing it.
     */
    private var isTorch = false
    /**
     * Both view models are built straight from the factory's create, so they are not kept in the
     * activity's ViewModelStore.
     */
    private val apiViewModel: EvidenceApiViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(this.application).create(EvidenceApiViewModel::class.java)
    }
    private val viewModel: EvidenceViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(this.application).create(EvidenceViewModel::class.java)
    }
    /**
     * Products accepted on this screen, with no two sharing a productNo, in the order they were
     * scanned; the first one supplies the main product number of the recording request.
     */
    internal val list = mutableListOf<ProductListResp>()

    init {
        // The user service is looked up when the activity is constructed, before onCreate, and
        // later supplies the merchant id and name.
        userService = ServiceManager.getService(OptUserService::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.evidence_activity_buyer_scan)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        }
        // update is empty, so this registration only pairs with the deleteObserver call in
        // onDestroy.
        EvidenceClient.get().addObserver(this)

        capture = CaptureManager(this, findViewById(R.id.bar_code_scanner_view))
        capture.initializeFromIntent(intent, savedInstanceState)
        capture.decode()
        findViewById<TextView>(R.id.tv_tip).text = scanTips

        // Only the field is restored here; onResume applies it to the camera.
        savedInstanceState?.run {
            isTorch = this.getBoolean("isTorch")
        }

        findViewById<TextView>(R.id.tv_input_no).setOnClickListener {
            val intent = Intent(this, InputSerialNoActivity::class.java)
            intent.putExtra("EDIT_TIPS", editTips)
            // The entered code comes back through onActivityResult under this same request code.
            startActivityForResult(intent, 1020)
        }

        findViewById<TextView>(R.id.tv_flashlight).setOnClickListener {
            setTorch(!isTorch, true)
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : NiceClickListener() {
            override fun onNiceClick(v: View?) {
                onBackPressed()
            }
        })

        findViewById<LuBanButton>(R.id.btn_start_record).setOnClickListener {
            finishContinuousScan()
        }

        findViewById<DecoratedBarcodeView>(R.id.bar_code_scanner_view).decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(b: BarcodeResult?) {
                // Accepted scans are throttled by time: one at 10000 ms is taken, one at 11500 ms
                // is dropped because only 1500 ms passed, and one at 12000 ms is taken. Dropped
                // scans do not move the timestamp.
                if (b?.text?.isNotEmpty() == true) {
                    val stamp = System.currentTimeMillis()
                    // Ignore repeated scans within two seconds
                    if (stamp - lastScanSuccessStamp >= 2000) {
                        lastScanSuccessStamp = stamp
                        getVibrator(this@BuyerScanActivity)
                        soundPool.play(1, 1F, 1F, 0, 0, 1F)
                        checkContinuousScanResult(b.text)
                    }
                }
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {}
        })

        // The scan callback registered above plays sounds from this lateinit pool, so the pool is
        // assigned within onCreate.
        val audioAttributesBuilder = AudioAttributes.Builder()
        audioAttributesBuilder.setLegacyStreamType(AudioManager.STREAM_SYSTEM)
        soundPool = SoundPool.Builder().setMaxStreams(10).setAudioAttributes(audioAttributesBuilder.build()).build()
        soundPool.load(this, R.raw.qrcode, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A manually entered code goes through the same check as a camera scan, so duplicates are
        // rejected in the same way.
        when {
            // 1020 matches the request code used when opening manual entry.
            resultCode == Activity.RESULT_OK && requestCode == 1020 -> {
                val barCode = data?.getStringExtra("BAR_CODE")
                barCode?.run {
                    checkContinuousScanResult(barCode)
                }
            }
        }
    }

    override fun onDestroy() {
        // Removing the observer stops EvidenceClient's observer list from holding this activity
        // after it is destroyed.
        EvidenceClient.get().deleteObserver(this)
        capture.onDestroy()
        soundPool.release()
        super.onDestroy()
    }

    /**
     * isTag is false here, so isTorch keeps the user's choice and onResume can turn the light back
     * on.
     */
    override fun onPause() {
        super.onPause()
        capture.onPause()
        setTorch(false, false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
        setTorch(isTorch, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
        outState.putBoolean("isTorch", isTorch)
    }

    override fun update(o: Observable?, arg: Any?) {

    }

    /**
     * Updates the camera light, the button label and the button icon together. isTag decides
     * whether the new state also becomes the remembered choice.
     */
    private fun setTorch(isOn: Boolean, isTag: Boolean) {
        if (isOn) {
            findViewById<DecoratedBarcodeView>(R.id.bar_code_scanner_view).setTorchOn()
            findViewById<TextView>(R.id.tv_flashlight).text = getString(ScannerR.string.close_flashlight)
            findViewById<TextView>(R.id.tv_flashlight).drawableIconRes(0, 0, ScannerR.drawable.icon_flashlight_pressed, 0, -1)
        } else {
            findViewById<DecoratedBarcodeView>(R.id.bar_code_scanner_view).setTorchOff()
            findViewById<TextView>(R.id.tv_flashlight).text = getString(ScannerR.string.open_flashlight)
            findViewById<TextView>(R.id.tv_flashlight).drawableIconRes(0, 0, ScannerR.drawable.icon_flashlight_normal, 0, -1)
        }

        if (isTag) {
            isTorch = isOn
        }
    }

    private fun pauseScan() {
        findViewById<DecoratedBarcodeView>(R.id.bar_code_scanner_view).pause()
    }

    internal fun resumeScan() {
        findViewById<DecoratedBarcodeView>(R.id.bar_code_scanner_view).resume()
    }

    /**
     * Scanning stays paused while the lookup runs. Whatever result arrives, the loading dialog is
     * hidden and scanning resumes, so exactly one code is being checked at a time.
     */
    fun checkContinuousScanResult(text: String) {
        trackByLogan("买家质检扫码结果：$text")
        pauseScan()
        showProgressLoading("校验中，请稍候", true)
        apiViewModel.getProductDetail(text).observe(this, {
            if (it is Result.Error) {
                showToast("未找到${text}相关物品，请录入正确的物品编号/密封袋编号")
            } else if (it is Result.Success) {
                var tmpProduct: ProductListResp? = null
                // A linear search by productNo. For example, with products A and B in the list,
                // scanning A again shows the duplicate toast and the count stays at 2.
                for(record in list) {
                    if (record.productNo == it.data.data.productNo) {
                        tmpProduct = record
                        break
                    }
                }

                if (tmpProduct != null) {
                    showToast("已重复录入${it.data.data.productNo}")
                } else {
                    showToast("已记录物品${it.data.data.productNo}")
                    list.add(it.data.data)
                    // The tip text and the button label both show list.size, and the button
                    // becomes visible once at least one product is recorded.
                    findViewById<TextView>(R.id.tv_tip).text = "【买家】质检 已记录${list.size}台"
                    findViewById<LuBanButton>(R.id.btn_start_record).text = "开始录制（${list.size}）"
                    findViewById<LuBanButton>(R.id.btn_start_record).visibility = View.VISIBLE
                }
            }
            hideProgressLoading()

            resumeScan()
        })
    }

    @SuppressLint("MissingPermission")
    fun getVibrator(mContext: Context) {
        val vibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.cancel()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val effect = VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)
            vibrator.vibrate(effect)
        } else {
            vibrator.vibrate(100)
        }
    }

    private fun finishContinuousScan() {
        showProgressLoading()
        // Uses the first scanned product's number, or an empty string if nothing has been
        // recorded.
        val productNo = list.firstOrNull()?.productNo ?: ""
        viewModel.postVideoAction(
            VideoReq(
                "start",
                VideoReqRemark(
                    VideoBizScene.AUTO.code,
                    VideoBizType.BUYER_PRODUCT.code,
                    productNo,
                    list.map {
                        // Each collected product becomes one remark entry, in list order.
                        buildProductRemarkInfo(it.qualityName, it.mainTitle, it.viceTitle, it.productName, it.skuName,
                            it.levelName, it.productNo)
                    }, RecordType.COOPERATE.code
                ),
                userService.getMerchantId().toString(),
                userService.getMerchantName()
            )
        ).observe(this, safeEvidenceObserver {
            // A null response or a missing id skips storing the recording id, but the preview
            // still opens and the screen still finishes.
            it?.run {
                id?.let {
                    EvidenceClient.get().setRecordingVideoId(it)
                }
            }


            // The net executor is set to RouterExecutor just before the API is generated, so the
            // preview route call goes through it.
            OptServiceGenerator.setNetExecutor(RouterExecutor())
            OptServiceGenerator.generateApi(EvidenceApi::class.java)
                .getClientRecordPreviewRouter()
                .launch()

            finish()
        })
    }
}

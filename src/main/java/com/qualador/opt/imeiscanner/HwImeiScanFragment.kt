/*
 * Hosts a camera code scanner limited to the middle third of the screen and reports the first
 * non-blank result to the host through OnImeiResultCallback with source 1. The scan view is built
 * from a posted task after view creation. From then on the fragment's own lifecycle callbacks
 * drive it, and they do nothing while it is still null. Manual entry is the other path: its result
 * arrives in onActivityResult and is reported with source 0. The torch toggle stores the requested
 * state in isTorch and applies it again whenever the scanner is rebuilt.
 */
package com.qualador.opt.imeiscanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.qualador.framelibrary.extension.drawableIconRes
import com.qualador.framelibrary.utils.LogUtils
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.opt.imeiscanner.util.NiceClickListener
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanBase
import com.raldabex.qrcodescanner.InputSerialNoActivity

import app.scan.BeepVibrator

class HwImeiScanFragment : Fragment() {
    /**
     * Built with requireActivity, so first access must happen while attached; onViewCreated
     * touches it first.
     */
    private val beepManager by lazy { BeepVibrator(requireActivity()) }
    /**
     * Null until initScanView runs, so every forwarder uses a safe call.
     */
    private var scanView: RemoteView? = null
    /**
     * Only calls with fromUser set update it, and onDestroy resets it to false.
     */
    private var isTorch: Boolean = false
    /**
     * Set only when the host context implements OnImeiResultCallback. Otherwise the cast failure
     * is only logged, and the first result delivery throws on the uninitialized property.
     */
    private lateinit var imeiResultCallback: OnImeiResultCallback

    /**
     * Only the first scan is used. A non-blank value pauses continuous scanning and the view, so
     * the same code is not reported again and again. It then plays the beep and vibration and
     * reports the value with source 1.
     */
    private fun decodeResult(scans: Array<HmsScan>?) {
        if (scans == null || scans.isEmpty()) return

        //获取第一个结果
        val imeiResult = scans.first()?.originalValue
        if (!imeiResult.isNullOrBlank()) {
            scanView?.pauseContinuouslyScan()
            scanView?.onPause()
            beepManager.playFeedback()
            imeiResultCallback.onImeiResult(1, imeiResult)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        beepManager.setBeepEnabled(true)
        beepManager.setVibrateEnabled(true)
        // Deferred to the parent's queue, so the scanner is built after onViewCreated has returned
        // and the listeners below are set.
        requireView().findViewById<FrameLayout>(R.id.fl_parent).post {
            initScanView(savedInstanceState)
        }
        val scanTips = arguments?.getString("SCAN_TIPS")
        // A missing SCAN_TIPS argument sets null text, which the TextView shows as empty.
        requireView().findViewById<TextView>(R.id.tv_tip).text = scanTips

        requireView().findViewById<TextView>(R.id.tv_input_no).setOnClickListener {
            val intent = Intent(requireActivity(), InputSerialNoActivity::class.java)
            intent.putExtra("EDIT_TIPS", arguments?.getString("EDIT_TIPS"))
            // Started from the activity, so the result reaches this fragment's onActivityResult
            // only if the host forwards request 1021.
            requireActivity().startActivityForResult(
                intent,
                1021
            )
        }

        requireView().findViewById<TextView>(R.id.tv_flashlight).setOnClickListener {
            // Toggles relative to the last state the user asked for, not the light status the scan
            // view reports.
            setTorch(!isTorch, true)
        }
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : NiceClickListener(){
            override fun onNiceClick(v: View?) {
                // Closing finishes the whole host activity, not just this fragment.
                requireActivity().finish()
            }
        })
    }

    /**
     *
     * 显示并设置是否打开闪光灯
     *
     */
    private fun setTorch(isTorch: Boolean, fromUser: Boolean) {
        // switchLight is called only when lightStatus disagrees with the request. With a null
        // scanView neither comparison matches, so only the label changes. Exceptions are logged,
        // and the label is still updated.
        if (isTorch) {
            try {
                if (scanView?.lightStatus == false) {
                    scanView?.switchLight()
                }
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
            requireView().findViewById<TextView>(R.id.tv_flashlight).let {
                it.text = getString(com.raldabex.qrcodescanner.R.string.close_flashlight)
                it.drawableIconRes(
                    0,
                    0,
                    com.raldabex.qrcodescanner.R.drawable.icon_flashlight_pressed,
                    0,
                    -1
                )
            }
        } else {
            try {
                if (scanView?.lightStatus == true) {
                    scanView?.switchLight()
                }
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
            requireView().findViewById<TextView>(R.id.tv_flashlight).let {
                it.text = getString(com.raldabex.qrcodescanner.R.string.open_flashlight)
                it.drawableIconRes(
                    0,
                    0,
                    com.raldabex.qrcodescanner.R.drawable.icon_flashlight_normal,
                    0,
                    -1
                )
            }
        }
        // When fromUser is false, the light and label change without touching the remembered
        // state. Every caller here passes true.
        if (fromUser) {
            this.isTorch = isTorch
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hw_imei_scan, container, false)
    }

    private fun initScanView(savedInstanceState: Bundle?) {
        //设置检测区域
        val scanFrameSize = ScreenUtils.getScreenWidth()
        val parent = requireView().findViewById<FrameLayout>(R.id.fl_parent)
        val screenHeight = ScreenUtils.getScreenHeight()
        val points: Rect = Rect()
        //左上角起点设0
        points.left = 0
        points.right = scanFrameSize
        //屏幕中间三分之一的区域
        points.top = screenHeight / 3
        points.bottom = screenHeight * 2 / 3

        scanView = RemoteView.Builder().setContext(requireActivity())
            //扫描区域
            .setBoundingBox(points)
            //连续识别模式
            .setContinuouslyScan(true)
            //设置识别码支持的扫码类型
            .setFormat(
                HmsScanBase.CODE128_SCAN_TYPE,
                HmsScanBase.QRCODE_SCAN_TYPE,
                HmsScanBase.CODE39_SCAN_TYPE,
                HmsScanBase.CODE93_SCAN_TYPE,
                HmsScanBase.EAN8_SCAN_TYPE,
                HmsScanBase.EAN13_SCAN_TYPE,
                HmsScanBase.ITF14_SCAN_TYPE
            )
            .build()
        // The view is created after the fragment's own onStart and onResume have already run, so
        // onCreate, onStart and onResume must be called here in this order.
        scanView?.onCreate(savedInstanceState)
        scanView.let {
            //扫码回调
            it?.setOnResultCallback { result ->
                decodeResult(result)
            }
        }
        scanView?.onStart()
        scanView?.let {
            // Recognition is resumed explicitly because decodeResult pauses it after each hit.
            it.onResume()
            //连续识别模式打开识别
            it.resumeContinuouslyScan()
        }

        //将自定义View 添加到屏幕上
        parent.addView(scanView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // Restores the remembered torch state on a newly built scanner.
        if (isTorch) {
            setTorch(true, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1021 matches the manual-entry launch. A missing BAR_CODE extra is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1021) {
            val imei = data?.getStringExtra("BAR_CODE")
            if (imei != null) {
                imeiResultCallback.onImeiResult(0, imei)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            imeiResultCallback = context as OnImeiResultCallback
        } catch (e: ClassCastException) {
            LogUtils.e(e.message)
        }
    }

    // Be sure to call the onDestroy method of remoteView.
    override fun onDestroy() {
        // The scan view is destroyed before super, and the torch flag is cleared so a new instance
        // starts with the light off.
        scanView?.onDestroy()
        isTorch = false
        super.onDestroy()
    }

    // Be sure to call the onPause method of remoteView.
    override fun onPause() {
        super.onPause()
        scanView?.onPause()
    }

    // Be sure to call the onResume method of remoteView.
    override fun onResume() {
        // The scan view resumes before super, mirroring onPause, which pauses it after super.
        scanView?.onResume()
        super.onResume()
    }

    // Be sure to call the onStart method of remoteView.
    override fun onStart() {
        super.onStart()
        scanView?.onStart()
    }

    // Be sure to call the onStop method of remoteView.
    override fun onStop() {
        scanView?.onStop()
        super.onStop()
    }

    companion object {
        /**
         * 输入输送单编号->EditTips
         * 提示文字->ScanTips
         */
        fun getInstance(editTips: String? = null, scanTips: String? = null): HwImeiScanFragment {
            // Either tip may be null, and the fragment then reads null back for that key.
            val arguments = Bundle().apply {
                putString("EDIT_TIPS", editTips)
                putString("SCAN_TIPS", scanTips)
            }
            return HwImeiScanFragment().apply {
                this.arguments = arguments
            }
        }
    }
}

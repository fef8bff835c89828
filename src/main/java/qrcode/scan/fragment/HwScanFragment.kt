/*
 * Runs a scanner whose camera view is built only after its rim container has been laid out, and
 * hands the first decoded value back to the calling activity. onActivityCreated posts
 * startScanView, which computes a centred square scan area, builds the RemoteView, attaches it to
 * the rim and catches up its lifecycle. Later lifecycle callbacks are forwarded to it once it
 * exists. A performance trace begun in startScanTrace is stopped with scan_result 0 on success, 1
 * on cancel and 2 on a switch to manual input, each alongside a tracking event.
 */
package qrcode.scan.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.scan.BeepVibrator
import app.scan.tracker.QrCodeTracker
import app.scanner.BaseScannerFragment
import com.qualador.opt.ahs_kernel.tracking.ITrace
import com.qualador.opt.ahs_kernel.tracking.TrackEvent
import com.qualador.opt.ahs_kernel.tracking.TrackManager
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScanBase
import com.raldabex.qrcodescanner.QRCodeTab
import com.raldabex.qrcodescanner.R
import com.raldabex.qrcodescanner.typescan.GetQrCodeByTypeActivity
import com.raldabex.qrcodescanner.ui.GetQrCodeActivity

class HwScanFragment : BaseScannerFragment() {
    /**
     * Null until the posted startScanView runs, so every use goes through a safe call.
     */
    private var scanView: RemoteView? = null
    /**
     * Set by startScanTrace; reportScanSuccess, onCancel and onSwitchToInput tag it with a
     * scan_result and stop it.
     */
    private var performanceTrace: ITrace? = null

    /**
     * Created on first use, which needs the fragment to be attached, because requireActivity
     * throws otherwise.
     */
    private val beepManagerLazy = lazy { BeepVibrator(requireActivity()) }

    private val beepManager: BeepVibrator
        get() = beepManagerLazy.value

    override val layoutId: Int
        get() = R.layout.fragment_hw_qr_code_scan

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Matches the light, the button label and its icon to on. The stored torch state changes only
     * when isSetTorch is true, so a caller can turn the light off without forgetting the user's
     * choice.
     */
    override fun setTorch(on: Boolean, isSetTorch: Boolean) {
        if (on) {
            rootView?.findViewById<TextView>(R.id.tv_flashlight)?.apply {
                trackClick(this, "打开手电筒")
            }
            // switchLight toggles, so checking lightStatus first keeps an already lit light from
            // being turned off; a null scanView skips both calls.
            if (scanView?.lightStatus == false) {
                scanView?.switchLight()
            }
            rootView?.findViewById<TextView>(R.id.tv_flashlight)?.text =
                getString(R.string.close_flashlight)
            rootView?.findViewById<TextView>(R.id.tv_flashlight)?.apply {
                setDrawableIcons(
                    this,
                    0,
                    0,
                    R.drawable.icon_flashlight_pressed,
                    0,
                    Color.WHITE
                )
            }
        } else {
            if (scanView?.lightStatus == true) {
                scanView?.switchLight()
            }
            rootView?.findViewById<TextView>(R.id.tv_flashlight)?.text =
                getString(R.string.open_flashlight)
            rootView?.findViewById<TextView>(R.id.tv_flashlight)?.apply {
                setDrawableIcons(
                    this,
                    0,
                    0,
                    R.drawable.icon_flashlight_normal,
                    0,
                    Color.WHITE
                )
            }
        }
        if (isSetTorch) {
            setTorchOn(on)
        }
    }

    override fun initView() {
        super.initView()
        // Only the by-type activity uses the tab strip. The default type is recorded, and each tab
        // change records the new type, refreshes the tip and logs a click when the recorded type
        // is 0, 1 or 2; any other value logs nothing.
        if (requireActivity() is GetQrCodeByTypeActivity) {
            QrCodeTracker.ScanType.setScanType(defaultSelectType)
            updateTipText()
            val tab = rootView?.findViewById<QRCodeTab>(R.id.qrcode_tab)
            if (tab != null) {
                tab.onCheckChangeListener = object : QRCodeTab.OnCheckChangeListener {
                    override fun onCheckChange(position: Int) {
                        QrCodeTracker.ScanType.setScanType(position)
                        updateTipText()
                        when (QrCodeTracker.ScanType.getScanType()) {
                            0 -> trackClick(tab, "【买】物品/密封袋编号")
                            1 -> trackClick(tab, "【买】快递单号")
                            2 -> trackClick(tab, "【卖】物品编号")
                        }
                    }
                }
            }
        } else if (requireActivity() is GetQrCodeActivity) {
            // A null tip gives a null length, which is not 0, so the tip stays visible; only an
            // empty string hides it.
            if ((requireActivity() as GetQrCodeActivity).getTips()?.length == 0) {
                rootView?.findViewById<TextView>(R.id.tv_tip)?.visibility =
                    View.GONE
            } else {
                rootView?.findViewById<TextView>(R.id.tv_tip)?.visibility =
                    View.VISIBLE
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        beepManager.setBeepEnabled(true)
        beepManager.setVibrateEnabled(true)

        // Posting defers setup until the rim has been measured, because startScanView sizes the
        // scan area from its measured width and height.
        requireView().findViewById<FrameLayout>(R.id.rim).post {
            startScanView(savedInstanceState)
        }
    }

    /**
     * Each forward does nothing until startScanView has created scanView; startScanView then runs
     * onCreate, onStart and onResume on it itself.
     */
    override fun onDestroy() {
        super.onDestroy()
        scanView?.onDestroy()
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
        super.onStop()
        scanView?.onStop()
    }

    override fun onCancel() {
        performanceTrace?.putAttribute("scan_result", "1")
        performanceTrace?.stop()
        TrackManager.get().track(TrackEvent("hw_scan_cancel", "javaClass"))
    }

    /**
     * Stops the trace with scan_result 2 and, if the input view is in the layout, logs a click on
     * it.
     */
    override fun onSwitchToInput() {
        performanceTrace?.putAttribute("scan_result", "2")
        performanceTrace?.stop()

        TrackManager.get().track(
            TrackEvent(
                "hw_scan_change_to_input",
                "javaClass"
            )
        )

        rootView?.findViewById<View>(R.id.tv_input_no)?.apply {
            trackClick(this, "手动输入")
        }
    }

    /**
     * performance may be null, which leaves performanceTrace null so the later stops do nothing;
     * the start event is tracked either way.
     */
    override fun startScanTrace() {

        val trace = TrackManager.get().performance?.newTrace("scan_pref")
        trace?.putAttribute("scan_type", "huawei")
        trace?.start()
        this.performanceTrace = trace

        TrackManager.get().track(
            TrackEvent(
                "hw_scan_start",
                "javaClass"
            )
        )
    }

    private fun startScanView(savedInstanceState: Bundle?) {

        // Size of the rim container.
        val width =
            requireView().findViewById<FrameLayout>(R.id.rim).measuredWidth
        val height =
            requireView().findViewById<FrameLayout>(R.id.rim).measuredHeight
        val smallX = width / 2
        val smallY = height / 2
        // Square viewfinder, 5/8 of the container width, centered in the container.
        val mScanFrameSize = width * 5 / 8 // Viewfinder size
        val point = Point(smallX, smallY)
        // Worked example: a 1080-wide, 1600-high rim gives the centre (540, 800) and a frame of
        // 675. Integer halving gives 337, so left is 203, top is 463 and the rect is (203, 463,
        // 878, 1138).
        val left = point.x - mScanFrameSize / 2
        val top = point.y - mScanFrameSize / 2
        val rect = Rect(left, top, left + mScanFrameSize, top + mScanFrameSize)
        // 初始化RemoteView，并设置扫码识别区域范围。
        // Initialize RemoteView and set the scanning area.
        val builder = RemoteView.Builder().setContext(requireActivity()).setBoundingBox(rect).setFormat(HmsScanBase.ALL_SCAN_TYPE)
        scanView = builder.build()
        // 指定扫码回调。
        // Specify the scanning callback.
        scanView?.setOnResultCallback { result ->
            //Check the result.
            if (result != null && result.isNotEmpty() && result[0] != null && !TextUtils.isEmpty(
                    result[0].getOriginalValue()
                )
            ) {
                // 停止扫码。
                // Stop scanning.
                scanView?.pauseContinuouslyScan()
                // 暂停预览。
                // Pause the preview.
                scanView?.onPause()
                reportScanSuccess()
                // Return the data to the previous page.
                val intent = Intent()
                // Only the first result is returned; any further codes in the same callback are
                // dropped.
                val scan: HmsScanBase = result[0]
                intent.putExtra("SCAN_RESULT", scan.originalValue)
                intent.putExtra("SCAN_RESULT_FORMAT", scan.scanTypeForm)
                intent.putExtra("SCAN_RESULT_BYTES", scan.originValueByte)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                // 震动和提示音。
                // Vibration and prompt tone.
                beepManager.playFeedback()
                // finishActivity runs 300 ms later on the view's handler, after the result intent
                // has already been set.
                scanView?.postDelayed({
                    finishActivity()
                }, 300)
            }
        }
        // Load lifecycle.
        scanView?.onCreate(savedInstanceState)
        // MATCH_PARENT makes the view fill the rim, the container whose measured size the rect was
        // computed from.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        requireView().findViewById<FrameLayout>(R.id.rim).addView(scanView, params)
        // 启动扫码。
        // Start and resume scanning by hand: the fragment's own onStart and onResume ran before
        // scanView existed. If the fragment is no longer resumed, its next onResume resumes it.
        scanView?.onStart()
        if (isResumed) {
            scanView?.onResume()
        }
    }

    /**
     * Called from the scan callback before the result intent is built, and it marks the trace as a
     * success.
     */
    fun reportScanSuccess() {
        performanceTrace?.putAttribute("scan_result", "0")
        performanceTrace?.stop()

        TrackManager.get().track(
            TrackEvent(
                "hw_scan_success",
                "javaClass"
            )
        )
    }

    /**
     * requireActivity throws if the fragment detaches during the 300 ms delay.
     */
    private fun finishActivity() {
        requireActivity().finish()
    }
}

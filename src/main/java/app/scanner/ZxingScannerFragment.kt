/*
 * Concrete scanner built on ZXing's DecoratedBarcodeView and driven by a CaptureManager.
 * onActivityCreated, which runs after the base onCreateView, finds the view and builds the manager
 * from the host intent and saved state. It then registers onScanSuccess as the result listener and
 * starts decoding. Later pause, resume, permission, save-state and destroy callbacks are forwarded
 * to the manager. A performance trace begun in startScanTrace is stopped by success, cancel or
 * switch to input, each tagged with its scan_result code.
 */
package app.scanner

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.qualador.opt.ahs_kernel.tracking.ITrace
import com.qualador.opt.ahs_kernel.tracking.TrackEvent
import com.qualador.opt.ahs_kernel.tracking.TrackManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.raldabex.qrcodescanner.R
import com.google.zxing.client.android.R as ZxingR
import app.scan.CaptureListener
import app.scan.CaptureManager

open class ZxingScannerFragment : BaseScannerFragment() {

    private var captureManager: CaptureManager? = null
    private var barcodeView: DecoratedBarcodeView? = null
    private var scanTrace: ITrace? = null

    /**
     * Switches the torch through the barcode view, then swaps the button label and top icon; a
     * negative padding keeps the icon spacing. With updateState false the torch changes without
     * updating the base class flag.
     */
    override fun setTorch(on: Boolean, updateState: Boolean) {
        if (on) {
            view!!.findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner).setTorchOn()
            rootView?.findViewById<TextView>(R.id.tv_flashlight)?.text = getString(R.string.close_flashlight)
            rootView?.findViewById<TextView>(R.id.tv_flashlight)?.drawableIconRes(textViewTopIconResId = R.drawable.icon_flashlight_pressed, drawablePadding = -1)
        } else {
            view!!.findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner).setTorchOff()
            rootView?.findViewById<TextView>(R.id.tv_flashlight)?.text = getString(R.string.open_flashlight)
            rootView?.findViewById<TextView>(R.id.tv_flashlight)?.drawableIconRes(textViewTopIconResId = R.drawable.icon_flashlight_normal, drawablePadding = -1)
        }
        if (updateState) {
            setTorchOn(on)
        }
    }


    override val layoutId: Int
        get() = ZxingR.layout.zxing_capture

    /**
     * Needs rootView, so it depends on onCreateView having run. The forwarding callbacks below use
     * !! and depend on this method having created the manager.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        barcodeView = createBarcodeView()
        captureManager = CaptureManager(requireActivity(), barcodeView!!)
        captureManager?.apply {
            initializeFromIntent(requireActivity().intent, savedInstanceState)
            setListener(object : CaptureListener {
                override fun onResult() {
                    onScanSuccess()
                }
            })
            decode()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager!!.destroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        captureManager!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        captureManager!!.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        captureManager!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * super writes the torch flag first, then the manager adds its own state to the same Bundle,
     * which comes back here as savedInstanceState on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager!!.saveState(outState)
    }

    override fun onCancel() {
        scanTrace?.apply {
            putAttribute("scan_result", "1")
            stop()
        }
        TrackManager.get().track(TrackEvent("scan_cancel", "javaClass"))
    }

    override fun onSwitchToInput() {
        scanTrace?.apply {
            putAttribute("scan_result", "2")
            stop()
        }
        TrackManager.get().track(TrackEvent("scan_change_to_input", "javaClass"))
    }

    /**
     * If performance is null, scanTrace stays null and the later attribute and stop calls are
     * skipped.
     */
    override fun startScanTrace() {
        scanTrace = TrackManager.get().performance?.newTrace("scan_pref").apply {
            this?.putAttribute("scan_type", "zxing")
            this?.start()
        }
        TrackManager.get().track(TrackEvent("scan_start", "javaClass"))
    }

    protected open fun createBarcodeView(): DecoratedBarcodeView {
        return rootView!!.findViewById<View>(ZxingR.id.zxing_barcode_scanner) as DecoratedBarcodeView
    }

    /**
     * Called through the capture listener for each result; an override that skips super leaves the
     * trace running and the success event untracked.
     */
    open fun onScanSuccess() {
        // 扫描结果类型： 0 - 成功， 1 - 取消， 2 - 转人工
        scanTrace?.apply {
            putAttribute("scan_result", "0")
            stop()
        }
        TrackManager.get().track(TrackEvent("scan_success", "javaClass"))
    }
}

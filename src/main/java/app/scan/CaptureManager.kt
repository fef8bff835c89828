package app.scan

import android.app.Activity
import android.os.Bundle
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * ZXing capture manager that also tells a [CaptureListener] when a code was scanned. The result
 * is returned to the caller as "SCAN_RESULT" and the activity finishes.
 */
class CaptureManager(activity: Activity, barcodeView: DecoratedBarcodeView) :
    com.journeyapps.barcodescanner.CaptureManager(activity, barcodeView) {

    private var listener: CaptureListener? = null

    fun setListener(listener: CaptureListener?) {
        this.listener = listener
    }

    override fun returnResult(rawResult: BarcodeResult?) {
        listener?.onResult()
        super.returnResult(rawResult)
    }

    fun saveState(outState: Bundle) = onSaveInstanceState(outState)

    fun destroy() = onDestroy()
}

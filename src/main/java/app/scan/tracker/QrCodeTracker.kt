package app.scan.tracker

import android.app.Activity
import android.content.Intent
import com.raldabex.qrcodescanner.typescan.GetQrCodeByTypeActivity

/**
 * Starts the tabbed scan screen with the given scan engine and hands its result back.
 * The scan screen returns the code under "SCAN_RESULT"; the kind of code is the tab that was
 * selected while scanning (0 product / sealed bag no., 1 express no., 2 seller product no.).
 */
class QrCodeTracker(
    private val activity: Activity,
    private val requestCode: Int = REQUEST_CODE,
    private val scanType: app.scan.ScanType = app.scan.ScanType.SCAN_ZXING
) {

    fun createScanIntent(): Intent =
        Intent(activity, GetQrCodeByTypeActivity::class.java).putExtra("SCAN_SOURCE_TYPE", scanType.type)

    fun initiateScan() {
        activity.startActivityForResult(createScanIntent(), requestCode)
    }

    /** The tab (kind of code) selected on the scan screen. */
    object ScanType {
        private var scanType = 0

        fun setScanType(type: Int) {
            scanType = type
        }

        fun getScanType(): Int = scanType

        fun getDefaultScanType(): Int = scanType
    }

    object ResultScene {
        fun current(): Int = ScanType.getScanType()
    }

    companion object {
        const val REQUEST_CODE = 0

        fun currentScanSource(): Int = ScanType.getScanType()

        /**
         * Calls [onResult] with (content, kind of code) for an OK result that holds a scanned code.
         * Returns whether a code was handed on.
         */
        fun handleScanResult(requestCode: Int, resultCode: Int, data: Intent?, onResult: (String, Int) -> Unit): Boolean {
            if (resultCode != Activity.RESULT_OK) return false
            val content = data?.getStringExtra("SCAN_RESULT") ?: return false
            onResult(content, currentScanSource())
            return true
        }
    }
}

package app.scan

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.scan.tracker.QrCodeTracker
import com.raldabex.qrcodescanner.scan.ScanResult

/** Launches a scan intent; the result is the scanned code ("" when none) and the kind of code. */
object ScanResultContract : ActivityResultContract<Intent, ScanResult>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): ScanResult {
        val code = if (resultCode == android.app.Activity.RESULT_OK) intent?.getStringExtra("SCAN_RESULT") else null
        return ScanResult(QrCodeTracker.currentScanSource(), code ?: "")
    }
}

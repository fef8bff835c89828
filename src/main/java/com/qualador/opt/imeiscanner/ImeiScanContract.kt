/*
 * Launches the scanner with the caller's Intent unchanged, then reads its "SCAN_RESULT" and "type"
 * extras into a ScanResult.
 */
package com.qualador.opt.imeiscanner

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.raldabex.qrcodescanner.scan.ScanResult

object ImeiScanContract : ActivityResultContract<Intent, ScanResult>() {
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ScanResult {
        val code = intent?.getStringExtra("SCAN_RESULT")
        // With no intent or no extras, this gives type 1 and an empty code, never null.
        val type = intent?.getIntExtra("type", 1) ?: 1
        return ScanResult(type, code ?: "")
    }
}

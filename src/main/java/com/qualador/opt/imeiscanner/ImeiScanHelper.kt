/*
 * An IntentIntegrator whose scans open ImeiScannerActivity instead of the default capture screen.
 */
package com.qualador.opt.imeiscanner

import android.app.Activity
import com.google.zxing.integration.android.IntentIntegrator

class ImeiScanHelper(activity:Activity):IntentIntegrator(activity) {

    init {
        captureActivity = ImeiScannerActivity::class.java
    }
}

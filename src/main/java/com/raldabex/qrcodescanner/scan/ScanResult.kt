/*
 * Immutable pair of an integer scan type and its decoded text; @Keep stops shrinking from removing
 * it.
 */
package com.raldabex.qrcodescanner.scan

import androidx.annotation.Keep

@Keep
data class ScanResult(val type: Int, val result: String)

/*
 * Opens the activity's barcode scanner with fixed IMEI prompt strings and sends the scanned text
 * to ScanImeiCallback.
 */
package com.qualador.opt.pop.poppublish.detail.v

import com.qualador.opt.optpublic.scanImei

internal class ScanImeiAction(private val activity: PopFillProductDetailInfoV2Activity): Function0<Unit> {

    override fun invoke() {
        activity.scanImei("", "请扫描IMEI号条码", "请将取景框对准IMEI号", "", ScanImeiCallback(activity))
    }
}

/*
 * Opens the same scanner with its own fixed prompt strings and sends the scanned text to
 * ScanSerialCallback.
 */
package com.qualador.opt.pop.poppublish.detail.v

import com.qualador.opt.optpublic.scanImei

internal class ScanSerialAction(private val activity: PopFillProductDetailInfoV2Activity): Function0<Unit> {

    override fun invoke() {
        activity.scanImei("", "请扫描序列号条码", "请将取景框对准序列号", "", ScanSerialCallback(activity))
    }
}

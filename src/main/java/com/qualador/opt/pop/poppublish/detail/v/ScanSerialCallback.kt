/*
 * Writes a scanned serial string through the activity's updateImeiText, the same path
 * ScanImeiCallback uses.
 */
package com.qualador.opt.pop.poppublish.detail.v

internal class ScanSerialCallback(private val activity: PopFillProductDetailInfoV2Activity): Function1<String,  Unit> {

   override fun invoke(it: String) {
        activity.updateImeiText(it)
    }
}

/*
 * Writes a scanned code string into the activity through updateImeiText.
 */
package com.qualador.opt.pop.poppublish.detail.v

internal class ScanImeiCallback(private val activity: PopFillProductDetailInfoV2Activity): Function1<String,  Unit> {

    override fun invoke(it: String) {
        activity.updateImeiText(it)
    }
}

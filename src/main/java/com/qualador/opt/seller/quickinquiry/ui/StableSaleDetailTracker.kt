/*
 * Click handler that records a stable-sale-detail tracking event with the clicked view and the
 * activity's screen URL.
 */
package com.qualador.opt.seller.quickinquiry.ui

import android.view.View
import com.qualador.opt.optpublic.sensor.SensorSet

private class StableSaleDetailTracker(private val activity: InquiryQuickActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        SensorSet.trackStableSaleDetail(view, activity.getScreenUrl())
    }
}

/*
 * Reports a stable-sale detail tracking event for the tapped view, tagged with the hosting
 * activity's screen URL.
 */
package com.qualador.opt.seller.sellerpublish

import android.view.View
import com.qualador.opt.optpublic.sensor.SensorSet
import kotlin.Function1

internal class ConfirmProductGradeStaleSaleTracker(private val activity: ConfirmProductGradeActivity) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        SensorSet.trackStableSaleDetail(view, this.activity.getScreenUrl())
    }
}

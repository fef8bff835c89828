/*
 * Zero-argument callback for the confirm action: it logs a tracking event against the view first,
 * then lets the fragment's delivery type choose which submit call runs.
 */
package com.qualador.opt.pop.delivery.ui.fragments

import android.view.View

import com.qualador.opt.optpublic.sensor.SensorSet

internal class DeliveryProductConfirmClick(
    private val view: View,
    private val fragment: DeliveryProductFragment
) : Function0<Unit> {
    override fun invoke() {
        SensorSet.track(view, "确认提交")
        if (fragment.isDeliveryToOperateCenterType()) {
            fragment.submitDeliveryToOperateCenter()
        } else {
            fragment.submitConfirm()
        }

    }
}

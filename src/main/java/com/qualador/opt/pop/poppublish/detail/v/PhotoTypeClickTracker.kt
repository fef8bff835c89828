/*
 * Records a photo-type click two ways: as a custom Sensors click named by name, and as a
 * ReactNativeEmitterEvent on the default EventBus carrying name after a fixed prefix.
 */
package com.qualador.opt.pop.poppublish.detail.v

import android.view.View

import com.qualador.opt.optpublic.eventbus.ReactNativeEmitterEvent
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2

import org.greenrobot.eventbus.EventBus

internal object PhotoTypeClickTracker : Function2<View, String, Unit> {

    override fun invoke(view: View, name: String) {
        SensorsDataTrackUtils2.trackCustomDefinedClick(view, emptyArray(), clickName = name)
        EventBus.getDefault().post(ReactNativeEmitterEvent("ReactNativeChangePhotoTypeEmitter", "点击$name"))
    }
}

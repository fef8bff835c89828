/*
 * A BaseDoneFactory subclass that sends each onViewTrack callback to SensorsDataTrackUtils2 as a
 * custom click, passing the view, an empty array and the click name. Subclasses inherit this
 * tracking and supply their own done config.
 */
package com.qualador.opt.optpublic.widget

import android.view.View
import com.qualador.luban.component.finishview.BaseDoneConfig
import com.qualador.luban.component.finishview.BaseDoneFactory
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2

/**
 * @Description: 共用代码埋点做统一处理
 */
open class BaseTrackDoneFactory(config: BaseDoneConfig) : BaseDoneFactory(config) {


    override fun onViewTrack(view: View, clickName: String) {
        SensorsDataTrackUtils2.trackCustomDefinedClick(view, arrayOf(), clickName)
    }

}

/*
 * Holds address-entry state for a page and sends click tracking events. The save event's label
 * depends on savePoiType, which the caller must set before saving.
 */
package com.qualador.opt.optpublic.setting.address

import android.view.View
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2

class BaiduAddressMannage {
    var poiAddress = ""

    var isOnceClicked = false

    // 保存时的地址输入方式：1 纯点选，2 点选+手输，其他 纯手输
    var savePoiType = 0

    /**
     * 详细地址编辑点击埋点
     */
    fun sensorClickDetailAddressEdit(view: View, pageName: String, clickName: String) {
        // The label is the caller's click name with a fixed "点选" suffix.
        SensorsDataTrackUtils2.trackCustomDefinedClick(view, pageName, arrayOf(), "${clickName}, 点选")
    }

    /**
     * 详细地址保存点击埋点，按输入方式区分
     */
    fun sensorClickDetailAddressSave(view: View, pageName: String, clickName: String) {
        // For example, savePoiType 2 adds "点选+手输" to the label, and any value other than 1 or 2,
        // such as the default 0, is tracked as pure manual input.
        when (savePoiType) {
            1 -> {
                //纯点选
                SensorsDataTrackUtils2.trackCustomDefinedClick(view, pageName, arrayOf(), "${clickName}, 纯点选")
            }
            2 -> {
                //点选+手输
                SensorsDataTrackUtils2.trackCustomDefinedClick(view, pageName, arrayOf(), "${clickName}, 点选+手输")
            }
            else -> {
                //纯手输
                SensorsDataTrackUtils2.trackCustomDefinedClick(view, pageName, arrayOf(), "${clickName}, 纯手输")
            }
        }
    }

}

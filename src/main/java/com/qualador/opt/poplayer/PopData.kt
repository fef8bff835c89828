/*
 * Popup record with fixed strings and ints plus mutable times, timestamp, sensor name and offsets;
 * equals and copy cover every constructor field.
 */
package com.qualador.opt.poplayer

data class PopData(
    val appPageRoute: String,
    val positionType: Int,
    val positionStyle: Int,
    val trigger: PopDataTrigger?,
    val mainTitle: String,
    val subTitle: String,
    val btnTitle: String,
    val targetPageRoute: String,
    val fadeType: Int,
    var times: Int,
    var showTimeStamp: Long? = null,
    var sensorPageName: String? = null,

    //自定义补余量（水平方向）
    var offsetX:Int = 0,

    //自定义补余量（垂直方向）
    var offsetY:Int = 0
) {
    /**
     * Compared by type and operateValue; operateValue defaults to null.
     */
    data class PopDataTrigger(val type: Int, var operateValue: Int? = null)


}

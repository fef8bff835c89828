package com.qualador.lib_delivery_time_picker.widget

/**
 * One pickup day of the time picker: [date] (e.g. 2024-05-01), [dayName] (e.g. 今天), a
 * [dateCode] and the time slots of that day. [time] holds the slot picked in this day.
 */
data class DeliveryDayModel(
    val date: String?,
    val dayName: String?,
    val dateCode: String?,
    var isSelected: Boolean,
    val times: List<DeliveryTimeModel>,
    var time: String = ""
)

/**
 * One time slot (e.g. 09:00-11:00) of a pickup day.
 */
data class DeliveryTimeModel(
    val time: String,
    var isSelected: Boolean
)

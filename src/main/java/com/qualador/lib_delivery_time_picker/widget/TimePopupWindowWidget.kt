/*
 * Builds two single-choice ListViews side by side in a focusable popup that is 40% of the screen
 * tall and shown at the bottom of the anchor's window. Tapping a day rebuilds the slot list for
 * it. Tapping a slot writes isSelected flags into the caller's models, dismisses the popup and
 * passes on a copy of the day with that slot's time. The latest popup is kept so that dismiss can
 * close it.
 */
package com.qualador.lib_delivery_time_picker.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow

/**
 * Bottom popup to pick a pickup day and one of its time slots. The previous choice, if given, is
 * preselected; picking a slot hands the day (with [DeliveryDayModel.time] set) to the callback.
 */
class TimePopupWindowWidget {

    private var popupWindow: PopupWindow? = null

    fun show(
        activity: Activity,
        anchor: View,
        days: List<DeliveryDayModel>,
        selected: DeliveryDayModel?,
        onSelect: (DeliveryDayModel) -> Unit
    ) {
        if (activity.isFinishing || days.isEmpty()) return
        // The previous day is matched on date and dayName; with no match or no previous choice,
        // the first day is shown.
        var dayIndex = days.indexOfFirst { it.date == selected?.date && it.dayName == selected?.dayName }
            .takeIf { it >= 0 } ?: 0
        val dayList = ListView(activity).apply { choiceMode = ListView.CHOICE_MODE_SINGLE }
        val timeList = ListView(activity).apply { choiceMode = ListView.CHOICE_MODE_SINGLE }
        dayList.adapter = ArrayAdapter(
            activity, android.R.layout.simple_list_item_single_choice,
            days.map { "${it.dayName ?: ""} ${it.date ?: ""}".trim() }
        )

        fun showTimes(index: Int) {
            // Updates the captured dayIndex so a later slot tap reads the day shown now.
            dayIndex = index
            dayList.setItemChecked(index, true)
            val times = days[index].times
            timeList.adapter = ArrayAdapter(
                activity, android.R.layout.simple_list_item_single_choice, times.map { it.time }
            )
            // Marks the slot picked before, when it belongs to this day.
            val picked = if (selected != null && days[index].date == selected.date) {
                times.indexOfFirst { it.time == selected.time }
            } else -1
            if (picked >= 0) timeList.setItemChecked(picked, true)
        }
        dayList.setOnItemClickListener { _, _, position, _ -> showTimes(position) }
        timeList.setOnItemClickListener { _, _, position, _ ->
            val day = days[dayIndex]
            // The flags are changed on the models of the given list: every day but the tapped one
            // is unselected and all slots are cleared before the picked slot is set.
            days.forEach { d ->
                d.isSelected = d === day
                d.times.forEach { t -> t.isSelected = false }
            }
            day.times[position].isSelected = true
            popupWindow?.dismiss()
            // copy is shallow, so the returned day shares the times list whose flags were just
            // set.
            onSelect(day.copy(time = day.times[position].time))
        }
        showTimes(dayIndex)

        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundColor(Color.WHITE)
            addView(dayList, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            addView(timeList, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        val height = (activity.resources.displayMetrics.heightPixels * 0.4f).toInt()
        popupWindow = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, height, true).apply {
            // With a background drawable set and outside touches allowed, a tap outside the popup
            // dismisses it.
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
        }
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }
}

/*
 * Builds a dialog in code around a single Calendar that holds the current pick, with one
 * NumberPicker wheel per requested field in year-to-minute order. The Builder collects options and
 * bounds. init clamps the start time into the bounds, creates the wheels and fills them through
 * refreshWheels. Each wheel change runs onWheelChanged, which writes every wheel back into the
 * calendar, clamps it and refreshes all wheels so their ranges and values follow the calendar. The
 * confirm text passes calendar.timeInMillis to the choose callback and dismisses.
 */
package com.qualador.luban.lubandatepicker

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import java.util.Calendar

/**
 * Date picker dialog: one wheel per display type (0 year, 1 month, 2 day, 3 hour, 4 minute) and a
 * confirm button that hands the picked time in milliseconds to the choose callback.
 */
class CardDatePickerDialog private constructor(private val builder: Builder) : Dialog(builder.context) {

    companion object {
        const val YEAR = 0
        const val MONTH = 1
        const val DAY = 2
        const val HOUR = 3
        const val MIN = 4

        @JvmStatic
        fun builder(context: Context) = Builder(context)
    }

    class Builder(val context: Context) {
        internal var title: String? = null
        internal var displayType: List<Int> = listOf(YEAR, MONTH, DAY, HOUR, MIN)
        internal var wrapSelectorWheel = true
        internal var showDateLabel = true
        internal var chooseText = "确定"
        internal var onChoose: ((Long) -> Unit)? = null

        /** Earliest selectable time in ms; 0 means no lower bound. */
        var minTime = 0L

        /** Latest selectable time in ms; 0 means no upper bound. */
        var maxTime = 0L

        /** Initial time in ms; 0 means now, kept within minTime..maxTime. */
        var defaultTime = 0L

        fun setTitle(title: String) = apply { this.title = title }
        fun setDisplayType(types: List<Int>) = apply { displayType = types }
        fun setWrapSelectorWheel(wrap: Boolean) = apply { wrapSelectorWheel = wrap }
        fun showDateLabel(show: Boolean) = apply { showDateLabel = show }
        fun setOnChoose(text: String = "确定", listener: (Long) -> Unit) = apply {
            chooseText = text
            onChoose = listener
        }

        fun build() = CardDatePickerDialog(this)
    }

    private val calendar = Calendar.getInstance()
    private val pickers = LinkedHashMap<Int, NumberPicker>()

    init {
        // The start is defaultTime or now, then pulled into the bounds: with minTime 1000 and
        // defaultTime 500 the dialog opens at 1000.
        var start = if (builder.defaultTime > 0) builder.defaultTime else System.currentTimeMillis()
        if (builder.minTime > 0 && start < builder.minTime) start = builder.minTime
        if (builder.maxTime > 0 && start > builder.maxTime) start = builder.maxTime
        calendar.timeInMillis = start

        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
        }
        builder.title?.let {
            root.addView(TextView(context).apply {
                text = it
                gravity = Gravity.CENTER
                textSize = 16f
            })
        }
        val wheels = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }
        val labels = mapOf(YEAR to "年", MONTH to "月", DAY to "日", HOUR to "时", MIN to "分")
        // Sorting gives year, month, day, hour, minute order whatever order the list has. Fields
        // without a wheel keep their start values.
        builder.displayType.sorted().forEach { type ->
            val picker = NumberPicker(context).apply {
                setOnValueChangedListener { _, _, _ -> onWheelChanged() }
            }
            pickers[type] = picker
            wheels.addView(picker)
            if (builder.showDateLabel) {
                wheels.addView(TextView(context).apply { text = labels[type] })
            }
        }
        root.addView(wheels)
        root.addView(TextView(context).apply {
            text = builder.chooseText
            gravity = Gravity.CENTER
            textSize = 16f
            setPadding(0, 24, 0, 0)
            setOnClickListener {
                // Seconds and milliseconds come from the start time, since no wheel sets them.
                builder.onChoose?.invoke(calendar.timeInMillis)
                dismiss()
            }
        })
        setContentView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        refreshWheels()
    }

    /**
     * Maps a wheel type to its Calendar field; any type other than 0 to 3 is treated as minutes.
     */
    private fun field(type: Int) = when (type) {
        YEAR -> Calendar.YEAR
        MONTH -> Calendar.MONTH
        DAY -> Calendar.DAY_OF_MONTH
        HOUR -> Calendar.HOUR_OF_DAY
        else -> Calendar.MINUTE
    }

    /** Reads the wheels into the calendar, keeping the day within the month and the time in bounds. */
    private fun onWheelChanged() {
        pickers[YEAR]?.let { calendar.set(Calendar.YEAR, it.value) }
        pickers[MONTH]?.let {
            // The day is set to 1 before the month so the month change cannot roll over; otherwise
            // the 31st moved to a 30-day month would land in the next month.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.MONTH, it.value - 1)
        }
        pickers[DAY]?.let {
            // The chosen day is capped at the new month's length, so day 31 with month 2 becomes
            // 28 or 29.
            calendar.set(Calendar.DAY_OF_MONTH, it.value.coerceAtMost(calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        }
        pickers[HOUR]?.let { calendar.set(Calendar.HOUR_OF_DAY, it.value) }
        pickers[MIN]?.let { calendar.set(Calendar.MINUTE, it.value) }
        // A pick outside the bounds is replaced by the bound itself, and the wheels then show it.
        if (builder.minTime > 0 && calendar.timeInMillis < builder.minTime) calendar.timeInMillis = builder.minTime
        if (builder.maxTime > 0 && calendar.timeInMillis > builder.maxTime) calendar.timeInMillis = builder.maxTime
        refreshWheels()
    }

    private fun refreshWheels() {
        pickers.forEach { (type, picker) ->
            val (min, max) = when (type) {
                YEAR -> {
                    // Without bounds the year range is the calendar's year plus or minus 100. It
                    // is recomputed on each refresh, so it moves with the chosen year.
                    val minYear = if (builder.minTime > 0) yearOf(builder.minTime) else calendar.get(Calendar.YEAR) - 100
                    val maxYear = if (builder.maxTime > 0) yearOf(builder.maxTime) else calendar.get(Calendar.YEAR) + 100
                    minYear to maxYear
                }
                MONTH -> 1 to 12
                // The day range follows the current month and year, such as 1 to 29 for February
                // of a leap year.
                DAY -> 1 to calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                HOUR -> 0 to 23
                else -> 0 to 59
            }
            picker.minValue = min
            picker.maxValue = max
            picker.wrapSelectorWheel = builder.wrapSelectorWheel
            // Calendar.MONTH counts from 0, so January (0) shows as 1; onWheelChanged subtracts
            // the 1 again.
            picker.value = calendar.get(field(type)) + if (type == MONTH) 1 else 0
        }
    }

    private fun yearOf(time: Long) = Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.YEAR)
}

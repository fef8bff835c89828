/*
 * Abstract base for date-time controllers whose bindPicker and build return the controller so
 * calls can chain; it also provides a helper giving the number of days in a month.
 */
package com.qualador.luban.lubandatepicker.controller

import com.qualador.luban.lubandatepicker.NumberPicker
import com.qualador.luban.lubandatepicker.ext.getMaxDayInMonth
import java.util.Calendar

abstract class BaseDateTimeController : DateTimeInterface {


    abstract fun build(): BaseDateTimeController

    protected fun getMaxDayInMonth(year: Int, month: Int): Int {
        val instance = Calendar.getInstance()
        instance.apply {
            // Clearing first keeps the current day from carrying over and rolling the month
            // forward.
            clear()
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
        }
        return instance.getMaxDayInMonth()
    }

    abstract fun bindPicker(type: Int, picker: NumberPicker): BaseDateTimeController

}

// Stand-in for the wheel picker library's WheelDatePicker (com.aigestudio.wheelpicker.widgets),
// which no registry here serves: three NumberPicker wheels (year, month 1-12, day), with only what
// sign-up calls. The day wheel follows the length of the month picked.
package com.aigestudio.wheelpicker.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class WheelDatePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val today = Calendar.getInstance()
    /**
     * Years run from 1900 to the current year here, narrower than the library's default year
     * range, so setSelectedYear clamps any year outside it.
     */
    private val year = wheel(1900, today.get(Calendar.YEAR), today.get(Calendar.YEAR))
    private val month = wheel(1, 12, today.get(Calendar.MONTH) + 1)
    private val day = wheel(1, 31, today.get(Calendar.DAY_OF_MONTH))

    init {
        orientation = HORIZONTAL
        fitDays()
        year.setOnValueChangedListener { _, _, _ -> fitDays() }
        month.setOnValueChangedListener { _, _, _ -> fitDays() }
    }

    private fun wheel(min: Int, max: Int, selected: Int) = NumberPicker(context).apply {
        minValue = min
        maxValue = max
        value = selected
        this@WheelDatePicker.addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    private fun fitDays() {
        day.maxValue = GregorianCalendar(year.value, month.value - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    val currentDate: Date get() = GregorianCalendar(year.value, month.value - 1, day.value).time

    fun setSelectedYear(year: Int) {
        this.year.value = year.coerceIn(this.year.minValue, this.year.maxValue)
        fitDays()
    }

    /** One-based: 1 is January. */
    fun setSelectedMonth(month: Int) {
        this.month.value = month.coerceIn(1, 12)
        fitDays()
    }

    fun setSelectedDay(day: Int) {
        this.day.value = day.coerceIn(1, this.day.maxValue)
    }
}

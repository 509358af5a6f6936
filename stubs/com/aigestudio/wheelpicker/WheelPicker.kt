// Stand-in for the wheel picker library's WheelPicker (com.aigestudio.wheelpicker), which no
// registry here serves: a NumberPicker wheel over the items of `data`, with only what sign-up calls.
package com.aigestudio.wheelpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

class WheelPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NumberPicker(context, attrs) {

    /** The items to pick from; the selection stays where it was when it is still inside them. */
    var data: List<Any?> = emptyList()
        set(value) {
            field = value.toList()
            val position = currentItemPosition
            displayedValues = null
            minValue = 0
            maxValue = maxOf(field.size - 1, 0)
            displayedValues = if (field.isEmpty()) arrayOf("") else field.map { it.toString() }.toTypedArray()
            setSelectedItemPosition(position)
        }

    val currentItemPosition: Int get() = value

    fun setSelectedItemPosition(position: Int) {
        value = position.coerceIn(minValue, maxValue)
    }
}

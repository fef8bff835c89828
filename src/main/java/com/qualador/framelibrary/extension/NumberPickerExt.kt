/*
 * Recolors a NumberPicker's selection divider by writing a new ColorDrawable into its private
 * "mSelectionDivider" field via reflection.
 */
package com.qualador.framelibrary.extension

import android.graphics.drawable.ColorDrawable
import android.widget.NumberPicker

fun NumberPicker.setDividerColor(color: Int) {
    NumberPicker::class.java.declaredFields.forEach { field ->
        if (field.name == "mSelectionDivider") {
            field.isAccessible = true
            try {
                // Failures are swallowed, and if no field has that name the call does nothing.
                field.set(this, ColorDrawable(color))
            } catch (e: Exception) {
            }
        }
    }
}

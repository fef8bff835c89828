package com.qualador.framelibrary.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * RadioButton whose checked state only changes in code. A tap still fires the click listener but
 * does not toggle the button, so the screen decides which tab ends up checked.
 */
class CheckRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    override fun toggle() {
        // Intentionally empty: isChecked is set by the owner of the button.
    }
}

/*
 * Radio button with a fixed color-state text color and a selector background that shows bold text
 * while checked and the default weight otherwise, updating the typeface each time the checked
 * state is set.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.qualador.opt.optpublic.R

class PjtRadioButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : AppCompatRadioButton(context, attrs) {
    init {
        setTextColor(ContextCompat.getColorStateList(context, R.color.selector_checked_text_color))
        setBackgroundResource(R.drawable.selector_rb)
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        typeface = if (isChecked) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
    }

}

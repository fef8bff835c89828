package com.rensalia.button.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The long wrapper button as used from Kotlin: setOptClick routes a click the same way
 * setOnClickListener does, so a disabled button keeps its disable handling.
 */
class OptButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    OptWrapperButton(context, attrs, defStyleAttr) {

    fun setOptClick(click: (View) -> Unit) {
        setOnClickListener { click(it) }
    }
}

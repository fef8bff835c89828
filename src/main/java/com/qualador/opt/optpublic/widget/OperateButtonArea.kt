/*
 * A horizontal row, aligned to the end and vertically centred, that reads three collapse settings
 * from XML: a child count, a button text and a text size. Each falls back to the default in its
 * field.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.qualador.opt.optpublic.R

class OperateButtonArea @JvmOverloads constructor(private val mContext: Context, val attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(mContext, attrs, defStyle) {

    private var collapsedChildCount = 3
    private var collapsedButtonText = "更多"
    private var collapsedButtonTextSize = 12f

    /**
     * This block runs after the three property initializers above, so those defaults already exist
     * as fallbacks.
     */
    init {
        init()
    }

    private fun init() {
        val ta = mContext.obtainStyledAttributes(attrs, R.styleable.OperateButtonArea)
        collapsedChildCount = ta.getInteger(R.styleable.OperateButtonArea_oba_collapsed_count, collapsedChildCount)
        // A missing attribute gives null, which keeps the default text.
        collapsedButtonText = ta.getString(R.styleable.OperateButtonArea_oba_collapsed_button_text) ?: collapsedButtonText
        // getDimension returns pixels for a set attribute, but the 12f fallback is returned
        // unconverted.
        collapsedButtonTextSize = ta.getDimension(R.styleable.OperateButtonArea_oba_collapsed_button_text_size, collapsedButtonTextSize)
        ta.recycle()
        orientation = HORIZONTAL
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
    }

}

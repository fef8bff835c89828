package com.rensalia.tablayout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * Badge text on a fully rounded background with an optional stroke.
 */
class MsgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private val background = GradientDrawable()
    private var bgColor = Color.RED
    private var strokeColor = Color.TRANSPARENT
    private var strokeWidth = (1 * resources.displayMetrics.density).toInt()

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        updateBackground()
    }

    override fun setBackgroundColor(color: Int) {
        bgColor = color
        updateBackground()
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
        updateBackground()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateBackground()
    }

    private fun updateBackground() {
        background.setColor(bgColor)
        background.cornerRadius = height / 2f
        background.setStroke(strokeWidth, strokeColor)
        setBackground(background)
    }
}

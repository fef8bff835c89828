/*
 * Shows a fixed background image that the user can drag vertically between two limits while still
 * acting as a button. On touch down it stores the finger-to-view offset and start point. On move
 * it repositions the view only inside the limits set by setVerticalLimits. On up it clicks if the
 * finger travelled less than the threshold. Both limits start at 0, so no drag passes the bounds
 * check until setVerticalLimits is called.
 */
package com.qualador.opt.buyer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class AfterSaleHotlineView : View {

    private val threshold = 10f
    private var initialY: Float = 0f
    private var dY: Float = 0F
    private var upperLimit: Float = 0f
    private var lowerLimit: Float = 0f

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        setBackgroundResource(R.drawable.ic_after_sale_hotline)
        setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Keeps the grab point under the finger: with view.y 300 and rawY 350, dY is
                    // -50, so moving the finger to 400 places the view at 350.
                    dY = view.y - event.rawY
                    initialY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    val newY = event.rawY + dY
                    // The bounds are strict and out-of-range moves are dropped, not clamped, so
                    // the view stays at its last in-range spot.
                    if (newY > upperLimit && newY < lowerLimit) {
                        view.animate()
                                .y(newY)
                                .setDuration(0)
                                .start()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    val deltaY = abs(event.rawY - initialY)
                    // Measured in raw pixels: a 6 px wobble still counts as a tap, while a 12 px
                    // drag does not.
                    if (deltaY < threshold) {
                        view.performClick()
                    }
                }
                else -> return@setOnTouchListener false
            }
            true
        }
    }

    /**
     * 设置上下移动的限制位置
     */
    fun setVerticalLimits(upperLimit: Float, lowerLimit: Float) {
        this.upperLimit = upperLimit
        this.lowerLimit = lowerLimit
    }

}

/*
 * A FrameLayout that measures its children, takes the full width it is offered and caps its height
 * at the screen height minus 240 dp. onMeasure calls measureChildren before clampHeight so that
 * the first child's measured height is already known when it is read.
 */
package com.rensalia.lib_alertdialog

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout

import util.ScreenUtils

class OptFrameLayout @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(mContext, attrs, defStyleAttr) {
    val viewCache = mutableMapOf<Int, View>()
    private val hostContext = mContext
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
    }

    /**
     * Uses the first child's height unless the spec is EXACTLY; e.g. on a 2000 px screen at
     * density 3 the cap is 2000 - 720 = 1280 px, so a 1500 px child yields 1280.
     */
    fun clampHeight(heightMeasureSpec: Int, context: Context): Int {
        var measuredHeight: Int = if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY) {
            getChildAt(0).measuredHeight
        } else {
            View.MeasureSpec.getSize(heightMeasureSpec)
        }
        if (measuredHeight > ScreenUtils.screenHeight(context) - dpToPx(240f)) { // maxHeight
            measuredHeight = (ScreenUtils.screenHeight(context) - dpToPx(240f)).toInt()
        }
        return measuredHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = clampHeight(heightMeasureSpec, hostContext)
        setMeasuredDimension(width, height)
    }
}

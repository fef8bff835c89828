/*
 * A ScrollView whose height follows its child but never exceeds the screen height minus 240dp; its
 * width always takes the size from the parent's spec. Children are measured first so the child's
 * measured height is ready for measureHeight.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ScrollView
import com.qualador.framelibrary.utils.ScreenUtils

class MyScrollView: ScrollView {
    private lateinit var mContext: Context

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        this.mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun dp2px(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
    }

    /**
     * An exact spec is used as given; any other mode uses the measured height of the child at
     * index 0. Both are then capped: a 1920px screen at density 3 caps at 1920 - 720 = 1200px.
     */
    fun measureHeight(measureSpec: Int): Int {
        var childHeight: Int
        if (MeasureSpec.getMode(measureSpec) == MeasureSpec.EXACTLY){
            childHeight = MeasureSpec.getSize(measureSpec)
        } else {
            childHeight = getChildAt(0).measuredHeight
        }
        if (childHeight > (ScreenUtils.getScreenHeight() - dp2px(240F))){
            childHeight = (ScreenUtils.getScreenHeight() - dp2px(240F)).toInt()
        }

        return childHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

}

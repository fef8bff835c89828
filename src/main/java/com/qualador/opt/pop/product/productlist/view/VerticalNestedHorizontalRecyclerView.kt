/*
 * A RecyclerView that stops intercepting a touch once the finger moves mostly sideways past the
 * touch slop, so a horizontally scrolling child gets the gesture while vertical drags still scroll
 * this list. ACTION_DOWN stores the start point, and each ACTION_MOVE compares the distance from
 * it on both axes.
 */
package com.qualador.opt.pop.product.productlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class VerticalNestedHorizontalRecyclerView : RecyclerView {
    private var startX = 0f
    private var startY = 0f
    private val mTouchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    )

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        try {
            when (e?.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = e.x
                    startY = e.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val endX = e.x
                    val endY = e.y
                    // Example: down at (100,100) and move to (130,110) gives xd 30 and yd 10, so
                    // with a slop of 24 the move counts as horizontal and false is returned.
                    val xd = abs(endX - startX)
                    val yd = abs(endY - startY)
                    //表示这个是滑动
                    if (xd > mTouchSlop && xd > yd) return false
                }
                else -> {
                }
            }
        } catch (ignored: Throwable) {
        }
        // Vertical or short moves, all other actions and any exception thrown above fall back to
        // the standard interception.
        return super.onInterceptTouchEvent(e)
    }

}

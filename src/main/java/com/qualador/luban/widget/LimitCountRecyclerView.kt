/*
 * RecyclerView that, after the normal measure, limits its height to the first visibleItemCount
 * attached children, so that only part of the last counted child fits. Attributes set the item
 * count and choose how much of that last child stays hidden, either as a fixed height or as a
 * fraction given by a rate.
 */
package com.qualador.luban.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.qualador.luban.R
import com.qualador.luban.kernel.ILuBanView

class LimitCountRecyclerView @JvmOverloads constructor(private val mContext: Context,
                                                       private var attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0)
    : RecyclerView(mContext, attrs, defStyleAttr) , ILuBanView {

    private var lastItemNotVisibleHeight: Float = 0f
    private var visibleItemCount = 3
    /**
     * Divisor for the last counted child, which shows (rate - 1) / rate of its height, so 1 hides
     * it fully and 2 shows half.
     */
    private var lastItemNotVisibleRate: Int = 1

    init {
        initView()
    }

    override fun initView() {
        attrs?.let { attrSet ->
            val ta = mContext.obtainStyledAttributes(attrSet, R.styleable.LimitCountRecyclerView)
            visibleItemCount = ta.getInt(R.styleable.LimitCountRecyclerView_lcrv_max_item_count, visibleItemCount)
            lastItemNotVisibleRate = ta.getInt(R.styleable.LimitCountRecyclerView_lcrv_last_item_not_visible_rate, lastItemNotVisibleRate)
            lastItemNotVisibleHeight = ta.getDimension(R.styleable.LimitCountRecyclerView_lcrv_last_item_not_visible_height, lastItemNotVisibleHeight)
            ta.recycle()
        }
        // The clamp keeps the divisor used in onMeasure positive and non-zero.
        if (lastItemNotVisibleRate < 1) {
            lastItemNotVisibleRate = 1
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Heights come from children already laid out, so the result follows the previous layout
        // pass; with fewer children than visibleItemCount, every child counts in full.
        val childCount = childCount
        var totalHeight = 0f
        (0 until childCount)
                .takeWhile { it < visibleItemCount }
                .forEach {
                    val child = getChildAt(it)
                    totalHeight += when(it) {
                        // A fixed hidden height is used when it lies strictly between 0 and the
                        // child's height; otherwise the rate applies in integer math, e.g. height
                        // 120 and rate 3 give 120 * 2 / 3 = 80.
                        visibleItemCount - 1 -> {
                            //count from 0
                            if (lastItemNotVisibleHeight > 0 && lastItemNotVisibleHeight < child.height) {
                                child.height - lastItemNotVisibleHeight
                            } else {
                                (child.height * (lastItemNotVisibleRate - 1) /
                                        lastItemNotVisibleRate).toFloat()
                            }
                        }
                        else -> {
                            child.height.toFloat()
                        }
                    }
                }
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(totalHeight.toInt(),
                MeasureSpec.getMode(heightMeasureSpec)))
    }
}

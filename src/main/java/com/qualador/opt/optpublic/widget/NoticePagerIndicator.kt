/*
 * Draws a row of page dots for a ViewPager. XML attributes set the dot count, images and size, and
 * addIndicator rebuilds one ImageView per dot. A page-change listener swaps the selected and
 * unselected images as pages change. setupWithViewPager registers that listener, and the attach
 * and detach callbacks keep it registered only while the view is in a window.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.qualador.opt.optpublic.R

class NoticePagerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Dot count. onPageSelected takes the page modulo this value, so it must match the number of
     * child dots.
     */
    internal var mIndicatorCount = 0
    internal var mSelectedIndicatorDrawable: Int = 0
    internal var mUnselectedIndicatorDrawable: Int = 0
    private var mIndicatorWidth: Float = 0.toFloat()
    private var mIndicatorHeight: Float = 0.toFloat()
    private var mIndicatorPadding = 4.0f
    private var mViewPager: ViewPager? = null
    private val mOnPageChangedListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(i: Int) {
            // 没有指示器时不处理
            if (mIndicatorCount == 0) return
            // Page positions wrap around: with 3 dots, page 4 gives 4 % 3 = 1, so the second dot
            // is selected.
            val selectedPosition = i % mIndicatorCount
            for ((position, view) in this@NoticePagerIndicator.children.withIndex()) {
                // Every child must be an ImageView, or this cast throws.
                val indicator = view as ImageView
                if (position == selectedPosition) {
                    //设置为选中图标
                    indicator.setImageResource(mSelectedIndicatorDrawable)
                } else {
                    //设置为非选中图标
                    indicator.setImageResource(mUnselectedIndicatorDrawable)
                }
            }
        }

        override fun onPageScrollStateChanged(i: Int) {

        }
    }

    init {

        // Attributes are read before addIndicator runs, so the first build already uses the XML
        // count, images and size.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoticeViewPagerIndicator, defStyleAttr, defStyleRes)
        orientation = LinearLayout.HORIZONTAL //默认是分页的水平位置
        gravity = Gravity.CENTER
        mIndicatorCount = typedArray.getInteger(R.styleable.NoticeViewPagerIndicator_noticeIndicatorCount, 0)
        mSelectedIndicatorDrawable = typedArray.getResourceId(R.styleable.NoticeViewPagerIndicator_noticeSelectedIndicatorDrawable, 0)
        mUnselectedIndicatorDrawable = typedArray.getResourceId(R.styleable.NoticeViewPagerIndicator_noticeUnselectedIndicatorDrawable, 0)
        mIndicatorWidth = typedArray.getDimension(R.styleable.NoticeViewPagerIndicator_noticeIndicatorWidth, 0f)
        mIndicatorHeight = typedArray.getDimension(R.styleable.NoticeViewPagerIndicator_noticeIndicatorHeight, 0f)
        addIndicator()
        typedArray.recycle()
    }

    private fun addIndicator() {
        removeAllViews()

        // With zero or one page no dots are added, so a single page shows nothing.
        if (mIndicatorCount > 1) {
            for (i in 0 until mIndicatorCount) {
                val indicator = ImageView(context)
                // A width or height of 0 means the attribute was absent and falls back to
                // WRAP_CONTENT.
                val layoutParams = LinearLayout.LayoutParams(if (mIndicatorWidth == 0f) LayoutParams.WRAP_CONTENT else mIndicatorWidth.toInt(), if (mIndicatorHeight == 0f) LayoutParams.WRAP_CONTENT else mIndicatorHeight.toInt())
                if (i > 0) {
                    // Only dots after the first get a leading gap, on the left when horizontal or
                    // on top when vertical, so the spacing sits between dots only.
                    layoutParams.setMargins(if (orientation == LinearLayout.HORIZONTAL) mIndicatorPadding.toInt() else 0, if (orientation == LinearLayout.VERTICAL) mIndicatorPadding.toInt() else 0, 0, 0)
                    indicator.setImageResource(mUnselectedIndicatorDrawable)

                } else {
                    // After any rebuild the first dot shows as selected, whatever the pager's
                    // current page, until the next onPageSelected.
                    indicator.setImageResource(mSelectedIndicatorDrawable)
                }
                addView(indicator, layoutParams)
            }
        }
    }

    override fun onDetachedFromWindow() {
        if (mViewPager != null) {
            mViewPager!!.removeOnPageChangeListener(mOnPageChangedListener)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Removing before adding keeps the listener from being registered twice when the view is
     * attached again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mViewPager != null) {
            mViewPager!!.removeOnPageChangeListener(mOnPageChangedListener)
            mViewPager!!.addOnPageChangeListener(mOnPageChangedListener)
        }
    }

    /**
     * 设置指示数量
     */
    fun setIndicatorCount(num: Int) {
        // An unchanged count skips the rebuild, so the current selection stays.
        if (num != mIndicatorCount) {
            mIndicatorCount = num
            addIndicator()
        }
    }

    /**
     * 设置ViewPager
     */
    fun setupWithViewPager(viewPager: ViewPager?) {
        // The listener is removed from the old pager only on detach, not here. A null argument
        // just clears the stored pager.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(mOnPageChangedListener)
            viewPager.addOnPageChangeListener(mOnPageChangedListener)
        }
        mViewPager = viewPager
    }
}

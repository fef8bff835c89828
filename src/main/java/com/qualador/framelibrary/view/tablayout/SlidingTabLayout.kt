/*
 * Shows one TextView tab per title in a LinearLayout inside a horizontal scroll view, and draws an
 * indicator bar itself. setViewPager stores the titles, registers this view as the pager's
 * page-change listener and builds the tabs. From then on, onPageScrolled feeds currentPosition and
 * positionOffset, which both scrolling and onDraw use to slide the bar between two tabs, while
 * onPageSelected recolours the tabs. Tab taps go the other way: they set the pager's current item
 * and notify the listener.
 */
package com.qualador.framelibrary.view.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * Scrollable tab strip bound to a ViewPager: one text tab per page, an indicator line under the
 * current tab that follows the pager while it scrolls, and taps that switch pages.
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    /** Same callbacks as the listener package's interface, reachable as SlidingTabLayout.OnTabSelectListener. */
    interface OnTabSelectListener : com.qualador.framelibrary.view.tablayout.listener.OnTabSelectListener

    private val density = resources.displayMetrics.density
    private val tabsContainer = LinearLayout(context)
    private var viewPager: ViewPager? = null
    private val titles = ArrayList<String>()
    /**
     * Typed as the package interface, so listeners of both the nested type and the package type
     * are accepted.
     */
    private var listener: com.qualador.framelibrary.view.tablayout.listener.OnTabSelectListener? = null

    /**
     * This is the page on the left during a scroll; positionOffset is the fraction from 0 to 1
     * moved toward the next page.
     */
    private var currentPosition = 0
    private var positionOffset = 0f

    private var textSelectColor: Int = Color.parseColor("#333333")
    private var textUnselectColor: Int = Color.parseColor("#999999")
    /**
     * scaledDensity includes the user's font scale.
     */
    private var textSizePx: Float = 15 * resources.displayMetrics.scaledDensity
    private var textBold: Boolean = true
    private var tabPaddingPx: Int = (12 * density).toInt()

    /** Tabs share the width equally when true, otherwise each tab wraps its text. */
    private var tabSpaceEqual: Boolean = false

    private var indicatorColor: Int = Color.parseColor("#FF542A")
    private var indicatorHeightPx: Float = 3 * density
    /**
     * Fixed bar width; 0 or less makes the bar as wide as the tab, as handled in onDraw.
     */
    private var indicatorWidthPx: Float = 20 * density
    private var indicatorCornerRadiusPx: Float = 1.5f * density
    private var indicatorMarginBottomPx: Float = 4 * density

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorRect = RectF()

    init {
        // fillViewport stretches the container to the visible width when the tabs are narrower,
        // which lets tabSpaceEqual divide that width.
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        // Needed so onDraw runs for this ViewGroup and the indicator is drawn.
        setWillNotDraw(false)
        clipChildren = false
        clipToPadding = false
        addView(tabsContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Binds to [vp] and takes the titles from its adapter's page titles. */
    fun setViewPager(vp: ViewPager?) {
        val adapter = vp?.adapter ?: throw IllegalStateException("ViewPager or its adapter is null")
        // A null page title becomes an empty tab label.
        val pageTitles = Array(adapter.count) { adapter.getPageTitle(it)?.toString() ?: "" }
        bind(vp, pageTitles)
    }

    /** Binds to [vp] with one title per page; the title count must match the page count. */
    fun setViewPager(vp: ViewPager?, titles: Array<String>) {
        if (vp?.adapter == null) throw IllegalStateException("ViewPager or its adapter is null")
        if (titles.isEmpty()) throw IllegalStateException("Titles can not be empty")
        bind(vp, titles)
    }

    private fun bind(vp: ViewPager, pageTitles: Array<String>) {
        // Detaches from a previously bound pager so only the new one drives the strip. The remove
        // on vp avoids a second registration when the same pager is bound again.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = vp
        titles.clear()
        titles.addAll(pageTitles)
        vp.removeOnPageChangeListener(this)
        vp.addOnPageChangeListener(this)
        notifyDataSetChanged()
    }

    /** Rebuilds the tabs from the titles and selects the pager's current page. */
    fun notifyDataSetChanged() {
        // Each tap listener captures its index, so the tabs are recreated whenever the titles
        // change.
        tabsContainer.removeAllViews()
        titles.forEachIndexed { index, title ->
            val tab = TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(tabPaddingPx, 0, tabPaddingPx, 0)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
                setSingleLine()
                setOnClickListener { onTabClick(index) }
            }
            val lp = if (tabSpaceEqual) {
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            } else {
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            tabsContainer.addView(tab, lp)
        }
        // Clamped to the tab range: with 3 titles, a current item of 5 gives 2, and with no titles
        // the range is 0..0.
        currentPosition = (viewPager?.currentItem ?: 0).coerceIn(0, (titles.size - 1).coerceAtLeast(0))
        positionOffset = 0f
        updateTabStyles()
        invalidate()
    }

    private fun onTabClick(position: Int) {
        // Compares with currentPosition, which onPageScrolled sets to the left page while the
        // pager moves.
        if (currentPosition != position) {
            viewPager?.currentItem = position
            listener?.onTabSelect(position)
        } else {
            listener?.onTabReselect(position)
        }
    }

    fun setOnTabSelectListener(listener: com.qualador.framelibrary.view.tablayout.listener.OnTabSelectListener?) {
        this.listener = listener
    }

    /** Text view of tab [position]; throws when there is no such tab. */
    fun getTitleView(position: Int): TextView = tabsContainer.getChildAt(position) as TextView

    var currentTab: Int
        get() = currentPosition
        set(value) = setCurrentTab(value, false)

    /**
     * With a pager bound, styles and scroll follow through onPageSelected and onPageScrolled;
     * without one they are applied here.
     */
    fun setCurrentTab(position: Int, smoothScroll: Boolean) {
        currentPosition = position
        val vp = viewPager
        if (vp != null) {
            vp.setCurrentItem(position, smoothScroll)
        } else {
            updateTabStyles()
            scrollToCurrentTab()
            invalidate()
        }
    }

    /**
     * Only position, scroll and the indicator are updated here; tab colours change in
     * onPageSelected.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        currentPosition = position
        this.positionOffset = positionOffset
        scrollToCurrentTab()
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        currentPosition = position
        updateTabStyles()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    private fun updateTabStyles() {
        for (i in 0 until tabsContainer.childCount) {
            val tab = tabsContainer.getChildAt(i) as? TextView ?: continue
            val selected = i == currentPosition
            tab.setTextColor(if (selected) textSelectColor else textUnselectColor)
            if (textBold) {
                tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }
    }

    /** Keeps the current tab roughly centred while the pager moves. */
    private fun scrollToCurrentTab() {
        val tab = tabsContainer.getChildAt(currentPosition) ?: return
        // Example: with a width of 1080, a tab at left 600 that is 200 wide, and offset 0.5, the
        // target is 600 + 100 - 440 = 260. Negative targets become 0, and HorizontalScrollView
        // clamps the far end itself.
        val offset = (positionOffset * tab.width).toInt()
        val target = tab.left + offset - (width - tab.width) / 2
        scrollTo(target.coerceAtLeast(0), 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = tabsContainer.getChildAt(currentPosition) ?: return
        var left = tab.left.toFloat()
        var right = tab.right.toFloat()
        val next = tabsContainer.getChildAt(currentPosition + 1)
        // Both edges slide toward the next tab. With the tab at 0..200, the next at 200..360 and
        // offset 0.25, the bar spans 50..240 with centre 145, so a 40 px bar spans 125..165.
        if (next != null && positionOffset > 0f) {
            left += (next.left - tab.left) * positionOffset
            right += (next.right - tab.right) * positionOffset
        }
        val center = (left + right) / 2
        val halfWidth = if (indicatorWidthPx > 0) indicatorWidthPx / 2 else (right - left) / 2
        val bottom = height - indicatorMarginBottomPx
        // paddingLeft converts from the container's coordinates to this view's.
        indicatorRect.set(
            paddingLeft + center - halfWidth, bottom - indicatorHeightPx,
            paddingLeft + center + halfWidth, bottom
        )
        indicatorPaint.color = indicatorColor
        canvas.drawRoundRect(indicatorRect, indicatorCornerRadiusPx, indicatorCornerRadiusPx, indicatorPaint)
    }
}

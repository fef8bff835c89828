/*
 * A horizontally scrolling tab strip that puts one inflated tab view per title into an inner
 * LinearLayout, slides an indicator under the selected title as a ViewPager scrolls, and shows a
 * badge on each tab. The constructor reads XML attributes and creates the container. setViewPager
 * or setTitles then stores the titles and calls populateTabs, which posts setupTab for each tab
 * and afterwards posts style updates, so tabs exist only once the container's message queue has
 * run. Pager callbacks set currentTab and positionOffset; scrollToCurrentTab and updateIndicator
 * turn those into a scroll position and indicatorRect, which onDraw paints. Badge calls are also
 * posted to the container, and the last number shown per position is kept in badgeColors.
 */
package com.rensalia.tablayout

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager

import java.util.ArrayList
import java.util.Collections

import badge.BadgeUtils

/**
 * The only constructor needs a non-null AttributeSet, so the view is built from XML. It registers
 * itself as the page change listener of the pager given to setViewPager.
 */
class TabLayout(
    context: Context,
    attrs: AttributeSet
) : HorizontalScrollView(context, attrs), ViewPager.OnPageChangeListener {

    // Basic fields
    private var context: Context? = null
    /**
     * Text sizes are in raw pixels, because getDimension converts them. textSelectSize defaults to
     * textNormalSize.
     */
    private var textNormalSize = 0f
    private var textSelectSize = 0f
    private var textNormalColor = 0
    private var textSelectColor = 0
    /**
     * Height in px of the line drawn along the full bottom edge. The default of 0 makes it
     * invisible.
     */
    private var underLineHeight = 0f
    /**
     * Fixed indicator width used for centring. When isAutoSize is set it is overwritten on every
     * updateIndicator. A drawable resource replaces it with the drawable's intrinsic width.
     */
    private var indicatorWidth = 0f
    private var indicatorHeight = 0f
    /**
     * Gap between the bottom of the title text and the indicator. It is used only when
     * indicatorHeight and indicatorWidth are both positive.
     */
    private var indicatorSpacing = 0f
    /**
     * Cached height of the tallest title. It stays 0 until the titles have been laid out.
     */
    private var textHeight = 0

    private var isTextBold = false
    /**
     * Horizontal padding on each title. layoutBadge also uses it to work out where the badge goes.
     */
    private var tabPadding = 0f
    /**
     * Right margin between tabs. The last tab gets none.
     */
    private var tabMargin = 0f
    private var indicatorColor = 0
    private var underlineColor = 0
    private val underlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * When true, each tab gets width 0 and weight 1, so the tabs share the strip equally.
     */
    private var tabSpaceEqual = false
    private var indicatorRound = false
    private var isAutoSize = false
    private val indicatorShape = GradientDrawable()
    /**
     * indicatorRect holds the indicator's horizontal span in container coordinates. tabRect holds
     * the interpolated tab span that scrollToCurrentTab centres on. Only left and right are ever
     * set on either.
     */
    private val indicatorRect = Rect()
    private val tabRect = Rect()

    // Interface listeners
    private var clickListener: OnTabClickListener? = null
    private var selectedListener: OnTabSelectedListener? = null
    private var scrollListener: OnScrollListener? = null

    // Tab state
    private var titles: ArrayList<String>? = null
    private var tabsContainer: LinearLayout? = null
    /**
     * While a swipe is in progress, this is the left page of the visible pair, as reported by
     * onPageScrolled.
     */
    private var currentTab = 0
    private var lastScrollX = 0
    private var viewPager: ViewPager? = null
    private var tabCount = 0
    /**
     * Fraction from 0 to 1 of the way from currentTab toward the next tab.
     */
    private var positionOffset = 0f
    private var indicatorDrawable: Drawable? = null
    /**
     * A value of -1 means no drawable resource was given, so indicatorShape is drawn instead.
     */
    private var indicatorDrawableRes = -1
    /**
     * A value of -1 leaves each tab's own width alone. Any other value is applied only in
     * updateTabStyle, so it must be set before the tabs are populated.
     */
    private var tabViewWidth = -1

    // Last badge count shown per tab, so an unchanged count is not re-applied
    private val badgeColors = SparseArray<Int>()

    init {
        initAttributes(context, attrs)
    }

    // Get text height for indicator offset calculations
    private fun getTextHeight(): Int {
        // Once a positive height has been found it is never measured again, so later changes to
        // text size do not refresh it.
        if (textHeight > 0) return textHeight
        if (tabsContainer != null) {
            for (i in 0 until tabsContainer!!.childCount) {
                val tv = tabsContainer!!.getChildAt(i).findViewById<TextView>(R.id.tv_title)
                // Before layout every height is 0, so the loop runs again on the next call.
                if (tv!!.height > textHeight) textHeight = tv.height
            }
        }
        return textHeight
    }

    interface OnTabClickListener { fun onTagSelected(position: Int) }
    interface OnTabSelectedListener { fun onTagSelected(position: Int) }
    /**
     * nextTab is always position + 1, even when the last page is scrolling.
     */
    interface OnScrollListener { fun onScrolled(currentTab: Int, offset: Float, nextTab: Int) }

    // Update tab title styles after selection change
    private fun updateTabSelection(position: Int) {
        // The listener fires before the styles change, both from onPageSelected and from clicks
        // made without a pager.
        selectedListener?.onTagSelected(position)
        for (i in 0 until tabCount) {
            val tabView = tabsContainer?.getChildAt(i)
            val isSelect = i == position
            val tv = tabView?.findViewById<TextView>(R.id.tv_title)
            if (tv != null) {
                tv.setTextColor(if (isSelect) textSelectColor else textNormalColor)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (isSelect) textSelectSize else textNormalSize)
                if (isTextBold) tv.setTypeface(Typeface.defaultFromStyle(if (isSelect) Typeface.BOLD else Typeface.NORMAL))
            }
        }
        tabsContainer?.invalidate()
    }

    // Update all tabs style in batch
    private fun updateAllTabStyles() {
        for (i in 0 until tabCount) {
            // Each update is posted on its own. Because populateTabs posts every addTab first,
            // these run after all the tabs have been inserted.
            tabsContainer?.post { updateTabStyle(i) }
        }
    }

    private fun updateTabStyle(position: Int) {
        val tabView = tabsContainer?.getChildAt(position)
        if (tabViewWidth != -1) {
            val params = tabView?.layoutParams
            if (params != null) {
                params.width = tabViewWidth
            }
            tabView?.layoutParams = params
        }
        val tv = tabView?.findViewById<TextView>(R.id.tv_title)
        if (tv != null) {
            tv.setTextColor(if (position == currentTab) textSelectColor else textNormalColor)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (position == currentTab) textSelectSize else textNormalSize)
            // Resets the right padding to tabPadding, dropping any extra width that layoutBadge
            // added for a badge.
            tv.setPadding(tabPadding.toInt(), 0, tabPadding.toInt(), 0)
            if (isTextBold) tv.setTypeface(Typeface.defaultFromStyle(if (position == currentTab) Typeface.BOLD else Typeface.NORMAL))
        }
    }

    // Setup tab click and layout params
    private fun setupTab(tabView: View, title: String?, position: Int) {
        val tv = tabView.findViewById<TextView>(R.id.tv_title)
        if (tv != null && title != null) {
            tv.gravity = Gravity.CENTER
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textNormalSize)
            tv.setTextColor(textNormalColor)
            tv.text = title
        }
        // The position is looked up at click time with indexOfChild instead of being captured, so
        // it always matches the tab's current index.
        tabView.setOnClickListener { v ->
            val pos = tabsContainer?.indexOfChild(v)
            if (pos != -1) {
                // If a pager exists and shows another page, only the page is changed, and the
                // pager's callbacks then restyle and scroll. Otherwise the selection is applied
                // directly, and only this branch notifies clickListener.
                if (viewPager != null && viewPager?.currentItem != pos && pos != null) {
                    viewPager?.currentItem = pos
                } else {
                    currentTab = pos!!
                    updateTabSelection(pos)
                    scrollToCurrentTab()
                    invalidate()
                    if (clickListener != null) clickListener!!.onTagSelected(pos)
                }
            }
        }
        // In equal-spacing mode this also sets this scroll view's own minimumWidth to 0, since
        // `also` runs in the TabLayout's scope.
        val lp = if (tabSpaceEqual) LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f).also { minimumWidth = 0 }
        else LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
        if (position < tabCount - 1) lp.rightMargin = tabMargin.toInt()
        // The view is inserted at the index `position`, which depends on the earlier positions
        // having been added first.
        tabsContainer?.addView(tabView, position, lp)
    }

    // Scroll to current selected tab
    private fun scrollToCurrentTab() {
        if (tabCount <= 0 || tabsContainer?.getChildAt(currentTab) == null) return
        // The extra shift is the offset times the current tab's width. For example, an offset of
        // 0.5 on a 200px tab gives 100.
        val extra = (positionOffset * tabsContainer?.getChildAt(currentTab)!!.width).toInt()
        var l = tabsContainer?.getChildAt(currentTab)!!.left + extra

        // Centres the tab under the viewport: subtract half the visible width, then add half the
        // interpolated tab span. For example, left 400 plus extra 100, with width 1080, gives 500
        // - 540 = -40, and a span of 220 adds 110, giving 70. The first tab at rest keeps its own
        // left. HorizontalScrollView.scrollTo clamps the value to the scroll range.
        if (currentTab > 0 || extra > 0) {
            l -= (width / 2 - paddingLeft)
            updateIndicator()
            l += (tabRect.right - tabRect.left) / 2
        }

        // Skips scrollTo when the target has not changed.
        if (l != lastScrollX) {
            lastScrollX = l
            scrollTo(l, 0)
        }
    }

    // Update indicator rect based on offset
    private fun updateIndicator() {
        val currentTabView = tabsContainer?.getChildAt(currentTab) ?: return
        // In auto-size mode the width follows the current tab only, not an interpolated width.
        if (isAutoSize) indicatorWidth = currentTabView.width.toFloat()

        var indicatorLeft = currentTabView.left.toFloat()
        var indicatorRight = currentTabView.right.toFloat()

        // Moves each edge toward the next tab's edge by positionOffset. For example, current
        // 0..200, next 200..500 and offset 0.25 give left 50 and right 275.
        if (currentTab < tabCount - 1) {
            val nextTabView = tabsContainer?.getChildAt(currentTab + 1)
            val nextIndicatorLeft = nextTabView?.left?.toFloat()
            val nextIndicatorRight = nextTabView?.right?.toFloat()
            nextIndicatorLeft?.let { indicatorLeft += positionOffset * (it - indicatorLeft) }
            nextIndicatorRight?.let { indicatorRight += positionOffset * (it - indicatorRight) }
        }

        indicatorRect.left = indicatorLeft.toInt()
        indicatorRect.right = indicatorRight.toInt()
        tabRect.left = indicatorRect.left
        tabRect.right = indicatorRect.right

        // With a non-negative width, the centred fixed-width indicator replaces the interpolated
        // edges. It starts at tab left + (tab width - indicator width) / 2 and moves by offset
        // times half of each tab's width. For example, a tab at 0..200 with width 30 starts at 85;
        // a next tab 300 wide at offset 0.5 adds 125, giving 210. The half widths use integer
        // division.
        if (indicatorWidth >= 0) {
            var indicatorLeft2 = currentTabView.left + (currentTabView.width - indicatorWidth) / 2
            if (currentTab < tabCount - 1) {
                val nextTab = tabsContainer?.getChildAt(currentTab + 1)
                nextTab?.let {
                    indicatorLeft2 += positionOffset * (currentTabView.width / 2 + it.width / 2)
                }
            }
            indicatorRect.left = indicatorLeft2.toInt()
            indicatorRect.right = (indicatorRect.left + indicatorWidth).toInt()
        }
    }

    // Draw underline and indicator
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val height = height
        val paddingLeft = paddingLeft

        // The current tab's top and bottom give its vertical centre. Without a tab, the view's own
        // height is used.
        val text_top = tabsContainer?.getChildAt(currentTab)?.top ?: 0
        val text_bottom = tabsContainer?.getChildAt(currentTab)?.bottom ?: height

        // The underline spans the whole container width, shifted by the left padding.
        canvas.drawRect(
            paddingLeft.toFloat(), (height - underLineHeight),
            (paddingLeft + tabsContainer!!.width).toFloat(), height.toFloat(), underlinePaint
        )

        // The rect is recomputed on every draw, so the indicator follows positionOffset and any
        // layout changes.
        updateIndicator()
        // In this branch the indicator sits below the text: its top is the tab centre plus half
        // the text height plus the spacing. For example, a tab at 0..120 with text height 40 and
        // spacing 18 gives a top of 98, and a height of 9 gives a bottom of 107.
        if (indicatorHeight > 0 && indicatorWidth > 0) {
            if (indicatorDrawableRes != -1 && indicatorDrawable != null) {
                indicatorDrawable!!.setBounds(
                    paddingLeft + indicatorRect.left,
                    (text_top + text_bottom) / 2 + indicatorSpacing.toInt() + getTextHeight() / 2,
                    paddingLeft + indicatorRect.right,
                    (text_top + text_bottom) / 2 + getTextHeight() / 2 + indicatorHeight.toInt() + indicatorSpacing.toInt()
                )
                indicatorDrawable!!.draw(canvas)
            } else {
                indicatorShape.setBounds(
                    paddingLeft + indicatorRect.left,
                    (text_top + text_bottom) / 2 + indicatorSpacing.toInt() + getTextHeight() / 2,
                    paddingLeft + indicatorRect.right,
                    (text_top + text_bottom) / 2 + indicatorHeight.toInt() + indicatorSpacing.toInt() + getTextHeight() / 2
                )
                // A radius of half the height gives the indicator rounded pill ends.
                if (indicatorRound) indicatorShape.cornerRadius = indicatorHeight / 2
                indicatorShape.draw(canvas)
            }
        } else {
            // Otherwise the indicator is pinned to the view's bottom edge with its own height.
            if (indicatorDrawableRes != -1 && indicatorDrawable != null) {
                indicatorDrawable!!.setBounds(
                    paddingLeft + indicatorRect.left, (height - indicatorHeight.toInt()),
                    paddingLeft + indicatorRect.right, height
                )
                indicatorDrawable!!.draw(canvas)
            } else {
                indicatorShape.setBounds(
                    paddingLeft + indicatorRect.left, (height - indicatorHeight.toInt()),
                    paddingLeft + indicatorRect.right, height
                )
                if (indicatorRound) indicatorShape.cornerRadius = indicatorHeight / 2
                indicatorShape.draw(canvas)
            }
        }
    }

    // Handle scrolling between tabs
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {
        // Only this callback sets currentTab during a swipe. onPageSelected only restyles.
        currentTab = position
        this.positionOffset = positionOffset
        scrollToCurrentTab()
        invalidate()
        if (scrollListener != null) scrollListener!!.onScrolled(position, positionOffset, position + 1)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        updateTabSelection(position)
    }

    /**
     * Throws IllegalStateException if the pager or its adapter is null, if titles is empty, or if
     * the count differs from the adapter's page count.
     */
    fun setViewPager(vp: ViewPager?, titles: Array<String>) {
        if (vp == null || vp.adapter == null) {
            throw IllegalStateException("ViewPager or ViewPager adapter can not be NULL !")
        }
        if (titles.isNotEmpty()) {
            if (titles.size == vp.adapter?.count) {
                viewPager = vp
                // Copies the array into a new list, so later changes to the caller's array do not
                // affect the tabs.
                this.titles = ArrayList<String?>().also { Collections.addAll(it, *titles) } as ArrayList<String>
                // Removing the listener before adding it keeps repeated calls from registering
                // this view more than once.
                viewPager?.removeOnPageChangeListener(this)
                viewPager?.addOnPageChangeListener(this)
                populateTabs()
            } else {
                throw IllegalStateException("Titles length must be the same as the page count !")
            }
        } else {
            throw IllegalStateException("Titles can not be EMPTY !")
        }
    }

    // Populate tabs from ViewPager or titles
    private fun populateTabs() {
        // Clears the old tabs. The count comes from titles when they are set, otherwise from the
        // adapter.
        tabsContainer?.removeAllViews()
        tabCount = titles?.size ?: (viewPager?.adapter?.count ?: 0)
        for (i in 0 until tabCount) {
            // Inflated with this view as the parent for layout params but not attached. Its layout
            // supplies the tv_title and tv_badge views that the lookups here use.
            val tabView = LayoutInflater.from(context).inflate(R.layout.tab_item, this, false)
            val pageTitle = if (titles == null) viewPager?.adapter?.getPageTitle(i) else titles!![i]
            addTab(i, pageTitle.toString(), tabView)
        }
        updateAllTabStyles()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var savedInstanceState = state
        if (savedInstanceState is Bundle) {
            val bundle = savedInstanceState
            // Reads the keys written by onSaveInstanceState. The selection is reapplied only when
            // it is not the first tab and the tabs already exist.
            currentTab = bundle.getInt("mCurrentTab")
            savedInstanceState = bundle.getParcelable("instanceState")
            if (currentTab != 0 && (tabsContainer?.childCount ?: 0) > 0) {
                updateTabSelection(currentTab)
                scrollToCurrentTab()
            }
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("instanceState", super.onSaveInstanceState())
        bundle.putInt("mCurrentTab", currentTab)
        return bundle
    }

    // Add tab once the container has been laid out
    private fun addTab(position: Int, title: String?, tabView: View) {
        // Posting the work means setupTab runs in posting order on the container's queue, so tabs
        // are inserted in index order.
        tabsContainer?.post { setupTab(tabView, title, position) }
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        selectedListener = listener
    }

    fun setOnTabClickListener(listener: OnTabClickListener) {
        clickListener = listener
    }

    fun setOnScrollListener(listener: OnScrollListener) {
        scrollListener = listener
    }

    fun setTabViewWidth(width: Int) {
        tabViewWidth = width
    }

    /**
     * Changing the pager's item triggers the pager callbacks, which restyle the tabs.
     */
    fun setCurrentTab(position: Int) {
        currentTab = position
        viewPager?.currentItem = position
    }

    fun setTitles(titles: Array<String>) {
        if (titles.isEmpty()) {
            throw IllegalStateException("Titles can not be EMPTY !")
        }
        this.titles = ArrayList<String>().apply {
            Collections.addAll(this, *titles)
        }
        populateTabs()
    }

    fun setViewPagerItem(position: Int, isSmooth: Boolean) {
        currentTab = position
        viewPager?.setCurrentItem(position, isSmooth)
    }

    /**
     * Unlike setViewPagerItem, this also restyles and scrolls at once instead of waiting for pager
     * callbacks.
     */
    fun selectTab(position: Int, isViewPagerScroll: Boolean) {
        setViewPagerItem(position, isViewPagerScroll)
        updateTabSelection(position)
        scrollToCurrentTab()
        invalidate()
    }

    fun showBadge(position: Int) {
        // Positions past the end are clamped to the last tab, and the count shown is 0.
        val pos = if (position >= tabCount) tabCount - 1 else position
        showMsg(pos, 0)
    }

    /**
     * Each colour argument is a colour resource id resolved through ResourcesCompat, and -1 leaves
     * that colour unchanged. The work is posted so that it runs after any pending tab setup.
     */
    fun showMsg(position: Int, num: Int, bgColor: Int = -1, strokeColor: Int = -1, textColor: Int = -1, animate: Boolean = false) {
        val pos = if (position >= tabCount) tabCount - 1 else position
        tabsContainer?.post { applyBadge(pos, bgColor, strokeColor, textColor, num, animate) }
    }

    // Apply badge changes and animation
    private fun applyBadge(position: Int, bgColor: Int, strokeColor: Int, textColor: Int, num: Int, animate: Boolean) {
        val tabView = tabsContainer?.getChildAt(position)
        val msgView = tabView?.findViewById<MsgView>(R.id.tv_badge)

        if (msgView != null) {
            if (bgColor != -1) msgView.setBackgroundColor(ResourcesCompat.getColor(resources, bgColor, null))
            if (strokeColor != -1) msgView.setStrokeColor(ResourcesCompat.getColor(resources, strokeColor, null))
            if (textColor != -1) msgView.setTextColor(ResourcesCompat.getColor(resources, textColor, null))

            // Returns early when the number has not changed. This also skips BadgeUtils, the
            // relayout and the animation, although colour changes are already applied.
            val prevNum = badgeColors.get(position)
            if (prevNum != null && prevNum == num) return
            BadgeUtils.show(msgView, num)
            updateBadge(position, num)
            badgeColors.put(position, num) // store per-tab
        }

        // The animation runs only when a badge view exists and the number changed.
        if (animate && msgView != null) startBadgeAnimation(msgView)
    }


    // Animate badge popup
    private fun startBadgeAnimation(msgView: View) {
        // Scales from 1 to 1.3 around the centre over 400ms, then reverses once, so the badge
        // grows and shrinks back.
        val scaleAnim = ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnim.apply {
            duration = 400
            interpolator = DecelerateInterpolator()
            repeatMode = Animation.REVERSE
            repeatCount = 1
        }
        msgView.startAnimation(scaleAnim)
    }

    // Update badge position, margin and padding
    private fun updateBadge(position: Int, num: Int) {
        val tabPos = if (position >= tabCount) tabCount - 1 else position
        val tabView: View? = tabsContainer?.getChildAt(tabPos)

        // Posted to the tab view, so the measurements below are read after the pending layout.
        tabView!!.post { layoutBadge(tabView) }
    }

    // Place the badge next to the title text and make it visible
    private fun layoutBadge(tabView: View) {
        val msgView = tabView.findViewById<MsgView>(R.id.tv_badge)
        if (msgView != null) {
            val tv = tabView.findViewById<TextView>(R.id.tv_title)
            val textWidth = tv.measuredWidth
            val titleHeight = tv.measuredHeight
            val lp = msgView.layoutParams as FrameLayout.LayoutParams
            // Checks whether the badge is wider than the free space right of the text, which is
            // tabPadding plus half the leftover width. For example, a 200px tab with 120px text
            // leaves 40, plus padding 20 gives 60, so a 70px badge exceeds it.
            if (msgView.measuredWidth > tabPadding + (tabView.measuredWidth - textWidth) / 2) {
                if (!tabSpaceEqual) {
                    // Without equal spacing, the title's right padding grows to the badge width so
                    // the tab widens to fit. The left margin is then 120 - 20 + 40 = 140 in the
                    // example above.
                    tv.setPadding(tabPadding.toInt(), 0, msgView.measuredWidth, 0)
                    lp.leftMargin = (textWidth - tabPadding).toInt() + (tabView.measuredWidth - textWidth) / 2
                } else {
                    // With equal spacing the tab cannot grow, so the badge moves left by half its
                    // overflow. For example, 70 - 40 = 30 gives a margin of 140 - 15 = 125.
                    val overflow = msgView.measuredWidth - (tabView.measuredWidth - textWidth) / 2
                    lp.leftMargin = (textWidth - tabPadding).toInt() + (tabView.measuredWidth - textWidth) / 2 - overflow / 2
                }
            } else {
                lp.leftMargin = (textWidth - tabPadding).toInt() + (tabView.measuredWidth - textWidth) / 2
            }
            // The top margin is a quarter of the vertical gap around the title. For example, a
            // 120px tab with a 40px title gives 20.
            lp.topMargin = if (tabView.measuredHeight > 0) (tabView.measuredHeight - titleHeight) / 4 else 0
            msgView.layoutParams = lp
            msgView.visibility = View.VISIBLE
        }
    }

    // Hide badge and reset padding
    fun hideBadge(position: Int) {
        var tabPos = position
        if (position >= tabCount) tabPos = tabCount - 1
        tabsContainer?.post { resetTabPadding(tabPos) }
    }

    private fun resetTabPadding(position: Int) {
        val tabView = tabsContainer?.getChildAt(position)
        val msgView = tabView?.findViewById<MsgView>(R.id.tv_badge)
        val tv = tabView?.findViewById<TextView>(R.id.tv_title)
        tv?.setPadding(tabPadding.toInt(), 0, tabPadding.toInt(), 0)
        // Forgetting the stored number makes the next showMsg apply again, even with the same
        // number.
        badgeColors.remove(position)
        // INVISIBLE keeps the badge's layout space, unlike GONE.
        msgView?.visibility = View.INVISIBLE
    }

    // Convert dp to px
    private fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3dp at density
        // 2.75 is 8.25 + 0.5 = 8.75, which becomes 8.
        return (dpValue * scale + 0.5f).toInt()
    }

    // Convert sp to px
    private fun spToPx(context: Context, spValue: Float): Int {
        val scale = context.resources.displayMetrics.scaledDensity
        return (spValue * scale + 0.5f).toInt()
    }

    // Initialize attributes from XML and setup internal paints
    private fun initAttributes(context: Context, attrs: AttributeSet) {
        this.context = context
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTabLayout)

        // The default text size is 14sp converted to px.
        textNormalSize = ta.getDimension(R.styleable.MyTabLayout_textNormalSize, spToPx(context, 14.0f).toFloat())
        textSelectSize = ta.getDimension(R.styleable.MyTabLayout_textSelectSize, textNormalSize)
        textNormalColor = ta.getColor(R.styleable.MyTabLayout_textNormalColor, Color.GRAY)
        textSelectColor = ta.getColor(R.styleable.MyTabLayout_textSelectColor, Color.BLACK)
        underLineHeight = ta.getDimension(R.styleable.MyTabLayout_underLineHeight, dpToPx(context, 0.0f).toFloat())
        indicatorWidth = ta.getDimension(R.styleable.MyTabLayout_indicatorWidth, dpToPx(context, 10.0f).toFloat())
        indicatorHeight = ta.getDimension(R.styleable.MyTabLayout_indicatorHeight, dpToPx(context, 3.0f).toFloat())
        indicatorSpacing = ta.getDimension(R.styleable.MyTabLayout_indicatorSpacing, dpToPx(context, 6.0f).toFloat())

        isTextBold = ta.getBoolean(R.styleable.MyTabLayout_isTextBold, true)
        indicatorRound = ta.getBoolean(R.styleable.MyTabLayout_indicatorRound, false)
        underlineColor = ta.getColor(R.styleable.MyTabLayout_underlineColor, Color.parseColor("#EEEEEE"))
        indicatorColor = ta.getColor(R.styleable.MyTabLayout_indicatorColor, Color.BLACK)
        tabSpaceEqual = ta.getBoolean(R.styleable.MyTabLayout_tabSpaceEqual, false)
        isAutoSize = ta.getBoolean(R.styleable.MyTabLayout_isAutoSize, false)
        // The default padding depends on tabSpaceEqual, so that attribute must be read first.
        tabPadding = ta.getDimension(R.styleable.MyTabLayout_tabPadding, if (tabSpaceEqual) dpToPx(context, 0.0f).toFloat() else dpToPx(context, 20.0f).toFloat())
        tabMargin = ta.getDimension(R.styleable.MyTabLayout_tabMargin, 0.0f)

        indicatorDrawableRes = ta.getResourceId(R.styleable.MyTabLayout_indicatorDrawable, -1)
        ta.recycle()

        underlinePaint.color = underlineColor
        indicatorShape.setColor(indicatorColor)

        // A drawable resource overrides both indicator dimensions with its intrinsic size. A
        // drawable without one reports -1, which skips centring in updateIndicator and takes the
        // bottom-edge branch in onDraw.
        if (indicatorDrawableRes != -1) {
            indicatorDrawable = ResourcesCompat.getDrawable(resources, indicatorDrawableRes, null)
            indicatorWidth = indicatorDrawable?.intrinsicWidth?.toFloat()!!
            indicatorHeight = indicatorDrawable?.intrinsicHeight?.toFloat()!!
        }

        // The LinearLayout is this scroll view's only child. isFillViewport stretches it to the
        // viewport so weighted tabs fill the width, setWillNotDraw(false) lets onDraw run, and
        // clipChildren false lets badges draw past tab bounds.
        tabsContainer = LinearLayout(context)
        isFillViewport = true
        setWillNotDraw(false)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        tabsContainer?.clipChildren = false
        addView(tabsContainer)
    }
}

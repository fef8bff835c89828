/*
 * Shows at most maxSpreadNum visible children in one row and moves the rest into a popup menu
 * opened by a designated more button. addView records a MenuItem for each child and picks out the
 * more button. onMeasure then decides whether that button is shown, sums the width of the items
 * that fit and rebuilds menuItems from the overflow. onLayout places the shown items from a start
 * offset set by alignment, reverseLayout and showMoreButtonFirst, and gives the overflow zero
 * size. The popup is created on the first more-button click.
 */
package com.rensalia.button.widget.buttongroup

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.rensalia.button.R
import belrinor.MenuAdapter
import belrinor.MenuAdapterBase
import belrinor.MenuItem2 as MenuItem
import belrinor.BelriNorPopup
import java.util.LinkedList

class OptButtonGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var contentWidth = 0
    private var horizontalMargins = 0

    // 更多按钮：第一个标记为 opt_more_button 的子View
    private var moreButton: View? = null

    /**
     * Holds an entry for every added child, the more button included, so overflow children can
     * become popup entries.
     */
    private val itemsByView = hashMapOf<View, MenuItem>()
    val menuItems = mutableListOf<MenuItem>()
    /**
     * By default the adapter is built on menuItems, which onMeasure refills on every pass.
     */
    private var menuAdapter: MenuAdapterBase<*> = MenuAdapter(menuItems)
    private var alignment = Alignment.RIGHT.flag

    private var items: LinkedList<MenuItem> = LinkedList()

    private var maxSpreadNum = 0

    private var autoDirection = false
    private var direction = Gravity.TOP

    private var showMoreButtonFirst = false
    private var reverseLayout = false
    private var reverseMenuItems = false
    private var bgEqual = false

    private val clickHandler: (View) -> Unit
    /**
     * Counts the visible children other than the more button. onMeasure compares this count with
     * maxSpreadNum to decide whether the more button shows.
     */
    private val spreadNum: Int
        get() {
            return if (this.childCount <= 0) 0 else (0 until this.childCount).count { getChildAt(it) !== moreButton && getChildAt(it).visibility == View.VISIBLE }
        }

    init {
        this.gravity = Gravity.CENTER_VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.OptButtonGroup)
        maxSpreadNum = a.getInteger(R.styleable.OptButtonGroup_opt_show_max, 3)
        // Attribute values below 3 are raised to 3. Only flags 0 and 1 change gravity below.
        if (maxSpreadNum < 3) maxSpreadNum = 3
        autoDirection = a.getBoolean(R.styleable.OptButtonGroup_opt_auto_direction, false)
        direction = a.getInteger(R.styleable.OptButtonGroup_opt_direction, Gravity.TOP)
        showMoreButtonFirst = a.getBoolean(R.styleable.OptButtonGroup_opt_show_more_button_first, false)
        reverseLayout = a.getBoolean(R.styleable.OptButtonGroup_opt_reverse_layout, false)
        reverseMenuItems = a.getBoolean(R.styleable.OptButtonGroup_opt_reverse_menu_items, false)
        alignment = a.getInt(R.styleable.OptButtonGroup_opt_custom_gravity, Alignment.RIGHT.flag)
        when (alignment) {
            Alignment.LEFT.flag -> this.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            Alignment.RIGHT.flag -> this.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
        bgEqual = a.getBoolean(R.styleable.OptButtonGroup_opt_bg_equal, false)
        a.recycle()

        // The more button's click listener. It creates the popup on first use, passes
        // reverseLayout as its expanded state and links the adapter to it. Without autoDirection,
        // only Gravity.BOTTOM shows the menu below the button.
        clickHandler = { v ->
            if (popup == null)
                popup = BelriNorPopup(context, menuAdapter)
            popup!!.expanded = reverseLayout
            menuAdapter.popup = popup
            if (autoDirection)
                popup?.showAtAnchor(v, anchorView, direction)
            else {
                if (direction == Gravity.BOTTOM)
                    popup?.showBelow(v)
                else
                    popup?.showAbove(v)
            }
            Unit
        }
    }

    /**
     * Declared after init, but the click handler reads it only when a click happens, which is
     * after construction.
     */
    private var popup: BelriNorPopup? = null

    /**
     * Does nothing for views that never went through addView.
     */
    fun setItemTitle(view: View, title: String?) {
        val menuItem = this.itemsByView[view]
        menuItem?.text = title
    }

    // 更多按钮可见时，它占用一个展示位
    private fun shouldShowItem(curVisibleSum: Int): Boolean {
        // A visible more button takes one slot. With maxSpreadNum 3, positions 0 and 1 show when
        // the button is visible, and 0 to 2 when it is not. This matches the maxVisibleItems
        // cutoff in onMeasure.
        return (this.moreButton?.visibility != View.VISIBLE || curVisibleSum < this.maxSpreadNum - 1) &&
                (this.moreButton?.visibility == View.VISIBLE || curVisibleSum < this.maxSpreadNum)
    }

    /**
     * Returns the x where item placement starts; space is the more button's full width. Example
     * with measuredWidth 300, contentWidth 200, space 50 and right alignment: no flags give 100,
     * showMoreButtonFirst gives 150, and reverseLayout alone gives 250, so items run leftward from
     * the button at the end.
     */
    private fun offsetForGravity(space: Int): Int {
        var offset = space
        if (reverseLayout) {
            if (!showMoreButtonFirst) offset = (if (alignment == Alignment.LEFT.flag) contentWidth else measuredWidth) - offset else offset = if (alignment == Alignment.LEFT.flag) contentWidth else measuredWidth
        } else {
            if (!showMoreButtonFirst) {
                if (alignment == Alignment.LEFT.flag)
                    offset = 0
                else offset = measuredWidth - contentWidth
            } else if (alignment != Alignment.LEFT.flag) offset += measuredWidth - contentWidth
        }
        return offset
    }

    private var anchorView: View? = null

    /**
     * The other addView overloads end up here. Only the first child whose params flag it as the
     * more button gets the click handler; later flagged children are ordinary items.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        child ?: return
        super.addView(child, index, params)

        // 第一个设置了MyLayoutParams且标记为moreButton的View作为更多按钮，点击弹出菜单
        if (moreButton == null && params is MyLayoutParams && params.isMoreButton) {
            moreButton = child
            moreButton?.setOnClickListener(clickHandler)
        }
        val item = MenuItem(child, "")
        itemsByView[child] = item
        // The title comes from opt_btn_title first. If that is null or empty, it falls back to the
        // TextView's text.
        if (child.layoutParams is MyLayoutParams) {
            item.text = (child.layoutParams as MyLayoutParams).title
        }
        if (item.text.isNullOrEmpty() && child is TextView) {
            item.text = child.text?.toString()
        }
    }

    /**
     * Inflated children get MyLayoutParams, so their opt_more_button and opt_btn_title attributes
     * are read.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams? {
        return MyLayoutParams(context, attrs)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val margins = (moreButton?.layoutParams as? LayoutParams)?.leftMargin ?: 0
        val rightMargins = (moreButton?.layoutParams as? LayoutParams)?.rightMargin ?: 0
        // This is 0 when the button is hidden, so offsetForGravity then reserves no space.
        val totalMoreButtonWidth = if (moreButton?.visibility != View.VISIBLE) 0 else rightMargins + margins + moreButton!!.measuredWidth
        var leftPadding = offsetForGravity(totalMoreButtonWidth)
        if (moreButton?.visibility == View.VISIBLE) {
            if (showMoreButtonFirst) {
                var offset = margins
                if (alignment != Alignment.LEFT.flag) offset += measuredWidth - contentWidth
                moreButton!!.layout(offset, (measuredHeight - moreButton!!.measuredHeight) / 2, offset + moreButton!!.measuredWidth, (measuredHeight - moreButton!!.measuredHeight) / 2 + moreButton!!.measuredHeight)
            } else {
                // The button ends where the content ends. Example: right alignment, measuredWidth
                // 300, contentWidth 200, width 40, margins 5 and 5. That gives 100 + 200 + 5 - 50
                // = 255, so it spans 255 to 295.
                var leftOffset = (if (alignment != Alignment.RIGHT.flag) 0 else measuredWidth - contentWidth) + contentWidth + margins - totalMoreButtonWidth
                moreButton!!.layout(leftOffset, (measuredHeight - moreButton!!.measuredHeight) / 2, leftOffset + moreButton!!.measuredWidth, (measuredHeight - moreButton!!.measuredHeight) / 2 + moreButton!!.measuredHeight)
            }
        }

        // Counts overflow items as well, so the cutoff matches the one onMeasure used.
        var curVisibleSum = 0
        if (this.childCount > 0)
            for (i in 0 until this.childCount) {
                val child = getChildAt(i)
                if (child !== moreButton && getChildAt(i).visibility == View.VISIBLE) {
                    if (shouldShowItem(curVisibleSum)) {
                        val left = (child.layoutParams as LayoutParams).leftMargin
                        val right = (child.layoutParams as LayoutParams).rightMargin
                        // In reverse layout leftPadding is a right edge that moves left past each
                        // child and its margins.
                        if (reverseLayout) {
                            child.layout(leftPadding - child.measuredWidth - right, (measuredHeight - child.measuredHeight) / 2, leftPadding - right, (measuredHeight - child.measuredHeight) / 2 + child.measuredHeight)
                            leftPadding -= child.measuredWidth + left + right
                        } else {
                            child.layout(leftPadding + left, (measuredHeight - child.measuredHeight) / 2, leftPadding + left + child.measuredWidth, (measuredHeight - child.measuredHeight) / 2 + child.measuredHeight)
                            leftPadding += child.measuredWidth + left + right
                        }
                    } else child.layout(0, 0, 0, 0)
                    curVisibleSum++
                }
            }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Copies each TextView child's current text into its MenuItem, overriding any
        // opt_btn_title value.
        if (this.childCount > 0)
            for (i in 0 until this.childCount) {
                val child = getChildAt(i)
                if (child is TextView) {
                    this.setItemTitle(child, child.text?.toString())
                }
            }

        // Closes any open popup before menuItems is rebuilt.
        popup?.dismiss()
        // Sets the button's visibility before measuring, so a GONE button adds no width. Example:
        // maxSpreadNum 3 with four visible items shows the button, keeps two items in the row and
        // sends two to menuItems.
        if (spreadNum <= maxSpreadNum) {
            moreButton?.visibility = View.GONE
        } else moreButton?.visibility = View.VISIBLE
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        contentWidth = 0
        horizontalMargins = 0
        var maxVisibleItems = this.maxSpreadNum
        if (moreButton?.visibility == View.VISIBLE) {
            val leftMargin = (moreButton?.layoutParams as LayoutParams).leftMargin
            val rightMargin = (moreButton?.layoutParams as LayoutParams).rightMargin
            contentWidth += moreButton!!.measuredWidth + leftMargin + rightMargin
            horizontalMargins += leftMargin + rightMargin
            maxVisibleItems--
        }
        menuItems.clear()
        var curVisibleItemSum = 0
        if (this.childCount > 0)
            for (i in 0 until this.childCount) {
                val child = getChildAt(i)
                if (child !== moreButton && getChildAt(i).visibility == View.VISIBLE) {
                    if (curVisibleItemSum < maxVisibleItems) {
                        val left = (child.layoutParams as LayoutParams).leftMargin
                        val right = (child.layoutParams as LayoutParams).rightMargin
                        contentWidth += child.measuredWidth + left + right
                        horizontalMargins += left + right
                    } else {
                        val item = itemsByView[child]
                        // With reverseMenuItems the overflow is inserted at the front, so items 2
                        // and 3 become 3, 2.
                        if (reverseMenuItems) {
                            item?.let {
                                menuItems.add(0, it)
                            }
                        } else {
                            item?.let { menuItems.add(it) }
                        }
                    }
                    curVisibleItemSum++
                }
            }
        // With an exact width spec, a MATCH_PARENT group takes its parent's measured width.
        // Otherwise the width is contentWidth. The height is always the spec size.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            val width = if (getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) (getParent() as ViewGroup).measuredWidth
            else MeasureSpec.getSize(widthMeasureSpec)
            if (bgEqual) {
                // Gives every child, overflow included, the same exact width: 320 wide with
                // margins of 20 and maxSpreadNum 3 gives 100 each. contentWidth then equals width,
                // so alignment offsets become 0.
                val childWidthSize = (width - horizontalMargins) / maxSpreadNum
                if (this.childCount > 0) {
                    for (i in 0 until this.childCount) {
                        val child = getChildAt(i)
                        val params: LayoutParams = child.layoutParams as LayoutParams
                        var childHeightSpec = getChildMeasureSpec(
                                heightMeasureSpec,
                                paddingTop + paddingBottom +
                                        params.topMargin +
                                        params.bottomMargin, params.height)
                        val childWidthSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY)
                        child.measure(childWidthSpec, childHeightSpec)
                    }
                }
                contentWidth = width
            }
            setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec))
        } else {
            setMeasuredDimension(contentWidth,
                    MeasureSpec.getSize(heightMeasureSpec))
        }
    }

    fun setMenuAdapter(menuAdapter: MenuAdapterBase<*>) {
        this.menuAdapter = menuAdapter
    }

    fun setOnItemClickListener(itemClickListener: OnClickListener) {
        menuAdapter.itemClickListener = itemClickListener
    }

    /**
     * When items has entries, the limit is capped at their count. requestLayout makes onMeasure
     * split the items between the row and the menu again.
     */
    fun setMaxSpreadNum(maxNum: Int) {
        maxSpreadNum = maxNum
        if (items.isNotEmpty() && maxSpreadNum > items.size)
            maxSpreadNum = items.size
        requestLayout()
    }

    /**
     * Puts the new button at the old one's index, or appends it when there is none. moreButton is
     * assigned directly rather than through the flag check in addView.
     */
    fun setMoreButton(moreBtn: View) {
        val moreBtnIdx = this.indexOfChild(moreButton)
        if (moreBtnIdx != -1) {
            this.removeView(moreButton)
            this.addView(moreBtn, moreBtnIdx)
            moreBtn.setOnClickListener(clickHandler)
        } else {
            this.addView(moreBtn)
            moreBtn.setOnClickListener(clickHandler)
        }
        this.moreButton = moreBtn
    }

    private enum class Alignment(val flag: Int) {
        LEFT(0),
        RIGHT(1)
    }

    @SuppressLint("CustomViewStyleable")
    class MyLayoutParams : LinearLayout.LayoutParams {
        var title: String? = ""
        var isMoreButton = false

        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
            if (context != null) {
                val a = context.obtainStyledAttributes(attrs, R.styleable.OptButtonGroup)
                this.isMoreButton = a.getBoolean(R.styleable.OptButtonGroup_opt_more_button, false)
                this.title = a.getString(R.styleable.OptButtonGroup_opt_btn_title)
                if (this.title.isNullOrEmpty()) {
                    this.title = a.getString(R.styleable.OptButtonGroup_opt_btn_title)
                }
                a.recycle()
            }
        }
    }
}

package com.qualador.opt.optpublic.widget.recyclerview

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Divider / spacing between the items of a linear RecyclerView.
 *
 * Every item except the last gets [dividerHeight] pixels of space after it (below it in a
 * vertical list, to its right in a horizontal one). With a non-transparent [dividerColor] that
 * space is painted; with 0 (transparent) it is plain spacing.
 *
 * @param dividerHeight size of the gap in px
 * @param dividerColor color painted into the gap; 0 paints nothing
 * @param hideViewType when true, adapter rows whose view type is not the type of ordinary items
 * (BaseQuickAdapter header / footer / load-more / empty rows, view types 0x111, 0x222, 0x333,
 * 0x555) get no divider
 * @param showFooterDivider also put a divider after the last item
 * @param showHeaderDivider also put a divider before the first item
 * @param startOffset extra space in px before the first item (on top of a header divider)
 * @param paddingLeft inset in px of the painted line from the start side (left in vertical lists,
 * top in horizontal ones); the gap itself keeps its full length
 * @param paddingRight inset in px from the end side
 * @param orientation RecyclerView.VERTICAL or HORIZONTAL; any other value (default) follows the
 * layout manager's orientation
 * @param showFirstDivider same as [showHeaderDivider] (defaults to it)
 * @param showLastDivider same as [showFooterDivider] (defaults to it)
 */
open class PjtDividerItemDecoration(
    private val dividerHeight: Int,
    private val dividerColor: Int = Color.TRANSPARENT,
    private val hideViewType: Boolean = false,
    showFooterDivider: Boolean = false,
    showHeaderDivider: Boolean = false,
    private val startOffset: Int = 0,
    private val paddingLeft: Int = 0,
    private val paddingRight: Int = 0,
    private val orientation: Int = ORIENTATION_AUTO,
    showFirstDivider: Boolean = showHeaderDivider,
    showLastDivider: Boolean = showFooterDivider,
) : RecyclerView.ItemDecoration() {

    /** Gap of [dividerHeight] px painted with [color]. */
    constructor(dividerHeight: Int, color: Int) : this(dividerHeight, dividerColor = color)

    companion object {
        const val ORIENTATION_AUTO = -1

        /** BaseQuickAdapter's special rows (header, loading, footer, empty). */
        private val SPECIAL_VIEW_TYPES = intArrayOf(BaseQuickAdapter.HEADER_VIEW, BaseQuickAdapter.LOADING_VIEW, BaseQuickAdapter.FOOTER_VIEW, BaseQuickAdapter.EMPTY_VIEW)
    }

    private val headerDivider = showFirstDivider
    private val footerDivider = showLastDivider

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    private fun isVertical(parent: RecyclerView): Boolean {
        if (orientation == RecyclerView.VERTICAL) return true
        if (orientation == RecyclerView.HORIZONTAL) return false
        return when (val lm = parent.layoutManager) {
            is LinearLayoutManager -> lm.orientation == RecyclerView.VERTICAL
            is StaggeredGridLayoutManager -> lm.orientation == RecyclerView.VERTICAL
            else -> true
        }
    }

    private fun isSkipped(parent: RecyclerView, position: Int): Boolean {
        if (!hideViewType) return false
        val adapter = parent.adapter ?: return false
        if (position < 0 || position >= adapter.itemCount) return true
        return adapter.getItemViewType(position) in SPECIAL_VIEW_TYPES
    }

    /** Space before ([Rect.left]/top) and after (right/bottom) the item, along the list. */
    private fun gaps(parent: RecyclerView, view: View): Pair<Int, Int>? {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return null
        val count = parent.adapter?.itemCount ?: 0
        if (isSkipped(parent, position)) return null
        val lm = parent.layoutManager
        val span = (lm as? GridLayoutManager)?.spanCount ?: 1
        val isFirstLine = position < span
        val isLastLine = position >= count - ((count - 1) % span + 1)
        var before = 0
        if (isFirstLine) {
            before += startOffset
            if (headerDivider) before += dividerHeight
        }
        val after = when {
            !isLastLine -> dividerHeight
            footerDivider -> dividerHeight
            else -> 0
        }
        return before to after
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val (before, after) = gaps(parent, view) ?: run {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (isVertical(parent)) {
            outRect.set(0, before, 0, after)
        } else {
            outRect.set(before, 0, after, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (Color.alpha(dividerColor) == 0 || dividerHeight <= 0) return
        val vertical = isVertical(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val (before, after) = gaps(parent, child) ?: continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (vertical) {
                val left = parent.paddingLeft + paddingLeft
                val right = parent.width - parent.paddingRight - paddingRight
                if (right <= left) continue
                val top = child.bottom + params.bottomMargin + child.translationY.toInt()
                if (after > 0) c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + after).toFloat(), paint)
                if (before > startOffset) {
                    val bottom = child.top - params.topMargin + child.translationY.toInt()
                    c.drawRect(left.toFloat(), (bottom - dividerHeight).toFloat(), right.toFloat(), bottom.toFloat(), paint)
                }
            } else {
                val top = parent.paddingTop + paddingLeft
                val bottom = parent.height - parent.paddingBottom - paddingRight
                if (bottom <= top) continue
                val left = child.right + params.rightMargin + child.translationX.toInt()
                if (after > 0) c.drawRect(left.toFloat(), top.toFloat(), (left + after).toFloat(), bottom.toFloat(), paint)
                if (before > startOffset) {
                    val right = child.left - params.leftMargin + child.translationX.toInt()
                    c.drawRect((right - dividerHeight).toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
                }
            }
        }
    }
}

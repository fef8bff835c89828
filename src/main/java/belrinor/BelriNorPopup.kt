/*
 * Shows menu entries in a popup that opens above or below a given view, on whichever side has
 * room. The constructor puts a RecyclerView backed by the shared adapter into the bubble container
 * and makes that container the content view. showAtAnchor measures the content at its natural size
 * and compares its height with the space up to an anchor view, or up to the window or screen edge,
 * then calls showBelow or showAbove. Each of these sets the adapter's reversed flag from expanded,
 * rebinds every row, sets the container direction, remeasures and shows the popup centred on the
 * view.
 */
package belrinor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rensalia.button.widget.buttongroup.OptBubbleContainer

import kotlin.math.roundToInt

class BelriNorPopup
(
        private val context: Context
        , private val adapter: MenuAdapterBase<*>
        , canTouchOutside: Boolean = false
)
    : PopupWindow(context)
{
    // Wraps the list, and its direction is set again on every show.
    private val container = OptBubbleContainer(this.context)

    // Vertical gap in pixels between the popup and the view it is shown against.
    private var margin = Dimens.dpToPx(5)

    // Flips the row order chosen by showBelow and showAbove, and is read only when one of them
    // runs.
    var expanded = false


    init
    {
        this.container.setDirection(Gravity.TOP)
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.width = WRAP_CONTENT
        this.height = WRAP_CONTENT
        val recyclerView = RecyclerView(this.context)
        recyclerView.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        this.container.container.addView(recyclerView)
        val layoutManager = LinearLayoutManager(this.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(SpaceDecoration(Dimens.dpToPx(0.5f), Dimens.dpToPx(15)))
        recyclerView.adapter = this.adapter
        this.contentView = this.container
        // When canTouchOutside is true, the popup takes no focus and a touch outside does not
        // close it.
        this.isFocusable = !canTouchOutside
        this.isOutsideTouchable = !canTouchOutside
        // Zero turns off the window animation on show and dismiss.
        this.animationStyle = 0
    }

    public fun setDirection(direction: Int)
    {
        this.container.setDirection(direction)
    }

    public fun showAtAnchor(view: View, anchorView: View?, direction: Int)
    {
        // Window coordinates of view, where index 1 is its top edge.
        var parentPos = IntArray(2)
        view.getLocationInWindow(parentPos)

        // An unspecified spec lets the content report its natural size, which the fit checks below
        // use.
        val spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        this.contentView.measure(spec, spec)

        if (anchorView != null) {

            var anchorPos = IntArray(2)
            anchorView.getLocationInWindow(anchorPos)

            when {
                // Opens above when a popup under view would reach past the anchor's top. For
                // example, view top 500, height 40 and popup 300 give 840, which is more than an
                // anchor top of 800, so it opens above.
                direction == Gravity.BOTTOM && parentPos[1] + view.height + this.contentView.measuredHeight > anchorPos[1] -> showAbove(view)
                direction == Gravity.BOTTOM -> showBelow(view)
                // Opens below when a popup above view would start higher than the anchor's top.
                direction == Gravity.TOP && parentPos[1] - this.contentView.measuredHeight < anchorPos[1] -> showBelow(view)
                direction == Gravity.TOP -> showAbove(view)
            }
        }
        else {
            when {
                // Without an anchor, the upper limit is the top of the window (y 0).
                direction == Gravity.TOP && parentPos[1] - this.contentView.measuredHeight < 0 -> showBelow(view)
                direction == Gravity.TOP -> showAbove(view)
                direction == Gravity.BOTTOM -> {
                    // The lower limit is the height of the default display.
                    val metrics = DisplayMetrics()
                    (view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)

                    if (parentPos[1] + view.height + this.contentView.measuredHeight > metrics.heightPixels)
                    {
                        showAbove(view)
                    }
                    else {
                        showBelow(view)
                    }
                }
            }
        }
    }



    public fun showBelow(v: View)
    {
        // Rows are reversed only when expanded, so the first item is normally at the top, next to
        // v.
        this.adapter.reversed = this.expanded
        this.adapter.notifyDataSetChanged()
        this.setDirection(Gravity.BOTTOM)
        val spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        this.contentView.measure(spec, spec)

        // The x offset centres the popup on v: content 200 px wide and v 100 px wide give -50. The
        // margin moves the popup down from v's bottom edge.
        PopupWindowCompat.showAsDropDown(this, v, -(this.contentView.measuredWidth - v.width) / 2, margin, Gravity.BOTTOM)
    }

    public fun showAbove(v: View) {

        // Rows are reversed unless expanded, so the first item normally sits at the bottom,
        // nearest v.
        this.adapter.reversed = this.expanded.not()
        this.adapter.notifyDataSetChanged()
        this.setDirection(Gravity.TOP)
        val spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        this.contentView.measure(spec, spec)

        // The drop-down origin is v's bottom edge. Subtracting v's height, the popup height and
        // margin puts the popup's bottom margin pixels above v's top. For example, v 40 and popup
        // 120 give -160 minus margin.
        PopupWindowCompat.showAsDropDown(this, v, -(this.contentView.measuredWidth - v.width) / 2, -v.height - contentView.measuredHeight - margin, Gravity.TOP)
    }


    // Draws a divider line at the bottom of every item except the last one
    class SpaceDecoration(
            val space: Int
            , private val padding: Int
    )
         : RecyclerView.ItemDecoration()
    {
        private val paint: Paint = Paint()
        /**
         * Reused for each divider, so no object is allocated while drawing.
         */
        private val bounds = Rect()

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State)
        {
            super.onDraw(c, parent, state)
            c.save()

            // Dividers are inset by padding on both sides.
            var left = this.padding
            var right = parent.width - this.padding
            val childCount = parent.childCount

            if (0 < childCount)
            {
                var pos = 0
                while (true) {
                    // NOTE: skip last divider
                    if (pos != childCount - 1) {
                        val child = parent.getChildAt(pos)


                        parent.getDecoratedBoundsWithMargins(child, bounds)
                        // Adds translationY so dividers follow rows that are being moved by
                        // animation.
                        val bottom = bounds.bottom + child.translationY.roundToInt()
                        // The divider covers the bottom space pixels of the row's decorated
                        // bounds, drawn over the row because no item offsets are added.
                        val top = bottom - this.space
                        bounds.set(left, top, right, bottom)

                        c.drawRect(bounds, paint)
                    }
                    pos++
                    if (pos >= childCount)
                        break
                }
            }

            c.restore()
        }

        init
        {
            this.paint.apply {
                isAntiAlias = true
                style = Paint.Style.FILL
                color = Color.parseColor("#aaffffff")
                strokeWidth = space.toFloat()
                strokeCap = Paint.Cap.ROUND
            }
        }
    }
}

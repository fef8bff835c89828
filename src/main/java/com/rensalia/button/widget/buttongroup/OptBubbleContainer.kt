/*
 * Builds a bubble out of a fixed-width inner container with a background and a small arrow image,
 * stacked vertically. setDirection puts the arrow after the container, rotated 180°, for
 * Gravity.TOP, or before it for Gravity.BOTTOM. init calls setDirection once, after both views are
 * added. Children added through the addView(child, width, height) overload go into the inner
 * container.
 */
package com.rensalia.button.widget.buttongroup

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.rensalia.button.R
import belrinor.Dimens

class OptBubbleContainer constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    var container: LinearLayout
    private var arrow: ImageView
    private var direction = Gravity.TOP

    /**
     * Moves the arrow by removing and re-adding it. Values other than Gravity.TOP and
     * Gravity.BOTTOM change nothing.
     */
    fun setDirection(direction: Int) {
        when (direction) {
            Gravity.TOP -> {
                this.orientation = VERTICAL
                this.arrow?.rotation = 180F
                this.removeView(this.arrow)
                this.addView(this.arrow)
            }
            Gravity.BOTTOM -> {
                this.orientation = VERTICAL
                this.arrow?.rotation = 0F
                this.removeView(this.arrow)
                this.addView(this.arrow, 0)
            }
        }
    }

    init {
        this.container = LinearLayout(context)
        this.alpha = 0.9f
        this.gravity = Gravity.CENTER

        var width = Dimens.dpToPx(89)
        container.layoutParams = LayoutParams(width, LayoutParams.WRAP_CONTENT)
        container.setBackgroundResource(R.drawable.opt_bubble_container_bg)
        this.addView(container)

        width = Dimens.dpToPx(12)
        var height = Dimens.dpToPx(6)
        arrow = ImageView(context)
        arrow.layoutParams = LayoutParams(width, height)
        arrow.setBackgroundResource(R.drawable.bg_bubble_arrow)
        arrow.rotationY = 180F
        addView(arrow)
        setDirection(direction)
    }

    /**
     * Only this overload is sent to the inner container. The addView calls in init and
     * setDirection use other overloads, so they still reach the outer layout.
     */
    override fun addView(child: View?, width: Int, height: Int) {
        container.addView(child, width, height)
    }
}

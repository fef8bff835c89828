/*
 * Builds a horizontal, scrollable strip of coupon tags from the coupons list. Setting coupons
 * rebuilds the strip at once when the view is attached and laid out, or posts the rebuild
 * otherwise. Each tag takes its background from couponBgRes, or couponBgDrawable when no resource
 * is set, and every tag and the "more" item call the same no-argument listener. With showMore, the
 * strip is capped at five tags plus one "more" item.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.qualador.opt.optpublic.databinding.ViewCouponItemBinding
import com.qualador.opt.optpublic.databinding.ViewCouponItemMoreBinding
import com.qualador.luban.kernel.utils.dp2px

class CouponTagHScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    /**
     * Right margin added after each tag, in pixels.
     */
    private val tagIntervalMargin = dp2px(6f).toInt()
    /**
     * The scroll view's single child, which holds all tags in one row.
     */
    private val contentView: LinearLayout by lazy {
        LinearLayout(context).apply {
            this.gravity = Gravity.CENTER_VERTICAL
            this.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            this.orientation = LinearLayout.HORIZONTAL
        }
    }

    /**
     * Read only during a rebuild, so both backgrounds must be set before coupons to take effect;
     * the resource wins when both are set.
     */
    var couponBgRes: Int? = null
    var couponBgDrawable: Drawable? = null

    class CouponItem(val name: String?, val tag: Any?)

    /**
     * Receives no index or item, so callers can't tell which tag was clicked.
     */
    var onClickItemListener: OnItemClickListener? = null

    init {
        isHorizontalScrollBarEnabled = false
        isHorizontalFadingEdgeEnabled = false
        addView(contentView)
    }

    var coupons: List<CouponItem>? = null
        set(value) {
            field = value
            // Assigning null keeps the tags that are already shown.
            if (field == null) return
            if (isAttachedToWindow && isLaidOut) {
                reload()
            } else {
                // Posting defers the rebuild until the view is attached and can lay out its
                // children.
                post {
                    reload()
                }
            }
        }

    var showMore = true

    // With showMore, only the first five coupons are shown, followed by a "more" item
    private fun reload() {
        // Example: 8 coupons with showMore give tags for indices 0 to 4, the "more" item at index
        // 5, and nothing for 6 and 7, so 6 children.
        contentView.removeAllViews()
        coupons?.forEachIndexed { index, couponItem ->
            if (index >= 5 && showMore) {
                if (index == 5) {
                    ViewCouponItemMoreBinding.inflate(LayoutInflater.from(context)).apply {
                        contentView.addView(root)
                        root.setOnClickListener {
                            onClickItemListener?.onClickItem()
                        }
                    }
                }
                return@forEachIndexed
            }
            ViewCouponItemBinding.inflate(LayoutInflater.from(context)).apply {
                couponBgRes?.let {
                    root.setBackgroundResource(it)
                } ?: run {
                    couponBgDrawable?.apply { root.background = this }
                }
                contentView.addView(root)
                // The margin is set after addView because the inflated root has no parent, so its
                // layout params are only filled in as LinearLayout params by the container.
                root.layoutParams = (root.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    rightMargin =
                        tagIntervalMargin
                }
                tvCoupon.text = couponItem.name
                root.setOnClickListener {
                    onClickItemListener?.onClickItem()
                }
            }
        }
        // Each rebuild starts scrolled back to the first tag.
        scrollTo(0, 0)
    }

}

/*
 * View helpers: animating a view's layout height to collapse or expand it, and setting its
 * margins.
 */
package com.qualador.framelibrary.extension

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * 通用的控制收缩动画
 * collapse = true 收缩 collapse = false 展开
 */
fun View.collapseExpand(collapse: Boolean,
                        animDuration: Long = 300,
                        animatorListener: Animator.AnimatorListener?
): ValueAnimator {
    var height: Int
    height = if (collapse) {
        // Collapsing starts from the last measured height and animates down to 0.
        measuredHeight
    } else {
        this.height
    }
    val animator = if (collapse) {
        ValueAnimator.ofInt(height, 0)
    } else {
        // Expanding first measures the full content height at the parent's exact width (or the
        // view's own width), with the height left unspecified. It then animates from the current
        // height up to that value.
        measure(View.MeasureSpec.makeMeasureSpec((parent as? View)?.width ?: width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        ValueAnimator.ofInt(height, this.measuredHeight)
    }
    animator.addUpdateListener {
        val layoutParams = layoutParams
        // Each frame writes the height into the layout params and requests a new layout. The
        // animator is returned so the caller can cancel it.
        layoutParams.height = it.animatedValue as Int
        requestLayout()
    }
    animatorListener?.let { animator.addListener(it) }
    animator.duration = animDuration
    animator.start()
    return animator
}

fun View.setMargins(left: Int, right: Int, top: Int, bottom: Int) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val p = layoutParams as ViewGroup.MarginLayoutParams
        // The parameters come in as left, right, top, bottom and are reordered here. Views whose
        // layout params are not MarginLayoutParams are left unchanged.
        p.setMargins(left, top, right, bottom)
    }
}

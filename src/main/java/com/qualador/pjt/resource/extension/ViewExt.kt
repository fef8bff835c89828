/*
 * Animates a view's height, collapsing it from its measured height to zero or expanding it from
 * its current height to its full content height, by writing each animated value into
 * layoutParams.height and requesting layout; the animator is returned already started. setMargins
 * changes margins only when the layout params support them.
 */
package com.qualador.pjt.resource.extension

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * 开启动画， View展开或收起
 */
fun View.collapseExpand(
    collapse: Boolean,
    animDuration: Long = 300L, animatorListener: Animator.AnimatorListener?
): ValueAnimator {
    /*** ofInt 设定一个开始结束的值，animatedValue与这个值对应 */
    val animator = if (collapse) ValueAnimator.ofInt(measuredHeight, 0) else {
        val start = height
        // Measuring at the current exact width with unbounded height makes measuredHeight the full
        // content height to expand to.
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        ValueAnimator.ofInt(start, measuredHeight)
    }
    animator.addUpdateListener {
        layoutParams.height = it.animatedValue as Int
        requestLayout()
    }
    animatorListener?.let { animator.addListener(it) }
    animator.duration = animDuration
    animator.start()
    return animator
}

fun View.setMargins(left: Int, right: Int, start: Int, end: Int) {
    val layoutParams = layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.setMargins(left, start, right, end)
    }
}

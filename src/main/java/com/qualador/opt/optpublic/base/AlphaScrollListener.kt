/*
 * Listens to RecyclerView scrolling, fading alphaView by the distance scrolled in the current
 * direction and recording a show or hide state from that direction. Each change of direction
 * resets the accumulated distance, so the fade restarts from the point where the scroll turned.
 */
package com.qualador.opt.optpublic.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 普通的recycleview的滑动透明和上下滑动显示隐藏监听
 */
class AlphaScrollListener(
    private val alphaView: View? = null,
    private val triggerAlphaCondition: () -> Boolean = { true },
    private val triggerScrollCondition: () -> Boolean = { true }, // 这两个条件分别判断是否触发渐变透明条件和显示或者隐藏操作
    private var isShowTags: Boolean = false // 初始的显示状态
) : RecyclerView.OnScrollListener() {

    private var scrollToEnd: Boolean? = null// true ---> 向着终点滚动，即往上滑动，false ---> 向着初始值滚动，即向下滑动
    // Sum of dy since the last change of direction or reset; positive while scrolling toward the
    // end.
    private var scrollDy: Int = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!triggerScrollCondition.invoke()) {
            return
        }
        if (dy > 0) {
            // Reset only on an actual change, so consecutive scrolls in one direction keep
            // accumulating.
            if (scrollToEnd != true) {
                scrollDy = 0
                scrollToEnd = true
            }
        } else if (dy < 0) {
            if (scrollToEnd != false) {
                scrollDy = 0
                scrollToEnd = false
            }
        }
        if (alphaView != null) {
            // A zero height would divide by zero below, so alpha is held at 1 instead.
            if (!triggerAlphaCondition.invoke() || alphaView!!.height <= 0) {
                scrollDy = 0
                alphaView?.alpha = 1f
            } else {
                scrollDy += dy
                if (scrollToEnd == true) {
                    // E.g. height 200 and scrollDy 50 give alpha 0.75; from 200 upward it stays at
                    // 0.
                    alphaView?.alpha = (1f - scrollDy.toFloat() / alphaView!!.height).coerceIn(0f, 1f)
                } else if (scrollToEnd == false) {
                    // Scrolling back raises alpha from 0, e.g. scrollDy -50 with height 200 gives
                    // 0.25.
                    alphaView?.alpha = (abs(scrollDy).toFloat() / alphaView!!.height).coerceIn(0f, 1f)
                } else {
                    alphaView?.alpha = 1f
                }
            }

        }

        // A dy of 0 falls to the else branch and counts as showing.
        if (dy > 0) {
            if (isShowTags) {
                isShowTags = false
            }
        } else {
            if (!isShowTags) {
                isShowTags = true
            }
        }
    }
}

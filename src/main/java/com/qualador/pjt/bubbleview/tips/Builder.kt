package com.qualador.pjt.bubbleview.tips

import android.view.Gravity
import android.view.WindowManager
import com.qualador.pjt.bubbleview.dp2px

/**
 *
 * @property arrowWidth Int
 * @property arrowHeight Int
 * @property width Int              气泡窗口宽度
 * @property outsideTouchable Boolean    气泡窗口是否可获取焦点及点击外部消失
 * @property boundOffsetX Int       气泡距离左右边界偏差
 * @property offset Int             气泡小箭头偏移量
 * @property gravity Int            气泡方向: top 显示在anchor之上，bottom 显示在anchor之下
 * @property floatOffset Int        气泡到anchor距离偏差
 * @property autoAdjust Boolean     拉气泡和小箭头靠齐
 */
@BubbleTipsDsl
class Builder {
    var adapter: BubbleAdapter? = null
    /**
     * Arrow sizes are in pixels, converted from dp when the Builder is created.
     */
    var arrowWidth = dp2px(12)
    var arrowHeight = dp2px(6)

    /**
     * show matches WRAP_CONTENT and MATCH_PARENT literally; any other value is an exact pixel
     * width.
     */
    var width = WindowManager.LayoutParams.WRAP_CONTENT
    var outsideTouchable = true
    var gravity = Gravity.TOP

    var boundOffsetX = 0
    /**
     * 0 centres the arrow; a negative value counts from the bubble start and a positive one from
     * its end. show may overwrite offset, gravity and autoAdjust.
     */
    var offset = 0
    var floatOffset = dp2px(1)
    var autoAdjust = true

    fun build(): BubbleTips {
        return BubbleTips(this)
    }
}

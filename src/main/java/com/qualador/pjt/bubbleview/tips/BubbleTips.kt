/*
 * Shows a bubble-shaped PopupWindow beside an anchor view, sized and placed from a Builder. The
 * popup, its adapter and its BubbleLayout are created once, on the first show, from
 * builder.adapter; later calls reuse them, so an adapter assigned after that first show is not
 * used. show measures the content, caps its width to the screen minus side margins, flips above or
 * below when there is not enough room, then positions the arrow at the start, end or center and
 * calls showAsDropDown. show writes gravity, offset and autoAdjust back into the builder, so those
 * values carry over to later calls.
 */
package com.qualador.pjt.bubbleview.tips

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.core.widget.PopupWindowCompat
import com.qualador.pjt.bubbleview.BubbleLayout

/**
 * 气泡提示弹窗
 */
class BubbleTips(
    private val builder: Builder
) {
    /**
     * 弹窗
     */
    lateinit var popupWindow: PopupWindow
        private set
    /**
     * 气泡layout，不能后续对气泡窗口改变，可以调adapter.view获取真实view再修改，但别做影响快速复用的改变
     */
    lateinit var bubbleLayout: BubbleLayout
    /**
     * adapter, 不建议直接获取
     */
    lateinit var adapter: BubbleAdapter

    /**
     * 所在Activity已结束或销毁时不显示
     */
    private fun checkShow(v: View, action: () -> Unit) {
        // The action is skipped silently only when the anchor's context is itself an Activity that
        // is finishing or destroyed; any other context is not checked.
        if (v.context is Activity && ((v.context as Activity).isFinishing || (v.context as Activity).isDestroyed)) {
            return
        }
        action()
    }


    /**
     * 创建popup
     */
    private fun createPopupWindow(mContext: Context, w: Int, touchable: Boolean = true) {
        // This runs once per instance. builder.adapter must be non-null here or the !! throws, and
        // attach comes before onCreate so the adapter can already close the popup from its click
        // handlers.
        if (!this::popupWindow.isInitialized) {
            popupWindow = PopupWindow(mContext)
            adapter = builder.adapter!!
            // adapter attach popup
            adapter.also { it.attach(popupWindow) }.onCreate(mContext)
            bubbleLayout = adapter.view
            popupWindow.apply {
                contentView = bubbleLayout
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // A transparent background and an animation style of 0 leave only the
                // BubbleLayout's own drawing, with no show or hide animation.
                animationStyle = 0
                width = w
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // One flag drives both focus and dismiss-on-outside-touch; it, like w, is read
                // only at creation.
                isFocusable = touchable
                isOutsideTouchable = touchable
            }
        }
    }

    fun show(anchor: View): PopupWindow {
        return show(anchor, builder)
    }

    /**
     * 展示气泡
     * @param anchor 挂载view
     * @param builder 气泡策略控制器
     * @return popupWindow
     */
    fun show(
        anchor: View,
        builder: Builder
    ): PopupWindow {
        val mContext = anchor.context
        // builder.width and outsideTouchable reach the popup only on the first call; width and
        // height are overwritten further down anyway.
        createPopupWindow(mContext, builder.width, builder.outsideTouchable)

        // 获取屏幕的宽高
        val screenWidth = anchor.context.resources.displayMetrics.widthPixels
        val screenHeight = anchor.context.resources.displayMetrics.heightPixels
        // 设置箭头的大小
        bubbleLayout.bubblePointWidth = builder.arrowWidth.toFloat()
        bubbleLayout.bubblePointHeight = builder.arrowHeight.toFloat()


        // 开始布局气泡的大小
        var realWidth: Int
        // The size of 0 is ignored with UNSPECIFIED, so the content is measured at its natural
        // height (and natural width in the WRAP_CONTENT case).
        val mesureMode = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        when (builder.width) {
            WindowManager.LayoutParams.WRAP_CONTENT -> {
                popupWindow.contentView.measure(mesureMode, mesureMode)
                realWidth = popupWindow.contentView.measuredWidth
            }

            // The available width is the screen width less boundOffsetX on each side, e.g. 1080 px
            // with a 24 px margin gives 1032.
            WindowManager.LayoutParams.MATCH_PARENT -> {
                realWidth = screenWidth - builder.boundOffsetX * 2
                popupWindow.contentView.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        realWidth,
                        View.MeasureSpec.EXACTLY
                    ), mesureMode
                )
            }

            else -> {
                // Any other value is used as an exact width in pixels.
                realWidth = builder.width
                popupWindow.contentView.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        realWidth,
                        View.MeasureSpec.EXACTLY
                    ), mesureMode
                )
            }
        }
        // Caps the width to the available space, e.g. a natural width of 1200 on a 1080 px screen
        // with no margin is remeasured at exactly 1080, and the width is then read back from the
        // measurement.
        if (realWidth > screenWidth - builder.boundOffsetX * 2) {
            realWidth = screenWidth - builder.boundOffsetX * 2
            popupWindow.contentView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    realWidth,
                    View.MeasureSpec.EXACTLY
                ), mesureMode
            )
            realWidth = popupWindow.contentView.measuredWidth
        }
        // The arrow height is added to the measured content height; the result is used both for
        // the flip test and for the upward offset.
        val realHeight = popupWindow.contentView.measuredHeight + builder.arrowHeight
        popupWindow.width = realWidth
        popupWindow.height = realHeight

        val location = IntArray(2)
        // 获取anchor相对于窗口的位置
        anchor.getLocationInWindow(location)
        // location holds the anchor's top-left x and y within its window.
        val locY = location[1]
        // BOTTOM flips to TOP only if the space below is too small and the space above fits, e.g.
        // screen 2000, anchor y 1800 and height 100, bubble 300: 100 below is too small, 1800
        // above fits, so it flips. The flip is stored in builder.gravity.
        if (builder.gravity == Gravity.BOTTOM) {
            //屏幕高度不够则翻转显示
            val overflow = screenHeight - locY - anchor.height < realHeight
            val unOut = realHeight <= locY
            if (overflow && unOut) {
                builder.gravity = Gravity.TOP
            }
        } else {
            //屏幕高度不够则翻转显示
            val overflow = locY < realHeight
            val unOut = realHeight <= screenHeight - locY - anchor.height
            // Any gravity other than BOTTOM flips to BOTTOM when the space above is less than
            // realHeight and the space below holds it.
            if (overflow && unOut) {
                builder.gravity = Gravity.BOTTOM
            }
        }
        bubbleLayout.direction = builder.gravity
        // The drop-down places the popup under the anchor, so TOP moves it up by its own height
        // plus the anchor's, e.g. floatOffset 3, height 300 and anchor 100 give -403.
        val yOff = if (builder.gravity == Gravity.BOTTOM) {
            builder.floatOffset
        } else {
            -builder.floatOffset - realHeight - anchor.height
        }
        if (realWidth > anchor.width) {
            // A negative offset measures the arrow from the start edge. With anchor width 200,
            // offset -40 and arrow width 24, the x offset is 100-40-12 = 48, which puts the
            // arrow's middle over the anchor's center.
            if (builder.offset < 0) {
                var startFloatX = (anchor.width / 2 - Math.abs(builder.offset) - bubbleLayout.bubblePointWidth / 2).toFloat()
                bubbleLayout.offset = -builder.offset.toFloat()
                bubbleLayout.bubblePointerGravity = BubbleLayout.BubblePointerGravity.START
                checkShow(anchor) {
                    PopupWindowCompat.showAsDropDown(
                        popupWindow,
                        anchor,
                        startFloatX.toInt(),
                        yOff,
                        Gravity.START
                    )
                }
            } else if (builder.offset > 0) {
                // A positive offset measures the arrow from the end edge. Anchor 200, bubble 600,
                // offset 40 and arrow 24 give 100-(600-40-12) = -448, so the popup ends 152 px
                // past the anchor's start, with the arrow's middle at 100.
                val endFloatX =  (anchor.width / 2 - ((realWidth  - builder.offset - bubbleLayout.bubblePointWidth /2)) ).toFloat()
                bubbleLayout.offset = builder.offset.toFloat()
                bubbleLayout.bubblePointerGravity = BubbleLayout.BubblePointerGravity.END
                checkShow(anchor) {
                    PopupWindowCompat.showAsDropDown(
                        popupWindow,
                        anchor,
                        endFloatX.toInt(),
                        yOff,
                        Gravity.START
                    )
                }
            } else {
                if (builder.autoAdjust) {
                    // If a centered bubble would cross the left margin, an offset is derived
                    // instead, e.g. anchor x 20, width 40, margin 16, bubble 600, arrow 24: 24 <
                    // 300, so offset = -(24-12) = -12, and the next pass starts the popup at x 16.
                    if (location[0] + anchor.width / 2 - builder.boundOffsetX < realWidth / 2) {
                        builder.offset =
                            -(location[0] + anchor.width / 2 - builder.boundOffsetX - bubbleLayout.bubblePointWidth / 2).toInt()
                        builder.autoAdjust = false
                        // This recursion happens at most once because autoAdjust is now false; the
                        // computed offset stays in the builder for later shows.
                        return show(anchor, builder)
                    } else if (screenWidth - location[0] - anchor.width / 2 - builder.boundOffsetX < realWidth / 2) {
                        // Mirror of the left case, using the space between the anchor's center and
                        // the right margin.
                        builder.offset = (screenWidth - location[0] - anchor.width / 2 - builder.boundOffsetX - bubbleLayout.bubblePointWidth / 2).toInt()
                        builder.autoAdjust = false
                        return show(anchor, builder)
                    }
                }
                // Centers the bubble on the anchor, e.g. anchor 200 and bubble 600 give -200.
                val offX = (anchor.width / 2 - realWidth / 2)
                bubbleLayout.offset = 0f
                bubbleLayout.bubblePointerGravity = BubbleLayout.BubblePointerGravity.CENTER
                checkShow(anchor) {
                    PopupWindowCompat.showAsDropDown(
                        popupWindow,
                        anchor,
                        offX,
                        yOff,
                        Gravity.START
                    )
                }
            }
        } else {
            // anchor >= realWidth
            checkShow(anchor) {
                // The bubble is centered on the anchor; bubbleLayout's offset and pointer gravity
                // are not set in this branch, so they keep their earlier values.
                PopupWindowCompat.showAsDropDown(
                    popupWindow,
                    anchor,
                    -realWidth /2  + anchor.width / 2,
                    yOff,
                    Gravity.START
                )
            }
        }
        return popupWindow
    }

    fun showOkTip(
        anchor: View,
        @DrawableRes
        icon: Int = 0,
        tip: String = "",
        ok: String = "我知道了",
        lisetner: OnOkClickLisetner? = null
    ): PopupWindow {
        // The confirm click first passes the view and this BubbleTips to the caller's listener,
        // then dismisses the popup.
        builder.adapter = BubbleOkAdapter(icon, tip, ok) {
            lisetner?.onClickOk(it, this)
            dismiss()
        }
        return show(anchor, builder)
    }

    fun showTip(
        anchor: View,
        tip: String,
        onClick: View.OnClickListener? =null
    ): PopupWindow {
        // Whether this adapter is used depends on the popup not having been created yet.
        builder.adapter = BubbleTipAdapter(tip,onClick)
        return show(anchor, builder)
    }

    fun showTip(
        anchor: View,
        tip: CharSequence,
        onClick: View.OnClickListener? =null
    ): PopupWindow {
        builder.adapter = BubbleTextAdapter(tip, onClick)
        return show(anchor, builder)
    }

    /**
     * Like setOnDismissListener below, this throws if called before the first show, since
     * popupWindow is lateinit.
     */
    fun dismiss() {
       popupWindow.dismiss()
    }

    fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener)
    }

}

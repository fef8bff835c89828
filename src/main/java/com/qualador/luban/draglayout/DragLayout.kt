/*
 * Lets the first child be dragged past the end of its scrolling and fires an edge callback when it
 * is let go far enough. onInterceptTouchEvent takes the gesture once the finger passes the touch
 * slop along the dominant axis, in a direction the child can no longer scroll. onTouchEvent then
 * moves the child by half the finger's travel. On release it picks a callback by direction and
 * animates the child back. The downX, downY, dragging and horizontal fields carry the gesture
 * between the two methods.
 */
package com.qualador.luban.draglayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * 边缘拖拽容器：内容滑到头后继续拖动，会带着内容一起平移（阻尼一半）；松手时若拖过阈值，
 * 回调对应边缘的 OnEdgeListener，随后内容弹回原位。
 */
class DragLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnEdgeListener {
        fun onLeft()
        fun onRight()
        fun onTop()
        fun onBottom()
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * 48dp in pixels, compared with the child's translation, so the finger must travel twice as
     * far: at density 2 that is 96px of offset and 192px of finger movement.
     */
    private val edgeThreshold = (48 * resources.displayMetrics.density).toInt()
    private var mListener: OnEdgeListener? = null
    private var mEnable = true
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private var horizontal = true

    fun setOnEdgeListener(listener: OnEdgeListener?) {
        mListener = listener
    }

    fun setEnable(enable: Boolean) {
        mEnable = enable
    }

    private val content: View?
        get() = if (childCount > 0) getChildAt(0) else null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!mEnable) return false
        val child = content ?: return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    // 手指左移（dx<0）且内容已不能再向右滚动时，开始拖拽
                    if ((dx < 0 && !child.canScrollHorizontally(1)) || (dx > 0 && !child.canScrollHorizontally(-1))) {
                        dragging = true
                        horizontal = true
                        // The origin moves to the current point so the translation starts at zero
                        // instead of jumping by the slop distance.
                        downX = ev.x
                        downY = ev.y
                    }
                } else if (abs(dy) > touchSlop && abs(dy) > abs(dx)) {
                    // Same rule vertically: a finger moving up needs the child at its bottom end,
                    // a finger moving down needs it at its top end.
                    if ((dy < 0 && !child.canScrollVertically(1)) || (dy > 0 && !child.canScrollVertically(-1))) {
                        dragging = true
                        horizontal = false
                        downX = ev.x
                        downY = ev.y
                    }
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches outside a drag go to FrameLayout unchanged.
        if (!mEnable || !dragging) return super.onTouchEvent(event)
        val child = content ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                if (horizontal) {
                    child.translationX = (event.x - downX) / 2
                } else {
                    child.translationY = (event.y - downY) / 2
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val offsetX = child.translationX
                val offsetY = child.translationY
                // A cancelled gesture only springs back, with no callback.
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    // Content dragged left past the threshold calls onRight and content dragged
                    // right calls onLeft; upward calls onBottom and downward calls onTop.
                    if (horizontal && offsetX <= -edgeThreshold) {
                        mListener?.onRight()
                    } else if (horizontal && offsetX >= edgeThreshold) {
                        mListener?.onLeft()
                    } else if (!horizontal && offsetY <= -edgeThreshold) {
                        mListener?.onBottom()
                    } else if (!horizontal && offsetY >= edgeThreshold) {
                        mListener?.onTop()
                    }
                }
                // The child returns to its place over 200 ms whatever the outcome.
                child.animate().translationX(0f).translationY(0f).setDuration(200).start()
                dragging = false
            }
        }
        return true
    }
}

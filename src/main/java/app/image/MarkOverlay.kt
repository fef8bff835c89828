/*
 * Places draggable marks over a root view group and lets the user move them by touch. The touch
 * listener installed by attachToRoot either drops a new mark at a press on empty space or picks
 * the mark under the finger, then moves it on later move events. The overlay and its listener
 * share the marks list, the dragged view and the touch offset.
 */
package app.image

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.PointF
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.rensalia.picture.widget.MarkView

class MarkOverlay(
    private val screenWidth: Int
) {
    /**
     * Receives true when at least one mark exists; it is called after every add and after a mark
     * reports its deletion.
     */
    var onChangeListener: ((hasMark: Boolean) -> Unit)? = null

    private val marks = mutableListOf<MarkView>()
    private var draggedView: View? = null

    /**
     * Must be set through attachToRoot before any touch arrives, since adding a mark reads its
     * context and adds views to it.
     */
    private lateinit var root: ViewGroup
    /**
     * Offset of the finger from the dragged mark's top-left corner, kept so the mark does not jump
     * under the finger while moving.
     */
    private var lastTouch = PointF(0F, 0F)

    @SuppressLint("ClickableViewAccessibility")
    fun attachToRoot(root: ViewGroup) {
        this.root = root
        this.root.setOnTouchListener(MarkTouchListener(this.root, this))
    }

    private fun addMarkAt(xCanvas: Float, yCanvas: Float) {
        val ctx = root.context


        val b = MarkView(ctx)
        b.onDeleteListener = {
            marks.remove(b)
            onChangeListener?.invoke(hasMarks())
        }

        val diameter = screenWidth / 15

        //shift the mark up a little from the touch point
        val yMargin = dpToPx(10F)


        val lp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val size = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        b.layoutParams = lp
        // Measuring with an unspecified spec gives the mark's natural size, which is needed to
        // place it before layout runs.
        b.measure(size, size)


        // For a touch at (200, 300), an 80 px mark and a 20 px margin, the mark lands at (180,
        // 260).
        b.x = xCanvas - b.measuredWidth / 4
        b.y = yCanvas - yMargin - b.measuredHeight / 4
        marks.add(b)
        root.addView(b)
        onChangeListener?.invoke(hasMarks())
    }

    private fun hasMarkAt(event: MotionEvent): Boolean {
        marks.forEach {
            if (it.hitTest(event.x.toInt(), event.y.toInt())) {
                return true
            }
        }
        return false
    }

    class MarkTouchListener(
        private val group: ViewGroup,
        private val overlay: MarkOverlay
    ) : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            if (!group.isEnabled) return false
            return when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!overlay.hasMarkAt(event)) {
                        overlay.addMarkAt(event.x, event.y)
                        // Returning false reports the press as unhandled by this listener, and the
                        // new mark is not set as the dragged view.
                        return false
                    }
                    var traversed = false
                    // Every mark is checked, so when marks overlap, the last one in the list wins
                    // the drag.
                    overlay.marks.forEach {
                        if (it.hitTest(event.x.toInt(), event.y.toInt())) {
                            overlay.draggedView = it
                            overlay.lastTouch.set(
                                event.x - overlay.draggedView!!.x,
                                event.y - overlay.draggedView!!.y
                            )
                            traversed = true
                        }
                    }
                    traversed
                }

                MotionEvent.ACTION_MOVE -> {
                    if (overlay.draggedView != null) {
                        overlay.draggedView!!.x = event.x - overlay.lastTouch.x
                        overlay.draggedView!!.y = event.y - overlay.lastTouch.y
                    }
                    overlay.draggedView != null
                }
                MotionEvent.ACTION_UP -> {
                    // Only the offset is reset here, and the dragged view stays set.
                    overlay.lastTouch.set(0F, 0F)

                    true
                }
                MotionEvent.ACTION_CANCEL -> {
                    overlay.lastTouch.set(0F, 0F)
                    true
                }
                else -> {
                    false
                }
            }
        }

    }

    /**
     * Uses the system display metrics rather than the root's context.
     */
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        )
    }

    fun hideAll() {
        marks.forEach { markView ->
            markView.reset()
        }

    }

    fun hasMarks(): Boolean {
        return marks.isNotEmpty()
    }
}

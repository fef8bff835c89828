/*
 * A removable mark: a FrameLayout that inflates its own layout holding the marked view and a
 * delete button. Pressing delete removes the mark from its parent, or only hides it when it has
 * none, and then notifies onDeleteListener.
 */
package com.rensalia.picture.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import com.rensalia.picture.R

@SuppressLint("ViewConstructor")
class MarkView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    var viewCache = mutableMapOf<Int, View>()
    /**
     * These lazy lookups resolve after the init block has inflated the layout into this view.
     */
    private val markedView: View by lazy { findViewById<View>(R.id.marked_view) }
    private val deleteBtn: View by lazy { findViewById<View>(R.id.delete_btn) }
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    var onDeleteListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.ctucamera_mark_view, this, true)
        deleteBtn.setOnClickListener {
            if (parent != null) {
                (parent as ViewGroup).removeView(this)
            } else {
                visibility = View.GONE
            }
            onDeleteListener?.invoke() }
    }

    fun reset() {
        deleteBtn.visibility = View.GONE
        markedView.background = null
    }

    // 判断触摸点是否在自己身上，误差在touchSlop范围内都将得到确认
    fun hitTest(x: Int, y: Int): Boolean {
        val rect = Rect()
        getHitRect(rect)
        // Grows the hit rectangle by touchSlop on every side; getHitRect gives parent coordinates,
        // so x and y must be in them too; e.g. a slop of 24 turns 100..200 into 76..224.
        rect.left -= touchSlop
        rect.right += touchSlop
        rect.top -= touchSlop
        rect.bottom += touchSlop
        return rect.contains(x, y)
    }
}

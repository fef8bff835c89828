/*
 * Consumes every touch, so dragging never moves the thumb. On finger lift it runs only the
 * attached OnClickListener, leaving any checked-state change to that listener.
 */
package com.qualador.opt.optpublic.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Switch

/**
 * 点击Switch屏蔽左右滑动的效果（原生的效果是，滑动没按到位置也会触发点击事件）
 */
class DisDraggableSwitch : Switch {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_UP triggers the listener, wherever the finger lifts.
        if (event.action == MotionEvent.ACTION_UP) {
            this.callOnClick()
        }
        //直接false不能屏蔽左右滑动

        return true
    }
}

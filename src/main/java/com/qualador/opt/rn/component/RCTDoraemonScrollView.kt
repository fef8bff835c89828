/*
 * PictureDragList-based view for React Native that reports drag ends as onScrollDidEnd and tapped
 * positions as onScrollIndexClick, both addressed to the view's id. A one-second window drops
 * repeated clicks.
 */
package com.qualador.opt.rn.component

import android.content.Context
import android.util.AttributeSet
import com.qualador.luban.draglayout.picture.PictureDragList
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter

//哆啦A梦控件
class RCTDoraemonScrollView : PictureDragList {


    /**
     * Queued by requestLayout: one EXACTLY measure at the current size, then layout at unchanged
     * edges, so children get a fresh pass without this view moving.
     */
    private val measureAndLayout = Runnable {
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        layout(left, top, right, bottom)
    }

    constructor(context: Context): this(context,null,0)

    constructor(context: Context, attrs: AttributeSet?): this(context,attrs,0)

    constructor(context: Context,
                attrs: AttributeSet?,
                defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        // Cast to ReactContext; created through RCTNativeDoraemonScrollViewManager this holds, and
        // any other context throws when the callback runs.
        setDragCallback {
            (context as ReactContext).getJSModule(RCTEventEmitter::class.java)
                .receiveEvent(id, "onScrollDidEnd", Arguments.createMap())
        }

        setItemClickCallback { position->
            val currentTime = System.currentTimeMillis()
            // The first tap always passes, because lastClickTime starts at 0. Later taps pass only
            // when at least 1000 ms have gone by since the previous tap, whether or not that tap
            // was sent.
            if (currentTime - lastClickTime >= 1000) {
                val event = Arguments.createMap()
                event.putInt("index", position)
                (context as ReactContext).getJSModule(RCTEventEmitter::class.java)
                    .receiveEvent(id, "onScrollIndexClick", event)            }
            lastClickTime = currentTime
        }
    }

    override fun requestLayout() {
        super.requestLayout()
        post(measureAndLayout)
    }

    private var lastClickTime = 0L
}

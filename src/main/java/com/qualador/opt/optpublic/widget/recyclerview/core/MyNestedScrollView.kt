/*
 * NestedScrollView that reports every scroll change to one assignable listener and to any number
 * of added listeners.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class MyNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    var myNestedScrollListener : MyNestedScrollListener? = null

    private val scrollListeners = ArrayList<MyNestedScrollListener>()

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(x, y, oldX, oldY)
        myNestedScrollListener?.onScrollChanged(x , y , oldX , oldY)
        // Added listeners run after the single listener, in the order they were added. The list
        // has no removal, so each listener stays registered.
        scrollListeners.forEach {
            it.onScrollChanged(x , y , oldX , oldY)
        }
    }

    fun addScrollListener(listener : MyNestedScrollListener){
        scrollListeners.add(listener)
    }
}

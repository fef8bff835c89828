/*
 * A process-wide observer list. notifyEvent calls each observer in insertion order with a view and
 * a name, and clear removes every observer.
 */
package com.qualador.luban.goodspreview

import android.view.View

object GoodsTracker {

    private val observerList = arrayListOf<(View, String) -> Unit>()

    fun notifyEvent(view: View, name: String) {
        observerList.forEach {
            it.invoke(view, name)
        }
    }

    fun addObserver(observer: (View, String) -> Unit) {
        observerList.add(observer)
    }

    fun clear() {
        observerList.clear()
    }
}

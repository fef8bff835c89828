/*
 * Base for bubble content. A subclass's onCreate stores the context and must then call
 * setContentView before findViewById, because view and context are lateinit. attach supplies the
 * popup that dismiss closes.
 */
package com.qualador.pjt.bubbleview.tips

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.qualador.pjt.bubbleview.BubbleLayout

abstract class BubbleAdapter {

    protected lateinit var context: Context

    lateinit var view: BubbleLayout

    protected lateinit var popupWindow: PopupWindow

    fun attach(popupWindow: PopupWindow) {
        this.popupWindow = popupWindow
    }

    protected fun dismiss() {
        popupWindow.dismiss()
    }

    open fun onCreate(context: Context) {
        this.context = context
    }

    fun setContentView(@LayoutRes layoutId: Int) {
        // Inflated with no parent; the cast throws if the layout's root view is not a
        // BubbleLayout.
        view = LayoutInflater.from(context).inflate(layoutId, null) as BubbleLayout
    }

    fun <T : View> findViewById(@IdRes id: Int): T {
        return view.findViewById<T>(id)
    }
}

/*
 * A BubbleAdapter base that, on creation, sets the given layout as its content and hands the
 * resulting view and the stored data to bindData. Subclasses implement only bindData, and the data
 * is fixed at construction.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import com.qualador.pjt.bubbleview.tips.BubbleAdapter

abstract class BubbleCustomViewAdapter<T>(
    @LayoutRes
    val layoutId: Int,
    private val data: T
) : BubbleAdapter() {

    override fun onCreate(context: Context) {
        super.onCreate(context)
        setContentView(layoutId)
        // This runs after setContentView, so view refers to the inflated layoutId.
        bindData(view, data)
    }

    abstract fun bindData(view: View, data: T)
}

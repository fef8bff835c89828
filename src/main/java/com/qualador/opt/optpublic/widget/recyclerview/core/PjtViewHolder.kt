/*
 * View holder built from a ready view, or inflated with the parent's layout params without being
 * attached to the parent.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class PjtViewHolder : RecyclerView.ViewHolder {
    constructor(parent: ViewGroup, layoutId : Int) :
            super(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    constructor(view : View) : super(view)
}

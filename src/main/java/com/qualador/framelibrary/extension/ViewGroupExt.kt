/*
 * Inflates a layout with this group as parent, so the group's layout params apply, but without
 * attaching it.
 */
package com.qualador.framelibrary.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes,this,false)
}

/*
 * Lookup tables for ViewBinding cells: an item class maps to an integer view type, a view type
 * maps to an inflating function, and a class maps to a bind callback. isValid and
 * getCreateViewHolderListener read by view type, while getViewType and getBindViewHolderListeners
 * read by class.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class ViewBindingCellFactorManager<T> {
    /**
     * Each map is built lazily on first access.
     */
    private val layoutResourceMap by lazy {
        ArrayMap<Class<*>, Int>()
    }

    private val viewHolderCreatedListeners by lazy {
        ArrayMap<Int, ((inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) -> ViewBinding)>()
    }

    val onBindViewHolderListeners by lazy {
        ArrayMap<Class<*>, OnBindVbViewHolder<*>>()
    }

    fun isValid(index: Int): Boolean {
        return viewHolderCreatedListeners[index] != null
    }

    fun getViewType(clazz: Class<*>): Int? {
        return layoutResourceMap[clazz]
    }

    fun getCreateViewHolderListener(index: Int): ((inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) -> ViewBinding)? {
        return viewHolderCreatedListeners[index]
    }

    /**
     * Returns null when nothing is stored for clazz; otherwise the stored callback is cast,
     * unchecked, to one that takes T.
     */
    fun getBindViewHolderListeners(clazz: Class<out T>): OnBindVbViewHolder<T>? {
        if (onBindViewHolderListeners[clazz] == null) return null
        return onBindViewHolderListeners[clazz] as OnBindVbViewHolder<T>
    }

}

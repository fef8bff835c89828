/*
 * Registry that pairs item classes with IBaseViewBindingCell instances through integer view types,
 * so a cell can be found from a class or from a view type.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding

import android.util.ArrayMap

class ViewBindingCellManger<T> {

    private val layoutResourceMap by lazy {
        ArrayMap<Class<*>, Int>()
    }

    private val viewHolderCreatedListeners by lazy {
        ArrayMap<Int, IBaseViewBindingCell<T>>()
    }

    fun isValid(index: Int): Boolean {
        return viewHolderCreatedListeners[index] != null
    }

    fun registerViewHolderCreator(
        clazz: Class<*>,
        cell: IBaseViewBindingCell<T>
    ): Int {
        // A new class gets the current map size as its type, so types run 0, 1, 2 in registration
        // order; a class already present keeps its type and its cell is replaced.
        val maxIndex = layoutResourceMap[clazz] ?: layoutResourceMap.size
        layoutResourceMap[clazz] = maxIndex
        viewHolderCreatedListeners[maxIndex] = cell
        return maxIndex
    }

    fun getViewType(clazz: Class<*>): Int? {
        return layoutResourceMap[clazz]
    }

    fun getCell(index: Int): IBaseViewBindingCell<T>? {
        return viewHolderCreatedListeners[index]
    }

    /**
     * Returns null when clazz was never registered.
     */
    fun getCell(clazz: Class<*>): IBaseViewBindingCell<T>? {
        val getViewType = getViewType(clazz)
        return getViewType?.let {
            viewHolderCreatedListeners[getViewType]
        }
    }
}

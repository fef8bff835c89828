package com.qualador.opt.optpublic.widget.recyclerview.core.adapter

import android.util.ArrayMap
import android.view.ViewGroup
import java.util.WeakHashMap

import com.qualador.opt.optpublic.widget.recyclerview.core.PjtCell
import com.qualador.opt.optpublic.widget.recyclerview.core.PjtViewHolder

class IdCellManager<DATA>(
    val viewHolders : ArrayMap<Class<*>,() -> PjtCell<DATA>>){

    /**
     * Data 和 Layout资源id 映射
     */
    private val viewHolderLayouts : ArrayMap<Class<*>,Int?> = ArrayMap<Class<*>,Int?>()

    /**
     * Layout id 和 函数 映射
     * 函数返回的是Cell实例
     */
    private val viewHoldersMap : ArrayMap<Int?,(() -> PjtCell<DATA>)?> = ArrayMap<Int?,(() -> PjtCell<DATA>)?>()

    /**
     *  存在有效holder 及 与之绑定Cell
     *  Weak keys, so a holder that the RecyclerView discards is not kept here.
     */
    private val cellsMap: WeakHashMap<PjtViewHolder, PjtCell<DATA>> = WeakHashMap<PjtViewHolder, PjtCell<DATA>>()

    /**
     * 临时集合， viewType和 cell, 在 onCreateViewHolder的临时存储
     */
    private val viewHolderTmp: ArrayMap<Int?,PjtCell<DATA>?> = ArrayMap<Int?,PjtCell<DATA>?>()

    /**
     *  寻找 LayoutId 资源
     *  根据数据类，初始化一个Cell，并取出layout Id
     *  layout Id 由当前类唯一决定
     */
    fun findViewType(clazz : Class<*>): Int {

        val holder = viewHolders[clazz]
        // 是否有效映射
        if (holder != null){

            // 无缓存，则初始化一个Cell，缓存其布局资源
            if (viewHolderLayouts[clazz] == null){
                // One cell is built per data class only to read its layoutId. It is parked in
                // viewHolderTmp so the first onCreateViewHolder for that viewType reuses it
                // instead of building another.
                val cell = viewHolders[clazz]?.invoke()
                // 布局资源映射
                viewHolderLayouts[clazz] = cell?.layoutId
                // layout 映射
                viewHoldersMap[viewHolderLayouts[clazz]] = viewHolders[clazz]
                // 临时存储
                viewHolderTmp[viewHolderLayouts[clazz]] = cell
            }
            // 返回ViewType (LayoutId)
            if (viewHolderLayouts[clazz] != null){
                return viewHolderLayouts[clazz]!!
            }
        }

        // -1 means there is no factory for this exact class, or its cell has no layoutId.
        return -1
    }


    /**
     * 在onCreateViewHolder 调用：为 PjtViewHolder 绑定Cell，并调用Cell的onCreate方法
     *
     */
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PjtViewHolder {
        // 取出临时层对应的 Cell
        val cell = if (viewHolderTmp[viewType] != null){

            val tmp = viewHolderTmp[viewType]!!
            // 释放数据
            viewHolderTmp.remove(viewType)
            tmp
        }
        // 创建一个新的Cell
        else{
            // Callers must check isValid first, because an unknown viewType throws here.
            viewHoldersMap[viewType]!!.invoke()
        }

        // 由 Cell 创建 ViewHolder
        val holder = cell.onCreate(parent)
        // 缓存进入 cellsMap ， 被 onBindViewHolder使用
        cellsMap[holder] = cell
        // 返回ViewHolder
        return holder
    }

    /**
     * True only for layout ids already returned by findViewType.
     */
    fun isValid(viewType: Int) : Boolean{
        // 判断有效性
        return viewHoldersMap[viewType] != null
    }


    /**
     * 根据 PjtViewHolder 查询到对应Cell实例，并调用 cell#onBindViewHolder 方法
     */
    fun onBindViewHolder(holder: PjtViewHolder, data: DATA?, position: Int) {
        // cell的绑定数据
        cellsMap[holder]?.onBindViewHolder(data as DATA,position)
    }
}

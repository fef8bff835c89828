/*
 * Stores lookup tables that the adapter reads: per data class, a layout resource and a bind
 * callback, and per view type, a callback run on each newly created holder. Register calls fill
 * the tables, getters return null for unknown keys, and registering a key again replaces the
 * earlier entry.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core.adapter

import android.util.ArrayMap

import com.qualador.opt.optpublic.widget.recyclerview.core.PjtViewHolder

class  IdCellFactoryManager<T>{

    /**
     * 映射插入集合
     */
    private val layoutResourceMap by lazy {
        // Keyed by exact runtime class, so a subclass of a registered class finds nothing here.
        ArrayMap<Class<*>,Int>()
    }

    /**
     *  创建PjtViewHolder 之后的监听集合
     */
    private val viewHolderCreatedListeners by lazy {
        ArrayMap<Int,(PjtViewHolder) -> Unit>()
    }

    /***
     *  onBindViewHolder 的回调集合
     */
    private val onBindViewHolderListeners by lazy {
        ArrayMap<Class<*>,(PjtViewHolder, T, Int) -> Unit>()
    }

    /**
     * 外部配置：映射表插入方法
     * 映射表需要和adapter使用
     */
    fun registerLayoutResource(clazz : Class<*>, layoutRes: Int){
        layoutResourceMap[clazz] = layoutRes
    }

    /**
     * 外部配置；onBindViewHolder 方法回调注册
     */
    fun <P : T> registerBindViewHolderListener(clazz: Class<*>, onBindViewHolder : ((holder : PjtViewHolder, data: P, position: Int) -> Unit)?){

        // Wraps the typed callback so it fits the T-typed table. The cast to P is unchecked, so
        // register it under the class whose instances are P. A null callback still stores a no-op
        // wrapper, so the getter then returns non-null.
        val listener : (PjtViewHolder, T, Int) -> Unit = { holder, data, position ->
            onBindViewHolder?.invoke(holder,data as P, position)
        }
        onBindViewHolderListeners[clazz] = listener
    }


    /**
     * 外部配置；自定义view 的监听回调
     */
    fun registerViewHolderCreator(viewType: Int, onViewHolderCreated: ((viewHolder: PjtViewHolder) -> Unit)?){
        viewHolderCreatedListeners[viewType] = { viewHolder: PjtViewHolder ->
            onViewHolderCreated?.invoke(viewHolder)
        }
    }

    /**
     * 根据数据类，寻找布局id
     */
    fun getLayoutId(clazz: Class<*>) : Int?{
        return layoutResourceMap[clazz]
    }


    /**
     * 根据数据类寻找 Cell，绑定holder 回调的接口
     */
    fun getBindViewHolderListeners(clazz: Class<*>) : ((PjtViewHolder, T, Int) -> Unit)?{
        return onBindViewHolderListeners[clazz]
    }


    /**
     * 根据 viewType 寻找自定view 回调接口
     */
    fun getViewHolderCreated(viewType: Int): ((PjtViewHolder) -> Unit)? {
        return viewHolderCreatedListeners[viewType]
    }

}

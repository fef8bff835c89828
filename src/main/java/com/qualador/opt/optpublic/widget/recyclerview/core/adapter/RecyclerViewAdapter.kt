/*
 * Feeds currentList to a RecyclerView, picking each item's view type from four cell registries in
 * a fixed order, then building and binding the holder through whichever registries claim it. When
 * the list is empty and status is Empty or Failed with the matching ExceptionViewStatus set, one
 * placeholder row replaces the data, and Empty takes precedence. The same placeholder test is
 * repeated in count, type, create and bind, so all four agree. Callers change currentList and
 * status directly, and the shown code sends no change notification.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.qualador.opt.optpublic.widget.recyclerview.core.ExceptionViewStatus
import com.qualador.opt.optpublic.widget.recyclerview.core.PjtViewHolder
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.PjtViewBindingViewHolder
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.ViewBindingCellFactorManager
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.ViewBindingCellManger

/**
 * 列表适配器：同时支持 Id 布局与 ViewBinding 两种方式的 Cell，
 * 并可显示 Empty、Failed 状态的占位视图
 */
class RecyclerViewAdapter<DATA>(
    private val idCellManagerId: IdCellManager<DATA>,
    private val idCellFactoryFactoryManager: IdCellFactoryManager<DATA>,
    private val viewBindingCellFactoryManager: ViewBindingCellFactorManager<DATA>,
    private val viewBindingCellManger: ViewBindingCellManger<DATA>,
    var emptyStatus: ExceptionViewStatus? = null,
    var failedStatus: ExceptionViewStatus? = null) : RecyclerView.Adapter<PjtViewHolder>(){

    val currentList   : MutableList<DATA> = ArrayList<DATA>()

    var onClickRefreshListener : (() -> Unit)? = null

    /**
     * Together with currentList and the two ExceptionViewStatus values, this decides whether a
     * placeholder row is shown.
     */
    var status : AdapterStatus = AdapterStatus.PlaceHolder

    /**
     * Worked cases: an empty list with status Empty and emptyStatus set gives 1, and an empty list
     * with status Failed and failedStatus set gives 1. An empty list with status Empty but
     * emptyStatus null gives 0, the list size.
     */
    override fun getItemCount(): Int {

        // 不是Empty 形势 ，并且有数据时，正常显示
        return if (currentList.isNotEmpty() || status != AdapterStatus.Empty || emptyStatus == null)
            // 当Failed 无数据 状态下，也显示件事
            if (currentList.isNotEmpty() || status != AdapterStatus.Failed || failedStatus == null) {
                currentList.size
            }
            // 显示一个空白
            else {
                1
            }
        // 显示空响应
        else{
            // 固定 一个占位
            1
        }
    }

    override fun getItemViewType(position: Int): Int {

        if (status == AdapterStatus.Empty && emptyStatus != null && currentList.isEmpty()){
            // These are placeholder view types, but onCreateViewHolder tests the status itself
            // rather than these numbers.
            return -2
        }

        // 返回  -3
        if (status == AdapterStatus.Failed && failedStatus != null && currentList.isEmpty()){
            return -3

        }else {

            // A null item falls through to -1.
            val data: DATA? = currentList[position]
            if (data != null) {
                // 根据data 类型寻找相应的 viewType
                if (viewBindingCellFactoryManager.getViewType(data.javaClass) != null)
                    // For the same class, ViewBinding factory registrations win over every other
                    // registry.
                    return viewBindingCellFactoryManager.getViewType(data.javaClass)!!
                else {
                    // id viewType 验证
                    val findViewType = idCellManagerId.findViewType(data.javaClass)
                    // On the first lookup for a class, this builds a cell and keeps it for the
                    // next creation of that type.
                    if (findViewType != -1)
                        return findViewType
                    else if (idCellFactoryFactoryManager.getLayoutId(data.javaClass) != null) {
                        // The layout id itself serves as the view type.
                        return idCellFactoryFactoryManager.getLayoutId(data.javaClass)!!
                    } else if (viewBindingCellManger.getViewType(data.javaClass) != null) {
                        return viewBindingCellManger.getViewType(data.javaClass)!!
                    }
                }
                return -1
            }
        }

        return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PjtViewHolder {

        // Placeholder status with no data wins over viewType, so while it holds, every created
        // holder is a placeholder.
        if (status == AdapterStatus.Empty && emptyStatus != null && currentList.isEmpty()){
            return  if (emptyStatus!!.layoutId != null){
                PjtViewHolder(LayoutInflater.from(parent.context).inflate(emptyStatus!!.layoutId!!,parent,false))
            }
            else {

                // Without a layoutId, the supplied view is wrapped as it is instead of inflating a
                // fresh one.
                PjtViewHolder(emptyStatus!!.view!!)
            }
        }

        if (status == AdapterStatus.Failed && failedStatus != null && currentList.isEmpty()){
            return  if (failedStatus!!.layoutId != null){
                PjtViewHolder(LayoutInflater.from(parent.context).inflate(failedStatus!!.layoutId!!,parent,false))
            }
            else {

                PjtViewHolder(failedStatus!!.view!!)
            }

        }

        // 正常数据情况的展示
        if (idCellManagerId.isValid(viewType)){
            // Creation tries IdCellManager first, then the creation callbacks, then the two
            // ViewBinding registries, an order unlike getItemViewType.
            return idCellManagerId.onCreateViewHolder(parent,viewType)
        }
        else if (idCellFactoryFactoryManager.getViewHolderCreated(viewType) != null) {
            // The creation callback runs on the holder after it is built and before it is
            // returned.
            return PjtViewHolder(parent, viewType).also {

                idCellFactoryFactoryManager.getViewHolderCreated(viewType)?.invoke(it)
            }
        }
        else if (viewBindingCellFactoryManager.isValid(viewType)){

            val listener = viewBindingCellFactoryManager.getCreateViewHolderListener(viewType)!!
            val layoutInflater = LayoutInflater.from(parent.context)

            return PjtViewBindingViewHolder(listener.invoke(layoutInflater,parent,false))
        }
        else if (viewBindingCellManger.isValid(viewType)){

            val cell = viewBindingCellManger.getCell(viewType)!!

            val layoutInflater = LayoutInflater.from(parent.context)

            return PjtViewBindingViewHolder(cell.onCreateCell(layoutInflater, parent, false))
        }
        else{
            // Any type that no registry claims, such as -1 for a null or unregistered item, ends
            // here.
            return ErrorViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: PjtViewHolder, position: Int) {

        if (status == AdapterStatus.Empty && emptyStatus != null && currentList.isEmpty()){
            emptyStatus!!.onShow?.invoke(holder.itemView)
        }
        else if (status == AdapterStatus.Failed && failedStatus != null && currentList.isEmpty()){
            failedStatus!!.onShow?.invoke(holder.itemView)

            // 注册提供刷新功能
            holder.itemView.setOnClickListener{
                // The listener is read at click time, so one set after binding still takes effect.
                onClickRefreshListener?.invoke()
            }
        }

        else {
            val data: DATA? = currentList[position]

            if (data != null) {
                    // Each registry's binder is called in turn, and IdCellManager does nothing for
                    // holders it did not create.
                    idCellManagerId.onBindViewHolder(holder, currentList[position], position)

                    val listener = idCellFactoryFactoryManager.getBindViewHolderListeners(data.javaClass)
                    listener?.invoke(holder, currentList[position], position)

                    // 正向适配
                    if (holder is PjtViewBindingViewHolder) {

                        // 双重回调
                        val dataClass = data.javaClass
                       val listener = viewBindingCellFactoryManager.getBindViewHolderListeners(dataClass)
                        listener?.invoke(holder, currentList[position], position)

                         // The data class must be registered with viewBindingCellManger, since a
                         // missing cell fails this non-null assertion.
                         val cell = viewBindingCellManger.getCell(dataClass)!!
                        cell.onBindingCell(holder, data, position)
                    }
            }
        }


    }

    // 直接交由父类处理
    override fun onBindViewHolder(holder: PjtViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads are ignored, and the base class forwards to the two-argument bind, so every
        // partial update rebinds fully.
        super.onBindViewHolder(holder, position, payloads)
    }
}

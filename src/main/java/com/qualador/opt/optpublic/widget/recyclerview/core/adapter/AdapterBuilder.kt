/*
 * Gathers cell registrations for one RecyclerViewAdapter and hands them, with the empty and failed
 * status views, to its constructor. Cells are keyed by the Java class of a reified bean type P and
 * stored in one of three places: a map of cell creators, an IdCellFactoryManager for layout
 * resources, or a ViewBindingCellManger for view-binding cells. adapterBuilder runs the DSL block
 * and then build().
 */
package com.qualador.opt.optpublic.widget.recyclerview.core.adapter

import android.util.ArrayMap
import com.qualador.opt.optpublic.widget.recyclerview.core.DataReceiverDsl
import com.qualador.opt.optpublic.widget.recyclerview.core.ExceptionViewStatus
import com.qualador.opt.optpublic.widget.recyclerview.core.PjtCell
import com.qualador.opt.optpublic.widget.recyclerview.core.PjtViewHolder
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.IBaseViewBindingCell
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.ViewBindingCellFactorManager
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding.ViewBindingCellManger

@DataReceiverDsl
class AdapterBuilder<T> {

    var emptyStatus: ExceptionViewStatus? = null

    var failedStatus: ExceptionViewStatus? = null

    /**
     * Maps a bean class to a function that makes a new cell; registering the same class again
     * replaces the earlier creator.
     */
    val idViewHoldersArray: ArrayMap<Class<*>, () -> PjtCell<T>> by lazy {
        ArrayMap<Class<*>, () -> PjtCell<T>>()
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified P : T> addIdViewHolderCreator(noinline viewHolder: () -> PjtCell<P>) {
        // The unchecked cast lets the P-typed creator sit in the T-typed map, and the cell is made
        // only when this wrapper is called.
        val viewHolderListener: () -> PjtCell<T> = { viewHolder() as PjtCell<T> }
        idViewHoldersArray[P::class.java] = viewHolderListener
    }

    /**
     * Reading the lazy managers here creates any that were not used yet, and each call wraps the
     * same map in a new IdCellManager.
     */
    fun build(): RecyclerViewAdapter<T> = RecyclerViewAdapter(
        IdCellManager(idViewHoldersArray),
        idCellFactoryManager,
        viewBindingCellFactoryManager,
        viewBindingCellManager,
        emptyStatus,
        failedStatus
    )

    val viewBindingCellFactoryManager: ViewBindingCellFactorManager<T> = ViewBindingCellFactorManager<T>()

    val idCellFactoryManager: IdCellFactoryManager<T> by lazy {
        IdCellFactoryManager<T>()
    }

    val viewBindingCellManager: ViewBindingCellManger<T> by lazy {
        ViewBindingCellManger<T>()
    }

    inline fun <reified P : T> registerCell(cell: IBaseViewBindingCell<P>) {
        @Suppress("UNCHECKED_CAST")
        viewBindingCellManager
            .registerViewHolderCreator(P::class.java, cell as IBaseViewBindingCell<T>)
    }

    inline fun <reified P : T> addIdViewHolderCreator(
        layoutResource: Int,
        noinline viewHolderCreator: ((PjtViewHolder) -> Unit)? = null,
        noinline bindViewHolderListener: ((holder: PjtViewHolder, bean: P, position: Int) -> Unit)? = null
    ) {
        // The layout resource links the bean class to the creator and bind listener registered
        // next, and either of those may be null.
        idCellFactoryManager.registerLayoutResource(P::class.java, layoutResource)
        idCellFactoryManager.registerViewHolderCreator(layoutResource, viewHolderCreator)
        idCellFactoryManager.registerBindViewHolderListener(P::class.java, bindViewHolderListener)
    }
}

inline fun <T> adapterBuilder(block: AdapterBuilder<T>.() -> Unit): RecyclerViewAdapter<T> {
    val adapterBuilder = AdapterBuilder<T>()
    // The whole block runs before build(), so every registration is in place when the adapter is
    // created.
    adapterBuilder.block()
    return adapterBuilder.build()
}

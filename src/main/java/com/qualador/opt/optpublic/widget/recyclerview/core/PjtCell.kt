/*
 * Base for a list cell that builds its own view holder from a layout id, a view or a view binding,
 * then caches child views looked up by id.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class PjtCell<T>{

    var isCreated : Boolean = false
        private set

    open val viewBinding : ViewBinding? = null

    abstract val layoutId: Int

    open val view: View? = null

    lateinit var viewHolder: PjtViewHolder

    val itemView : View by lazy {
        viewHolder.itemView
    }

    private val views = SparseArray<View>()

    abstract fun onBindViewHolder(data: T, position: Int)

    internal fun onCreate(parent: ViewGroup): PjtViewHolder {
        // A later source replaces an earlier holder, so a binding wins over a view and a view wins
        // over a layout id. With none set, the lateinit holder throws.
        layoutId.let {
            if (it != 0){
                val p = PjtViewHolder(parent, it)
                this.viewHolder = p
            }
        }

        view?.let {
            val p = PjtViewHolder(it)
            this.viewHolder = p
        }

        viewBinding?.let {
            val p = PjtViewHolder(it.root)
            this.viewHolder = p
        }

        // Set before onCreateViewHolder so subclasses see the cell as created during that hook.
        this.isCreated = true

        onCreateViewHolder(viewHolder)
        return viewHolder
    }

    open fun onCreateViewHolder(holder: PjtViewHolder) {}


    /**
     * 按 id 查找 View 并缓存
     */
    open fun <T : View> getView(id: Int): T? {
        var view = views.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        return view as? T
    }
}

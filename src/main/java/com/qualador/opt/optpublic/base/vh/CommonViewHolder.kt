/*
 * Holder that keeps a typed view binding and uses its root as the item view.
 */
package com.qualador.opt.optpublic.base.vh

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class CommonViewHolder<V : ViewBinding>(val viewBinding: V) :
    RecyclerView.ViewHolder(viewBinding.root)

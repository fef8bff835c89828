/*
 * Function type that builds a PjtViewHolder from the given adapter, the parent ViewGroup and the
 * requested view type.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core.adapter.idcel

import android.view.ViewGroup
import com.qualador.opt.optpublic.widget.recyclerview.core.PjtViewHolder
import com.qualador.opt.optpublic.widget.recyclerview.core.adapter.RecyclerViewAdapter

typealias OnViewHolderCreator = ((rcvAdapter: RecyclerViewAdapter<*>,parent: ViewGroup, viewType: Int) -> PjtViewHolder)

package com.qualador.opt.optpublic.widget.recyclerview.core.adapter.idcel

import com.qualador.opt.optpublic.widget.recyclerview.core.PjtViewHolder

/**
 * see about [androidx.recyclerview.widget.RecyclerView.Adapter.onBindViewHolder]
 */
typealias OnBindViewHolder<T> = ((holder: PjtViewHolder, item: T, index: Int) -> Unit)

/*
 * Function type that binds one item at its position into a PjtViewBindingViewHolder.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding

typealias OnBindVbViewHolder<T> = ((viewHolder: PjtViewBindingViewHolder, item: T, position: Int) -> Unit)

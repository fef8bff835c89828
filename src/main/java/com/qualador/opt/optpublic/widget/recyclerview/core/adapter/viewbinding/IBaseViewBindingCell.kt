/*
 * Contract for one cell kind: onCreateCell inflates its ViewBinding, and onBindingCell fills the
 * holder for one item at its index.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core.adapter.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

interface IBaseViewBindingCell<T> {
    fun onCreateCell(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ViewBinding
    fun onBindingCell(viewHolder: PjtViewBindingViewHolder, item: T, index: Int)
}

/*
 * Binds a model of type T to a view and reports clicks as values of type V.
 */
package com.qualador.opt.optpublic.home.main.servicehome.view

import android.view.View

interface IHomeItemBind<T, V> {
    fun onViewBind(itemData: T, itemView: View, itemClick: (V) -> Unit)
}
